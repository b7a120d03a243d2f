/*
 * Read-only Gson model for a weekly limit: the running and total limits plus a header text. Both
 * limits are kept as Strings, so any number parsing or formatting is left to the reader.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class WeeklyLimitInfo {

    @SerializedName("runningWeeklyLimit")
    private String runningWeeklyLimit;
    @SerializedName("totalWeeklyLimit")
    private String totalWeeklyLimit;
    @SerializedName("header")
    private String header;


    public String getHeader() {
        return header;
    }

    public String getRunningWeeklyLimit() {
        return runningWeeklyLimit;
    }

    public String getTotalWeeklyLimit() {
        return totalWeeklyLimit;
    }


    @Override
    public String toString() {
        return "WeeklyLimitInfo{" +
                "runningWeeklyLimit='" + runningWeeklyLimit + '\'' +
                ", totalWeeklyLimit='" + totalWeeklyLimit + '\'' +
                ", header='" + header + '\'' +
                '}';
    }
}
