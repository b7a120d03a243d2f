/*
 * Top-level Gson response for adding cash, extending BaseResponce and nesting the bonus data
 * (BonusResponse), tile suggestions, GST data, partial-redeem info, limit-breach texts and a
 * deposit-limit LimitConfig. Data moves one way: Gson fills the fields from JSON and callers read
 * them through getters. setPartialRedeemCancellationFlag is the only setter. Keys absent from the
 * JSON leave primitives at false or 0 and object or list fields at null, so callers must
 * null-check nested objects before reading into them.
 */
package com.a23.games.wallet.model;

import com.a23.games.gstWallet.GSTRedeemPartialData;
import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCashResponseModel extends BaseResponce {

    @SerializedName("playerbonus")
    private BonusResponse playerBonus;

    @SerializedName("tileSuggestions")
    private List<AddCashSuggetions> tileSuggestions;

    @SerializedName("previousTxncheck")
    private OrderStatus previousTxncheck;

    /**
     * notifyMe and plusCapData have no getter; they are package-private, so only code in this
     * package can read them directly.
     */
    @SerializedName("notifyMe")
    boolean notifyMe;

    @SerializedName("gstData")
    GSTData gstData;

    @SerializedName("plusCapData")
    List<String> plusCapData;

    @SerializedName("gstBonusFlag")
    boolean gstBonusFlag;

    @SerializedName("pendingRedeemFlag")
    boolean pendingRedeemFlag;

    @SerializedName("partialRedeemCancellationFlag")
    boolean partialRedeemCancellationFlag;

    @SerializedName("partialRedeemInfo")
    GSTRedeemPartialData partialRedeemInfo;


    public GSTRedeemPartialData getPartialRedeemInfo() {
        return partialRedeemInfo;
    }

    /**
     * Boxed Boolean, unlike the other flags, so it stays null when the key is absent and unboxing
     * it in a condition would throw NullPointerException; Boolean.TRUE.equals treats null as
     * false.
     */
    @SerializedName("rneFraudFlag")
    private Boolean rneFraudFlag;

    /**
     * The explicit 0 matches the int default; Gson only writes keys present in the JSON, so a
     * missing count reads as 0 rather than as unknown.
     */
    @SerializedName("totalDepositsCount")
    private int totalDepositsCount = 0;

    @SerializedName("totalDepositLimitCount")
    private int totalDepositLimitCount = 0;

    /**
     * Null when the key is absent; the getter returns this same list, not a copy, so edits by a
     * caller show up in the model.
     */
    @SerializedName("limitsBreachText")
    List<LimitsBreachModel> limitsBreachText;


    @SerializedName("showUpsell")
    boolean showUpsell;

    @SerializedName("upsellPercentage")
    int upsellPercentage;

    @SerializedName("maxCounterToShowUpsell")
    int maxCounterToShowUpsell;

    @SerializedName("upSellToShowOnBackButtonClick")
    boolean upSellToShowOnBackButtonClick;

    @SerializedName("addCashBackClickDialogInfo")
    AddCashBonusLeaveInfoModel addCashBackClickDialogInfo;

    public AddCashBonusLeaveInfoModel getAddCashBackClickDialogInfo() {
        return addCashBackClickDialogInfo;
    }



    public List<LimitsBreachModel> getLimitsBreachText() {
        return limitsBreachText;
    }

    public int getMaxCounterToShowUpsell() {
        return maxCounterToShowUpsell;
    }

    public BonusResponse getPlayerBonus() {
        return playerBonus;
    }

    public OrderStatus getPreviousTxncheck() {
        return previousTxncheck;
    }

    public List<AddCashSuggetions> getTileSuggestions() {
        return tileSuggestions;
    }

    public GSTData getGstData() {
        return gstData;
    }

    public boolean getGstBonusFlag() {
        return gstBonusFlag;
    }

    public boolean getPendingRedeemFlag() {
        return pendingRedeemFlag;
    }

    public int getTotalDepositLimitCount() {
        return totalDepositLimitCount;
    }

    public int getTotalDepositsCount() {
        return totalDepositsCount;
    }

    public int getUpsellPercentage() {
        return upsellPercentage;
    }

    public boolean getShowUpsell() {
        return showUpsell;
    }

    public boolean getPartialRedeemCancellationFlag() {
        return partialRedeemCancellationFlag;
    }

    public Boolean getRneFraudFlag() {
        return rneFraudFlag;
    }

    /**
     * Overwrites the parsed flag after parsing; getPartialRedeemCancellationFlag and toString then
     * report the new value.
     */
    public void setPartialRedeemCancellationFlag(boolean partialRedeemCancellationFlag) {
        this.partialRedeemCancellationFlag = partialRedeemCancellationFlag;
    }

    public boolean getUpSellToShowOnBackButtonClick() {
        return upSellToShowOnBackButtonClick;
    }


    /**
     * Prints the parsed fields in declaration order but leaves out limitConfig, and it does not
     * call super.toString(), so nothing from BaseResponce is printed.
     */
    @Override
    public String toString() {
        return "AddCashResponseModel{" +
                "playerbonus=" + playerBonus +
                ", tileSuggestions=" + tileSuggestions +
                ", previousTxncheck=" + previousTxncheck +
                ", notifyMe=" + notifyMe +
                ", gstData=" + gstData +
                ", plusCapData=" + plusCapData +
                ", gstBonusFlag=" + gstBonusFlag +
                ", pendingRedeemFlag=" + pendingRedeemFlag +
                ", partialRedeemCancellationFlag=" + partialRedeemCancellationFlag +
                ", partialRedeemInfo=" + partialRedeemInfo +
                ", rneFraudFlag=" + rneFraudFlag +
                ", totalDepositsCount=" + totalDepositsCount +
                ", totalDepositLimitCount=" + totalDepositLimitCount +
                ", limitsBreachText=" + limitsBreachText +
                ", showUpsell=" + showUpsell +
                ", upsellPercentage=" + upsellPercentage +
                ", maxCounterToShowUpsell=" + maxCounterToShowUpsell +
                ", upSellToShowOnBackButtonClick=" + upSellToShowOnBackButtonClick +
                ", addCashBackClickDialogInfo=" + addCashBackClickDialogInfo +
                '}';
    }

    /**
     * Declared after toString and missing from its output; null when the response has no
     * limitConfig key, so check getLimitConfig() for null before calling isEnabled() or
     * isLimitExceeded().
     */
    @SerializedName("limitConfig")
    private LimitConfig limitConfig;

    public LimitConfig getLimitConfig() {
        return limitConfig;
    }

    /** Whether the deposit-limit check is on for this player and whether the limit is reached. */
    public static class LimitConfig {
        /**
         * Both flags default to false when their keys are missing, so an empty limitConfig object
         * reads as disabled and not exceeded.
         */
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("limitExceeded")
        private boolean limitExceeded;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isLimitExceeded() {
            return limitExceeded;
        }
    }
}
