/*
 * Holds the running and total monthly limit values plus a header, all as strings. Gson reads it as
 * the MonthlyLimit part of UserPurchaseLimitsInfo.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyLimitInfo {
    /**
     * Both limit values are text, so comparing them needs parsing first, and either may be null if
     * its key is missing.
     */
    @SerializedName("runningMonthlyLimit")
    private String runningMonthlyLimit;

    @SerializedName("totalMonthlyLimit")
    private String totalMonthlyLimit;

    @SerializedName("header")
    private String header;

    public String getHeader() {
        return header;
    }

    public String getRunningMonthlyLimit() {
        return runningMonthlyLimit;
    }

    public String getTotalMonthlyLimit() {
        return totalMonthlyLimit;
    }

    @Override
    public String toString() {
        return "MonthlyLimitInfo{" +
                "runningMonthlyLimit='" + runningMonthlyLimit + '\'' +
                ", totalMonthlyLimit='" + totalMonthlyLimit + '\'' +
                ", header='" + header + '\'' +
                '}';
    }
}
