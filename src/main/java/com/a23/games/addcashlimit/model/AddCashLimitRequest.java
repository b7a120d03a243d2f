/*
 * Request body for the limit endpoints, written by Gson under the @SerializedName keys. The
 * presenter sets only the fields each call needs, and the rest stay null, which Gson leaves out by
 * default. fetchPurchaseLimits sets only jwtToken; updateLimitRequest sets the slab, amount,
 * level, channel, file and income fields. Only filePath and jwtToken have getters, which the
 * presenter uses to check what it set.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCashLimitRequest
{
    @SerializedName("userId")
    private String userId;

    @SerializedName("userCode")
    private String userCode;

    @SerializedName("jwtToken")
    private String jwtToken;

    @SerializedName("slabStatus")
    private String slabStatus;

    /**
     * The daily limit the user asked for, as a number string with grouping commas already removed
     * by the presenter.
     */
    @SerializedName("customDailyPL")
    private String customDailyPL;

    @SerializedName("token")
    private String token;

    @SerializedName("currentSlab")
    private String currentSlab;

    @SerializedName("newSlab")
    private String newSlab;

    @SerializedName("channel")
    private String channel;

    /**
     * The JSON key stays "acelevel" in lower case whatever the Java field is called; only the
     * annotation decides the key.
     */
    @SerializedName("acelevel")
    private String aceLevel;

    /**
     * updateLimitRequest sends an empty list here instead of null when no upload paths are stored.
     */
    @SerializedName("filePath")
    private List<String> filePath;

    /**
     * A string rather than a boolean, holding "true" or "false" copied from the response's
     * incomeDocFlag.
     */
    @SerializedName("incomeDocFlag")
    private String incomeDocFlag;

    @SerializedName("maxSlabStatus")
    private String maxSlabStatus;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("otp")
    private String otp;

    @SerializedName("monthlyIncomeSlabId")
    private String monthlyIncomeSlabId;

    public List<String> getFilePath()
    {
        return filePath;
    }

    public String getJwtToken()
    {
        return jwtToken;
    }

    public void setAceLevel(String aceLevel)
    {
        this.aceLevel = aceLevel;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setCurrentSlab(String currentSlab)
    {
        this.currentSlab = currentSlab;
    }

    public void setCustomDailyPL(String customDailyPL)
    {
        this.customDailyPL = customDailyPL;
    }

    public void setFilePath(List<String> filePath)
    {
        this.filePath = filePath;
    }

    public void setIncomeDocFlag(String incomeDocFlag)
    {
        this.incomeDocFlag = incomeDocFlag;
    }

    public void setJwtToken(String jwtToken)
    {
        this.jwtToken = jwtToken;
    }

    public void setMaxSlabStatus(String maxSlabStatus)
    {
        this.maxSlabStatus = maxSlabStatus;
    }

    public void setMonthlyIncomeSlabId(String monthlyIncomeSlabId)
    {
        this.monthlyIncomeSlabId = monthlyIncomeSlabId;
    }

    public void setNewSlab(String newSlab)
    {
        this.newSlab = newSlab;
    }

    /**
     * Lists every field, and unset ones print as null. The presenter logs this text before it
     * sends an update.
     */
    @Override
    public String toString()
    {
        return "AddCashLimitRequest{" +
                "userId='" + userId + '\'' +
                ", userCode='" + userCode + '\'' +
                ", jwtToken='" + jwtToken + '\'' +
                ", slabStatus='" + slabStatus + '\'' +
                ", customDailyPL='" + customDailyPL + '\'' +
                ", token='" + token + '\'' +
                ", currentSlab='" + currentSlab + '\'' +
                ", newSlab='" + newSlab + '\'' +
                ", channel='" + channel + '\'' +
                ", acelevel='" + aceLevel + '\'' +
                ", filePath=" + filePath +
                ", incomeDocFlag='" + incomeDocFlag + '\'' +
                ", mobile='" + mobile + '\'' +
                ", otp='" + otp + '\'' +
                ", maxSlabStatus='" + maxSlabStatus + '\'' +
                ", monthlyIncomeSlabId='" + monthlyIncomeSlabId + '\'' +
                '}';
    }
}
