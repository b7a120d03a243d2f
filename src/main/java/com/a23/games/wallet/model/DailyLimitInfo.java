/*
 * Holds a running and a total daily limit plus a header, all Strings read through getters after
 * Gson parsing. Because the limits are text they must be parsed before comparing, since as strings
 * "900" sorts after "1000".
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class DailyLimitInfo {

    @SerializedName("runningDailyLimit")
    private String runningDailyLimit;

    @SerializedName("totalDailyLimit")
    private String totalDailyLimit;

    @SerializedName("header")
    private String header;

    public String getHeader() {
        return header;
    }

    public String getRunningDailyLimit() {
        return runningDailyLimit;
    }

    public String getTotalDailyLimit() {
        return totalDailyLimit;
    }

    @Override
    public String toString() {
        return "DailyLimitInfo{" +
                "runningDailyLimit='" + runningDailyLimit + '\'' +
                ", totalDailyLimit='" + totalDailyLimit + '\'' +
                ", header='" + header + '\'' +
                '}';
    }
}
