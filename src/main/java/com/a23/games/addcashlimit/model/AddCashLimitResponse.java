/*
 * Reply from the limit endpoints, parsed by Gson from the @SerializedName keys. It extends
 * UserModel, so getError, getStatus and getMessage, which the presenter calls on it, are inherited
 * rather than declared here. After a successful fetch the presenter caches one instance in
 * AppDataContainer. It later reads purchaseLimitsConfig, currentSlabStatus, maxSlabStatus and
 * incomeDocFlag from that instance to build an update request. Limit amounts arrive as strings; in
 * the shown code only the slab bounds are parsed into numbers, by the presenter.
 */
package com.a23.games.addcashlimit.model;

import com.a23.games.login.model.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddCashLimitResponse extends UserModel
{
    @SerializedName("actualMonthlyLimits")
    private String actualMonthlyLimits;

    /**
     * A primitive int, so a reply without this key leaves 0 rather than null.
     */
    @SerializedName("userMaxAceLevelLimit")
    private int userMaxAceLevelLimit;

    @SerializedName("actualDailyLimits")
    private String actualDailyLimits;

    @SerializedName("actualWeeklyLimits")
    private String actualWeeklyLimits;

    /**
     * A JSON boolean that stays false when the key is absent. updateLimitRequest turns it into the
     * string "true" or "false" for the request.
     */
    @SerializedName("incomeDocFlag")
    private boolean incomeDocFlag;

    @SerializedName("additionalCheckRequirements")
    private AdditionalCheckRequirements additionalCheckRequirements;

    @SerializedName("minSlabAmount")
    private String minSlabAmount;

    @SerializedName("nextSlabName")
    private String nextSlabName;

    /**
     * The JSON key is "userID" with a capital D, unlike the request's "userId".
     */
    @SerializedName("userID")
    private String userId;

    /**
     * This key and "cooloff_hours" use underscores while the Java names are camel case; the
     * annotation, not the field name, decides the JSON key.
     */
    @SerializedName("cooloff_date")
    private String cooloffDate;

    @SerializedName("leftOverAmountInCurrentSlab")
    private String leftOverAmountInCurrentSlab;

    /**
     * The JSON keys for the daily, weekly and monthly next-level limits keep the spelling
     * "Avaliable", while the Java fields spell it "Available". A search for the wire key must use
     * the JSON spelling.
     */
    @SerializedName("nextLevelAvaliableDailyLimits")
    private String nextLevelAvailableDailyLimits;

    @SerializedName("nextLevelAvaliableWeeklyLimits")
    private String nextLevelAvailableWeeklyLimits;

    /**
     * Copied unchanged into the update request's maxSlabStatus. currentSlabStatus below likewise
     * becomes the request's currentSlab.
     */
    @SerializedName("maxSlabStatus")
    private String maxSlabStatus;

    @SerializedName("actionTaken")
    private String actionTaken;

    @SerializedName("currentSlabStatus")
    private String currentSlabStatus;

    @SerializedName("cooloff_hours")
    private String cooloffHours;

    @SerializedName("customMonthlyLimits")
    private String customMonthlyLimits;

    /**
     * The slab table that getPurchaseLimitsConfig scans. Each entry's dailyLimits and upperLimit
     * are the inclusive bounds of that slab.
     */
    @SerializedName("purchaseLimitsConfig")
    private List<PurchaseLimitsConfig> purchaseLimitsConfig;

    @SerializedName("requestStatus")
    private String requestStatus;

    @SerializedName("pl_flag")
    private String plFlag;

    @SerializedName("customDailyLimits")
    private String customDailyLimits;

    @SerializedName("nextLevelAvaliableMonthlyLimits")
    private String nextLevelAvailableMonthlyLimits;

    @SerializedName("pageMessage")
    private String pageMessage;

    @SerializedName("incomeDocStatus")
    private String incomeDocStatus;

    @SerializedName("requestedDailyLimits")
    private String requestedDailyLimits;

    @SerializedName("requestedMonthlyLimits")
    private String requestedMonthlyLimits;

    @SerializedName("monthlyIncomeAddcashRecomFlag")
    private boolean monthlyIncomeAddcashRecomFlag;

    @SerializedName("monthlyIncomeAddcashRecom")
    private ArrayList<MonthlyIncomeAddcashRecom> monthlyIncomeAddcashRecom;

    @SerializedName("monthlyIncomeSlabId")
    private String monthlyIncomeSlabId;


    /**
     * These two fields have package access rather than private access; Gson fills them the same
     * way.
     */
    @SerializedName("enableGameLimitsTab")
    boolean enableGameLimitsTab;
    @SerializedName("gameLimits")
    GameLimits gameLimits;
    @SerializedName("customWeeklyLimits")
    private String customWeeklyLimits;

    public ArrayList<MonthlyIncomeAddcashRecom> getMonthlyIncomeAddcashRecom()
    {
        return monthlyIncomeAddcashRecom;
    }

    public String getMonthlyIncomeSlabId()
    {
        return monthlyIncomeSlabId;
    }

    public boolean getEnableGameLimitsTab()
    {
        return enableGameLimitsTab;
    }

    public GameLimits getGameLimits()
    {
        return gameLimits;
    }

    public String getCustomWeeklyLimits()
    {
        return customWeeklyLimits;
    }

    public boolean getIncomeDocFlag()
    {
        return incomeDocFlag;
    }

    public boolean getMonthlyIncomeAddcashRecomFlag()
    {
        return monthlyIncomeAddcashRecomFlag;
    }

    public String getActionTaken()
    {
        return actionTaken;
    }

    public String getActualDailyLimits()
    {
        return actualDailyLimits;
    }

    public AdditionalCheckRequirements getAdditionalCheckRequirements()
    {
        return additionalCheckRequirements;
    }

    public String getCooloffDate()
    {
        return cooloffDate;
    }

    public String getCooloffHours()
    {
        return cooloffHours;
    }

    public String getCurrentSlabStatus()
    {
        return currentSlabStatus;
    }

    public String getCustomDailyLimits()
    {
        return customDailyLimits;
    }

    public String getCustomMonthlyLimits()
    {
        return customMonthlyLimits;
    }

    public String getIncomeDocStatus()
    {
        return incomeDocStatus;
    }

    public String getLeftOverAmountInCurrentSlab()
    {
        return leftOverAmountInCurrentSlab;
    }

    public String getMaxSlabStatus()
    {
        return maxSlabStatus;
    }

    public String getMinSlabAmount()
    {
        return minSlabAmount;
    }

    public String getNextLevelAvailableDailyLimits()
    {
        return nextLevelAvailableDailyLimits;
    }

    public String getNextSlabName()
    {
        return nextSlabName;
    }

    public String getPageMessage()
    {
        return pageMessage;
    }

    public String getPlFlag()
    {
        return plFlag;
    }

    public List<PurchaseLimitsConfig> getPurchaseLimitsConfig()
    {
        return purchaseLimitsConfig;
    }

    public String getRequestStatus()
    {
        return requestStatus;
    }

    public int getUserMaxAceLevelLimit()
    {
        return userMaxAceLevelLimit;
    }

    /**
     * Prints every field, including ones that have no getter, such as actualMonthlyLimits and
     * requestedDailyLimits. Most labels match the JSON keys, but a few use other names.
     */
    @Override
    public String toString()
    {
        return "AddCashLimitResponse{" +
                "actualMonthlyLimits='" + actualMonthlyLimits + '\'' +
                ", userMaxAceLevelLimit=" + userMaxAceLevelLimit +
                ", actualDailyLimits='" + actualDailyLimits + '\'' +
                ", incomeDocFlag=" + incomeDocFlag +
                ", additionalCheckRequirements=" + additionalCheckRequirements +
                ", minSlabAmount='" + minSlabAmount + '\'' +
                ", nextSlabName='" + nextSlabName + '\'' +
                ", userID='" + userId + '\'' +
                ", cooloff_date='" + cooloffDate + '\'' +
                ", leftOverAmountInCurrentSlab='" + leftOverAmountInCurrentSlab + '\'' +
                ", nextLevelAvaliableDailyLimits='" + nextLevelAvailableDailyLimits + '\'' +
                ", maxSlabStatus='" + maxSlabStatus + '\'' +
                ", actionTaken='" + actionTaken + '\'' +
                ", currentSlabStatus='" + currentSlabStatus + '\'' +
                ", cooloff_hours='" + cooloffHours + '\'' +
                ", customMonthlyLimits='" + customMonthlyLimits + '\'' +
                ", purchaseLimitsConfig=" + purchaseLimitsConfig +
                ", requestStatus='" + requestStatus + '\'' +
                ", pl_flag='" + plFlag + '\'' +
                ", customDailyLimits='" + customDailyLimits + '\'' +
                ", nextLevelAvaliableMonthlyLimits='" + nextLevelAvailableMonthlyLimits + '\'' +
                ", pageMessage='" + pageMessage + '\'' +
                ", incomeDocStatus='" + incomeDocStatus + '\'' +
                ", requestedDailyLimits='" + requestedDailyLimits + '\'' +
                ", requestedMonthlyLimits='" + requestedMonthlyLimits + '\'' +
                ", monthlyIncomeAddcashRecomFlag=" + monthlyIncomeAddcashRecomFlag +
                ", monthlyIncomeAddcashRecom=" + monthlyIncomeAddcashRecom +
                ", monthlyIncomeSlabId='" + monthlyIncomeSlabId + '\'' +
                ", enableGameLimitsTab=" + enableGameLimitsTab +
                ", gameLimits=" + gameLimits +
                ", customeWeeklyLimits=" + customWeeklyLimits +
                ", nextAvailableWeeklyLimits=" + nextLevelAvailableWeeklyLimits +
                ", actualWeeklyLimits=" + actualWeeklyLimits +
                '}';
    }
}
