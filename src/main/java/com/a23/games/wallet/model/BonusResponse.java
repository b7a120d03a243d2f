/*
 * Holds the bonus and purchase-limit part of an add-cash response, nested in AddCashResponseModel
 * as playerBonus and extending ErrorModel. Gson fills it from JSON: input bounds as floats,
 * bonusAmount as a double, ace-point data and two ListOfBonus lists. listOfBonus and
 * unHiddenBonusList are the only fields with setters, so callers can replace either list after
 * parsing. Other values are read through getters; missing keys leave primitives at 0 or false and
 * objects at null.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusResponse extends ErrorModel{

    /**
     * Stored as float, so widening a value such as 99.99f to double in arithmetic gives a number
     * slightly off 99.99; round before comparing or displaying.
     */
    @SerializedName("maxAmountAddCashInput")
    float maxAmountAddCashInput;

    @SerializedName("minAmountAddCashInput")
    float minAmountAddCashInput;

    @SerializedName("lifeTimePurchaseLimit")
    float lifeTimePurchaseLimit;

    @SerializedName("playerType")
    private String playerType;

    /**
     * Gson matches the annotation string exactly, so renaming the field does not affect parsing
     * but changing the annotation value does; there is no getter, so this object shows only in
     * toString.
     */
    @SerializedName("purhcasePRInfo")
    private PurhcasePRInfo purhcasePRInfo;

    @SerializedName("playerRunningPurchaseLimits")
    private PlayerRunningPurchaseLimits playerRunningPurchaseLimits;

    @SerializedName("listOfBonus")
    private List<ListOfBonus> listOfBonus;

    @SerializedName("moveToKYCFlag")
    private boolean moveToKYCFlag;

    /**
     * A double, while the input bounds above are floats; it does not appear in toString.
     */
    @SerializedName("bonusAmount")
    private double bonusAmount;

    public double getBonusAmount() {
        return bonusAmount;
    }

    @SerializedName("totalAcePoints")
    private int totalAcePoints;

    @SerializedName("levelName")
    private String levelName;

    @SerializedName("redeemFormat")
    private String redeemFormat;

    @SerializedName("aceRedeemDetails")
    private List<AceRedeemDetailsModel> aceRedeemDetails;

    @SerializedName("unHiddenBonusList")
    private List<ListOfBonus> unHiddenBonusList;

    /**
     * The only public field in the class, so code can read or assign it directly; it has no
     * getter.
     */
    @SerializedName("userId")
    public String userId;

    @SerializedName("easyApplyBonusInfoMsg")
    private EasyApplyBonusInfoMsg easyApplyBonusInfoMsg;

    @SerializedName("instantInfoMsg")
    private String instantInfoMsg;

    @SerializedName("perTransactionLimit")
    private String perTransactionLimit;

    /**
     * Primitive boolean, so an absent key reads as false, which getIsProblematicPlayer cannot tell
     * apart from an explicit false.
     */
    @SerializedName("isProblematicPlayer")
    private boolean isProblematicPlayer;

    @SerializedName("userUnderPLCoolOff")
    private boolean userUnderPLCoolOff;

    @SerializedName("affinityPLIncEligibility")
    private boolean affinityPLIncEligibility;

    @SerializedName("slabNotIncreasable")
    private boolean slabNotIncreasable;

    @SerializedName("MLEThresholdNotExhausted")
    private boolean MLEThresholdNotExhausted;

    public List<AceRedeemDetailsModel> getAceRedeemDetails() {
        return aceRedeemDetails;
    }

    public EasyApplyBonusInfoMsg getEasyApplyBonusInfoMsg() {
        return easyApplyBonusInfoMsg;
    }

    public String getInstantInfoMsg() {
        return instantInfoMsg;
    }

    public float getLifeTimePurchaseLimit() {
        return lifeTimePurchaseLimit;
    }

    public List<ListOfBonus> getListOfBonus() {
        return listOfBonus;
    }

    public float getMaxAmountAddCashInput() {
        return maxAmountAddCashInput;
    }

    public float getMinAmountAddCashInput() {
        return minAmountAddCashInput;
    }

    public String getPerTransactionLimit() {
        return perTransactionLimit;
    }

    public PlayerRunningPurchaseLimits getPlayerRunningPurchaseLimits() {
        return playerRunningPurchaseLimits;
    }

    public String getPlayerType() {
        return playerType;
    }

    public int getTotalAcePoints() {
        return totalAcePoints;
    }

    public List<ListOfBonus> getUnHiddenBonusList() {
        return unHiddenBonusList;
    }

    public boolean getAffinityPLIncEligibility() {
        return affinityPLIncEligibility;
    }

    public boolean getMLEThresholdNotExhausted() {
        return MLEThresholdNotExhausted;
    }

    /**
     * Leaves out playerType, bonusAmount, unHiddenBonusList, easyApplyBonusInfoMsg, instantInfoMsg
     * and perTransactionLimit, and does not call super.toString(), so nothing from ErrorModel is
     * printed.
     */
    @Override
    public String toString() {
        return "BonusResponse{" +
                "maxAmountAddCashInput=" + maxAmountAddCashInput +
                ", userId=" + userId +
                ", minAmountAddCashInput=" + minAmountAddCashInput +
                ", lifeTimePurchaseLimit=" + lifeTimePurchaseLimit +
                ", purhcasePRInfo=" + purhcasePRInfo +
                ", playerRunningPurchaseLimits=" + playerRunningPurchaseLimits +
                ", listOfBonus=" + listOfBonus +
                ", moveToKYCFlag=" + moveToKYCFlag +
                ", totalAcePoints=" + totalAcePoints +
                ", levelName='" + levelName + '\'' +
                ", redeemFormat='" + redeemFormat + '\'' +
                ", aceRedeemDetails=" + aceRedeemDetails +
                ", isProblematicPlayer =" + isProblematicPlayer +
                ", MLEThresholdNotExhausted=" + MLEThresholdNotExhausted +
                ", userUnderPLCoolOff='" + userUnderPLCoolOff + '\'' +
                ", affinityPLIncEligibility='" + affinityPLIncEligibility + '\'' +
                ", slabNotIncreasable=" + slabNotIncreasable +
                '}';
    }

    public boolean getMoveToKYCFlag() {
        return moveToKYCFlag;
    }

    public boolean getIsProblematicPlayer() {
        return isProblematicPlayer;
    }

    public boolean getSlabNotIncreasable() {
        return slabNotIncreasable;
    }

    public boolean getUserUnderPLCoolOff() {
        return userUnderPLCoolOff;
    }

    /**
     * Replaces the list reference, so the list Gson parsed is dropped and later getListOfBonus
     * calls return the caller's list, including any edits the caller makes to it.
     */
    public void setListOfBonus(List<ListOfBonus> listOfBonus) {
        this.listOfBonus = listOfBonus;
    }

    /**
     * Same as setListOfBonus, for the list getUnHiddenBonusList returns.
     */
    public void setUnHiddenBonusList(List<ListOfBonus> unHiddenBonusList) {
        this.unHiddenBonusList = unHiddenBonusList;
    }
}
