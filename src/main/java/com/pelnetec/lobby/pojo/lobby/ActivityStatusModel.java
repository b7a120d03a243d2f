/*
 * A mutable record of an activity's ID, status, gift voucher and name, filled through setters and
 * read back through getters.
 */
package com.pelnetec.lobby.pojo.lobby;

public class ActivityStatusModel {
    /**
     * These three start as empty strings, so their getters return "" rather than null until set,
     * while activityName starts null.
     */
    String activityID = "";
    String status     = "";
    String giftVoucher = "";

    public String getActivityID() {
        return activityID;
    }

    public String getGiftVoucher() {
        return giftVoucher;
    }

    public String getStatus() {
        return status;
    }

    public void setActivityID(String activityID1) {
        this.activityID = activityID1;
    }

    public void setGiftVoucher(String giftVoucher1) {
        this.giftVoucher = giftVoucher1;
    }

    public void setStatus(String status1) {
        this.status = status1;
    }

    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
