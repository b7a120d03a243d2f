/*
 * Describes one bonus offer as Gson reads it. Codes, percentages, limits and dates arrive as
 * strings, while the flags, the level details list, the card details and the two error objects
 * come as typed values. UserTargetedBonusModel holds a list of these and VoucherCodeData holds
 * one, so both responses share this shape. Some fields have getters and the rest are shown only by
 * toString. The hidden flag alone has a setter, so callers can change it after parsing.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOfBonus {
    /**
     * Percent and amount values are kept as text, so any arithmetic needs a parse by the caller,
     * who must also handle null when the key is absent.
     */
    @SerializedName("wagerBonusPercent")
    private String wagerBonusPercent;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("bonusCode")
    private String bonusCode;

    @SerializedName("maxBonus")
    private String maxBonus;

    @SerializedName("wagerToRelease")
    private String wagerToRelease;

    /**
     * Gson builds this list of LevelDetails from a JSON array. A missing key leaves it null rather
     * than empty, so check for null before looping over it.
     */
    @SerializedName("levelDetails")
    private List<LevelDetails> levelDetails;

    @SerializedName("minPurchase")
    private String minPurchase;

    /**
     * The JSON key uses underscores while the field uses camel case. The annotation bridges the
     * two, and toString prints the key form.
     */
    @SerializedName("minimum_first_purchase")
    private String minimumFirstPurchase;

    @SerializedName("instantBonusPercent")
    private String instantBonusPercent;

    @SerializedName("bonusPercent")
    private String bonusPercent;

    @SerializedName("validDays")
    private String validDays;

    @SerializedName("issuedOn")
    private String issuedOn;

    @SerializedName("status")
    private String status;

    @SerializedName("errorMsg")
    private String errorMsg;

    /**
     * Primitive boolean, so an absent key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("hiddenBonusFlag")
    private boolean hiddenBonusFlag;

    @SerializedName("voucherCode")
    private String voucherCode;

    @SerializedName("welcomeBonus")
    private String welcomeBonus;

    @SerializedName("bonusExpiryAt")
    private String bonusExpiryAt;

    /**
     * The fields from here on are package-private, so classes in this package can read them
     * directly as well as through the getters.
     */
    @SerializedName("ppr")
    boolean ppr;

    @SerializedName("maxInstantBonus")
    String maxInstantBonus;

    @SerializedName("maxLockedBonusAmount")
    String maxLockedBonusAmount;

    @SerializedName("maxLockedBonusPercentage")
    String maxLockedBonusPercentage;

    @SerializedName("bonusWorthAmount")
    String bonusWorthAmount;

    @SerializedName("toolTipInfo")
    String toolTipInfo;

    @SerializedName("expiryOnRedeem")
    String expiryOnRedeem;

    @SerializedName("cardDetails")
    EasyApplyBonusInfoMsg cardDetails;

    public String getBonusCode() {
        return bonusCode;
    }

    public String getBonusExpiryAt() {
        return bonusExpiryAt;
    }

    public BonusErrorObject getBonusMaxPurchaseErrorObj() {
        return bonusMaxPurchaseErrorObj;
    }

    public BonusErrorObject getBonusMinPurchaseErrorObj() {
        return bonusMinPurchaseErrorObj;
    }

    public String getBonusPercent() {
        return bonusPercent;
    }

    public String getBonusWorthAmount() {
        return bonusWorthAmount;
    }

    public EasyApplyBonusInfoMsg getCardDetails() {
        return cardDetails;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpiryOnRedeem() {
        return expiryOnRedeem;
    }

    /**
     * These fields sit after the getters that return them. Gson matches by annotation name, so
     * field order has no effect on parsing.
     */
    @SerializedName("bonusMinPurchaseErrorObj")
    BonusErrorObject bonusMinPurchaseErrorObj;
    @SerializedName("bonusMaxPurchaseErrorObj")
    BonusErrorObject bonusMaxPurchaseErrorObj;

    public List<LevelDetails> getLevelDetails() {
        return levelDetails;
    }

    public String getMaxBonus() {
        return maxBonus;
    }

    public String getMaxInstantBonus() {
        return maxInstantBonus;
    }

    public String getMaxLockedBonusAmount() {
        return maxLockedBonusAmount;
    }

    public String getMaxLockedBonusPercentage() {
        return maxLockedBonusPercentage;
    }

    public String getMinPurchase() {
        return minPurchase;
    }

    public String getToolTipInfo() {
        return toolTipInfo;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getWelcomeBonus() {
        return welcomeBonus;
    }

    public boolean isHiddenBonusFlag() {
        return hiddenBonusFlag;
    }

    public boolean isPpr() {
        return ppr;
    }

    /**
     * Starts as REGULAR because Gson creates the object through the implicit no-argument
     * constructor, which runs this initializer. The value is replaced when the JSON carries the
     * key.
     */
    @SerializedName("bonusWindowType")
    private String bonusWindowType = "REGULAR";

    /**
     * Prints every field, with or without a getter. It is the one spot in this class where values
     * such as wagerToRelease, validDays or status are exposed, so a newly added field needs its
     * own line here to appear in logs.
     */
    @Override
    public String toString() {
        return "ListOfBonus{" +
                "wagerBonusPercent='" + wagerBonusPercent + '\'' +
                ", bonusWindowType='" + bonusWindowType + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", bonusCode='" + bonusCode + '\'' +
                ", maxBonus='" + maxBonus + '\'' +
                ", wagerToRelease='" + wagerToRelease + '\'' +
                ", levelDetails=" + levelDetails +
                ", minPurchase='" + minPurchase + '\'' +
                ", minimum_first_purchase='" + minimumFirstPurchase + '\'' +
                ", instantBonusPercent='" + instantBonusPercent + '\'' +
                ", bonusPercent='" + bonusPercent + '\'' +
                ", validDays='" + validDays + '\'' +
                ", issuedOn='" + issuedOn + '\'' +
                ", status='" + status + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", hiddenBonusFlag=" + hiddenBonusFlag +
                ", voucherCode='" + voucherCode + '\'' +
                ", welcomeBonus='" + welcomeBonus + '\'' +
                ", bonusExpiryAt='" + bonusExpiryAt + '\'' +
                ", ppr=" + ppr +
                ", maxInstantBonus='" + maxInstantBonus + '\'' +
                ", maxLockedBonusAmount='" + maxLockedBonusAmount + '\'' +
                ", maxLockedBonusPercentage='" + maxLockedBonusPercentage + '\'' +
                ", bonusWorthAmount='" + bonusWorthAmount + '\'' +
                ", toolTipInfo='" + toolTipInfo + '\'' +
                ", expiryOnRedeem='" + expiryOnRedeem + '\'' +
                ", cardDetails=" + cardDetails +
                ", bonusMinPurchaseErrorObj=" + bonusMinPurchaseErrorObj +
                ", bonusMaxPurchaseErrorObj=" + bonusMaxPurchaseErrorObj +
                "}";
    }

    /**
     * Overwrites the value Gson read; the change stays in this object.
     */
    public void setHiddenBonusFlag(boolean hiddenBonusFlag) {
        this.hiddenBonusFlag = hiddenBonusFlag;
    }
}
