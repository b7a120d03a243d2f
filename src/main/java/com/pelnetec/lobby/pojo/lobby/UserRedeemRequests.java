/*
 * One redeem request row. Gson maps the amount, date and redeemId keys onto fields read through
 * getters. isChecked starts false and is flipped through setChecked.
 */
package com.pelnetec.lobby.pojo.lobby;

import com.google.gson.annotations.SerializedName;

public class UserRedeemRequests {

    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;
    @SerializedName("redeemId")
    private String redeemid;
    private boolean isChecked =false;


    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getRedeemId() {
        return redeemid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
