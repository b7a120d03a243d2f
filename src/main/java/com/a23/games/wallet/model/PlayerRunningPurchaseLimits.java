/*
 * Holds the running daily and monthly purchase limit values and a status, all strings read by
 * Gson. The two limits have getters, while status appears only in toString.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class PlayerRunningPurchaseLimits {
    public String getDailyRunLimits() {
        return dailyRunLimits;
    }

    public String getMonthRunLimits() {
        return monthRunLimits;
    }

    /**
     * The getters above return null when the matching key is missing.
     */
    @SerializedName("monthRunLimits")
    private String monthRunLimits;

    @SerializedName("dailyRunLimits")
    private String dailyRunLimits;

    @SerializedName("status")
    private String status;

    @Override
    public String toString() {
        return "PlayerRunningPurchaseLimits{" +
                "monthRunLimits='" + monthRunLimits + '\'' +
                ", dailyRunLimits='" + dailyRunLimits + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
