/*
 * Stores wager, bonusStartDate, bonusEndDate and bonusExpireDays as unparsed strings from a JSON
 * object. No getters exist, so other code sees these values only through toString.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class PurhcasePRInfo {
    @SerializedName("wager")
    private String wager;

    @SerializedName("bonusEndDate")
    private String bonusEndDate;

    @SerializedName("bonusExpireDays")
    private String bonusExpireDays;

    @SerializedName("bonusStartDate")
    private String bonusStartDate;


    @Override
    public String toString() {
        return "ClassPojo [wager = " + wager + ", bonusEndDate = " + bonusEndDate + ", bonusExpireDays = " + bonusExpireDays + ", bonusStartDate = " + bonusStartDate + "]";
    }
}
