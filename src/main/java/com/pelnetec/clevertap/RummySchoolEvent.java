/*
 * Rummy school activity event bean extending CTEvent with an activity name, a location and three
 * int counters read and written through plain accessors.
 */
package com.pelnetec.clevertap;

public class RummySchoolEvent extends CTEvent {
    private String activityName;
    /**
     * The success, fail and deal counts start at zero and take any int, negatives included, since
     * the setters apply no range check; the counts are independent, so nothing keeps them
     * consistent with each other.
     */
    private int successCount;
    private int failCount;
    private int dealCount;
    private String timeStamp;
    private String location;

    public String getActivityName() {
        return activityName;
    }

    public int getDealCount() {
        return dealCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public String getLocation() {
        return location;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
