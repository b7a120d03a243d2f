/*
 * Groups the purchase-limit data that OrderStatus carries: left headers, daily, weekly and monthly
 * limit objects, and a LimitsInfo text configuration. Each is a nested JSON object read by Gson
 * and returned by its getter.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class UserPurchaseLimitsInfo {
    @SerializedName("leftHeaders")
    private LimitHeaders leftHeaders;

    /**
     * These keys start with a capital letter while the fields do not. Gson matches the annotation
     * exactly, so DailyLimit, WeeklyLimit and MonthlyLimit must keep their case.
     */
    @SerializedName("DailyLimit")
    private DailyLimitInfo dailyLimit;

    @SerializedName("WeeklyLimit")
    private WeeklyLimitInfo weeklyLimit;

    @SerializedName("MonthlyLimit")
    private MonthlyLimitInfo monthlyLimit;

    @SerializedName("textConfig")
    private LimitsInfo textConfig;


    public DailyLimitInfo getDailyLimit() {
        return dailyLimit;
    }

    public LimitHeaders getLeftHeaders() {
        return leftHeaders;
    }

    public MonthlyLimitInfo getMonthlyLimit() {
        return monthlyLimit;
    }

    public LimitsInfo getTextConfig() {
        return textConfig;
    }

    public WeeklyLimitInfo getWeeklyLimit() {
        return weeklyLimit;
    }

    @Override
    public String toString() {
        return "UserPurchaseLimitsInfo{" +
                "leftHeaders=" + leftHeaders +
                ", DailyLimit=" + dailyLimit +
                ", WeeklyLimit=" + weeklyLimit +
                ", MonthlyLimit=" + monthlyLimit +
                ", textConfig=" + textConfig +
                '}';
    }
}
