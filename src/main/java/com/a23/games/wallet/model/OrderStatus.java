/*
 * Models the result of a purchase order as Gson reads it, on top of the fields inherited from
 * BaseResponce. Transaction facts such as status, amount, order id and time arrive as strings,
 * bonus and tax figures as doubles, and the purchase-limit block as a nested
 * UserPurchaseLimitsInfo with flags beside it. Two string maps carry free-form text under whatever
 * keys the JSON holds. The class has only getters, so it is filled once by parsing and then
 * consulted.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class OrderStatus extends BaseResponce {
    /**
     * Flag paired with userPurchaseLimitData. Gson sets the two independently, so the nested
     * object can be null even when this is true; check both.
     */
    @SerializedName("showPurchaseLimitData")
    boolean showPurchaseLimitData;

    public boolean isShowPurchaseLimitData() {
        return showPurchaseLimitData;
    }

    @SerializedName("statusTitle")
    private String statusTitle;

    /**
     * Read through isBonusInfoEnabled, not a getter named after the field, so search for that name
     * when tracing its use.
     */
    @SerializedName("showBonusInfo")
    private boolean showBonusInfo;

    /**
     * An absent key gives 0.0. A value like 10.5 keeps its fraction, and a string form such as
     * "10.5" is also parsed.
     */
    @SerializedName("paBonusAmount")
    private double paBonusAmount;

    public String getStatusTitle() {
        return statusTitle;
    }

    public boolean isBonusInfoEnabled() {
        return showBonusInfo;
    }

    public double getPaBonusAmount() {
        return paBonusAmount;
    }

    public HashMap<String, String> getBonusInfoMsgObj() {
        return bonusInfoMsgObj;
    }

    /**
     * Gson reads a JSON object of string values into this map. The keys are not fixed by this
     * class, so lookups must allow for a missing key and for a null map.
     */
    @SerializedName("bonusInfoMsgObj")
    HashMap<String,String> bonusInfoMsgObj;
    /**
     * Status, amount and timestamp stay as strings, so comparing against status texts or parsing
     * the amount is left to the caller.
     */
    @SerializedName("transactionStatus")
    private String transactionStatus;

    @SerializedName("transactionAmount")
    private String transactionAmount;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("transactionTimeStamp")
    private String transactionTimeStamp;

    @SerializedName("mode")
    private String mode;

    @SerializedName("note")
    private String note;

    @SerializedName("aclBanner")
    private String aclBanner;

    @SerializedName("gstBonusTimerToShow")
    private String gstBonusTimerToShow;

    @SerializedName("totalDepositsCount")
    private String totalDepositsCount;

    @SerializedName("bonusAutoapplied")
    private boolean bonusAutoapplied;

    /**
     * Gson fills failureReason, failureMessage and refundMessage independently, so any of them may
     * be null while another is set.
     */
    @SerializedName("failureReason")
    private String failureReason;

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    @SerializedName("failureMessage")
    private String failureMessage;
    @SerializedName("refundMessage")
    private String refundMessage;

    @SerializedName("firstPurchase")
    private boolean firstPurchase;

    @SerializedName("totalInstantBonusAmount")
    private double totalInstantBonusAmount;

    @SerializedName("totalLockedBonusAmount")
    private double totalLockedBonusAmount;

    @SerializedName("purchaseBonusBlockedStatus")
    private boolean purchaseBonusBlockedStatus;

    public double getDepositToWallet() {
        return depositToWallet;
    }

    public double getYouGet() {
        return youGet;
    }

    public double getInstantBonusAmount() {
        return instantBonusAmount;
    }

    public double getLockedBonusAmount() {
        return lockedBonusAmount;
    }

    public double getGstAmount() {
        return gstAmount;
    }

    /**
     * youGet, depositToWallet, the two bonus amounts and gstAmount are separate parsed values.
     * This class derives none of them from the others.
     */
    @SerializedName("youGet")
    private double youGet;

    @SerializedName("depositToWallet")
    private double depositToWallet;

    @SerializedName("instantBonusAmount")
    private double instantBonusAmount;

    @SerializedName("lockedBonusAmount")
    private double lockedBonusAmount;

    @SerializedName("gstAmount")
    private double gstAmount;

    @SerializedName("showPLUpgrade")
    private boolean showPLUpgrade;

    /**
     * The annotation value must stay spelled exactly as it is to keep matching the incoming key.
     * Renaming only the Java field leaves parsing unchanged.
     */
    @SerializedName("PLUpgardeTexts")
    HashMap<String,String> PLUpgardeTexts;

    /**
     * A nested object holding the daily, weekly and monthly limit objects and the text
     * configuration. It is null when the key is absent.
     */
    @SerializedName("userPurchaseLimitData")
    UserPurchaseLimitsInfo userPurchaseLimitData;

    public HashMap<String, String> getPLUpgardeTexts() {
        return PLUpgardeTexts;
    }

    public boolean isShowPLUpgrade() {
        return showPLUpgrade;
    }

    public UserPurchaseLimitsInfo getUserPurchaseLimitData() {
        return userPurchaseLimitData;
    }

    public boolean isBonusAutoapplied() {
        return bonusAutoapplied;
    }

    public boolean isFirstPurchase() {
        return firstPurchase;
    }

    public boolean isPurchaseBonusBlockedStatus() {
        return purchaseBonusBlockedStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public double getTotalInstantBonusAmount() {
        return totalInstantBonusAmount;
    }

    public double getTotalLockedBonusAmount() {
        return totalLockedBonusAmount;
    }

    public String getTotalDepositsCount() {
        return totalDepositsCount;
    }

    public String getMode() {
        return mode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    /**
     * Joins the fields in a fixed order. The maps and the nested limits object print through their
     * own toString.
     */
    @Override
    public String toString() {
        return "OrderStatus{" +
                "transactionStatus='" + transactionStatus + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", orderId='" + orderId + '\'' +
                ", transactionTimeStamp='" + transactionTimeStamp + '\'' +
                ", mode='" + mode + '\'' +
                ", note='" + note + '\'' +
                ", aclBanner='" + aclBanner + '\'' +
                ", gstBonusTimerToShow='" + gstBonusTimerToShow + '\'' +
                ", totalDepositsCount='" + totalDepositsCount + '\'' +
                ", bonusAutoapplied=" + bonusAutoapplied +
                ", failureReason='" + failureReason + '\'' +
                ", firstPurchase=" + firstPurchase +
                ", totalInstantBonusAmount=" + totalInstantBonusAmount +
                ", totalLockedBonusAmount=" + totalLockedBonusAmount +
                ", purchaseBonusBlockedStatus=" + purchaseBonusBlockedStatus +
                ", bonusInfoMsgObj=" + bonusInfoMsgObj +
                ", youGet=" + youGet +
                ", depositToWallet=" + depositToWallet +
                ", instantBonusAmount=" + instantBonusAmount +
                ", lockedBonusAmount=" + lockedBonusAmount +
                ", gstAmount=" + gstAmount +
                ", showPLUpgrade=" + showPLUpgrade +
                ", PLUpgardeTexts=" + PLUpgardeTexts +
                ", showPurchaseLimitData=" + showPurchaseLimitData +
                ", userPurchaseLimitData=" + userPurchaseLimitData +
                ", failureMessage='" + failureMessage + '\'' +
                ", refundMessage='" + refundMessage + '\'' +
                '}';
    }
}
