/*
 * Holds one purchase-limit entry that Gson fills from JSON, with each field bound to the key named
 * in its SerializedName. All six values are kept as strings, so callers must parse any numbers
 * themselves.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseLimitsConfig {

    /**
     * The JSON keys match the field names, but the annotations fix the wire format, so a field can
     * be renamed without changing the keys it reads.
     */
    @SerializedName("dailyLimits")

    private String dailyLimits;
    @SerializedName("slabValue")

    private String slabValue;
    @SerializedName("slabName")

    private String slabName;
    @SerializedName("multiplierValue")

    private String multiplierValue;
    @SerializedName("weeklyMultiplierValue")

    private String weeklyMultiplierValue;
    @SerializedName("upperLimit")

    private String upperLimit;

    public String getDailyLimits() {
        return dailyLimits;
    }

    public String getMultiplierValue() {
        return multiplierValue;
    }

    public String getSlabName() {
        return slabName;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getWeeklyMultiplierValue() {
        return weeklyMultiplierValue;
    }

    /**
     * Lists all six fields, each in quotes, on one line for logging.
     */
    @Override
    public String toString() {
        return "PurchaseLimitsConfig{" +
                "dailyLimits='" + dailyLimits + '\'' +
                ", slabValue='" + slabValue + '\'' +
                ", slabName='" + slabName + '\'' +
                ", multiplierValue='" + multiplierValue + '\'' +
                ", upperLimit='" + upperLimit + '\'' +
                ", weeklyMultiPlierValue='" + weeklyMultiplierValue + '\'' +
                '}';
    }
}
