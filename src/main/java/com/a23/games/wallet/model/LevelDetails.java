/*
 * Describes one level in GstBonusData.levelDetails. Gson fills a purchase range (minPurchase,
 * maxPurchase) and bonusPercent as ints and the rest as Strings, plus a nested PurhcasePRbonus, a
 * list of release ratios and a BonusUpsellObject. Getters cover the ints, the percentage strings,
 * the ratios and the nested objects. instantCash, amount, minBonus, wagerToRelease, maxBonus and
 * maxAmount have no getter and are private, so they show only in toString.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelDetails{

    @SerializedName("instantCash")
    private String instantCash;

    @SerializedName("amount")
    private String amount;

    @SerializedName("minBonus")
    private String minBonus;

    @SerializedName("wagerToRelease")
    private String wagerToRelease;

    @SerializedName("maxBonus")
    private String maxBonus;

    @SerializedName("maxAmount")
    private String maxAmount;

    /**
     * These are ints, so an absent key gives 0, and a level with minPurchase 0 and maxPurchase 0
     * cannot be told apart from one whose range was never sent.
     */
    @SerializedName("bonusPercent")
    private int bonusPercent;

    @SerializedName("minPurchase")
    private int minPurchase;

    @SerializedName("maxPurchase")
    private int maxPurchase;

    @SerializedName("instantBonusPercentage")
    private String instantBonusPercentage;

    @SerializedName("flatInstantBonus")
    private String flatInstantBonus;

    @SerializedName("lockedBonusPercentage")
    private String lockedBonusPercentage;

    @SerializedName("pprMargin")
    private PurhcasePRbonus pprMargin;

    /**
     * Strings in the order the JSON gives them; the getter returns this same list, so a caller
     * that sorts or edits it changes the model.
     */
    @SerializedName("lockedBonusReleaseRatio")
    private List<String> lockedBonusReleaseRatio;

    /**
     * Package-private with a getter, and null when the key is absent.
     */
    @SerializedName("slabUpSellMsgObj")
    BonusUpsellObject slabUpSellMsgObj;

    public int getBonusPercent() {
        return bonusPercent;
    }

    public String getFlatInstantBonus() {
        return flatInstantBonus;
    }

    public String getInstantBonusPercentage() {
        return instantBonusPercentage;
    }

    public String getLockedBonusPercentage() {
        return lockedBonusPercentage;
    }

    public List<String> getLockedBonusReleaseRatio() {
        return lockedBonusReleaseRatio;
    }

    public int getMaxPurchase() {
        return maxPurchase;
    }

    public int getMinPurchase() {
        return minPurchase;
    }

    public PurhcasePRbonus getPprMargin() {
        return pprMargin;
    }

    public BonusUpsellObject getSlabUpSellMsgObj() {
        return slabUpSellMsgObj;
    }

    @Override
    public String toString() {
        return "LevelDetails{" +
                "instantCash='" + instantCash + '\'' +
                ", amount='" + amount + '\'' +
                ", minBonus='" + minBonus + '\'' +
                ", wagerToRelease='" + wagerToRelease + '\'' +
                ", maxBonus='" + maxBonus + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", bonusPercent=" + bonusPercent +
                ", minPurchase=" + minPurchase +
                ", maxPurchase=" + maxPurchase +
                ", instantBonusPercentage='" + instantBonusPercentage + '\'' +
                ", flatInstantBonus='" + flatInstantBonus + '\'' +
                ", lockedBonusPercentage='" + lockedBonusPercentage + '\'' +
                ", pprMargin=" + pprMargin +
                ", lockedBonusReleaseRatio=" + lockedBonusReleaseRatio +
                ", slabUpSellMsgObj=" + slabUpSellMsgObj +
                '}';
    }
}
