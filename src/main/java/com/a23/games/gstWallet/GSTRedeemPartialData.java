/*
 * Carries the server's pending-redeem details, which Gson fills by field name and callers read
 * only through the getters. Primitive fields take defaults when a key is missing: without
 * allowGstBonus the value is false, without noOfPendingRedeems it is 0, and the two amounts are
 * 0.0, so a real zero cannot be told apart from an absent value. The string fields stay null when
 * absent.
 */
package com.a23.games.gstWallet;

import com.google.gson.annotations.SerializedName;

public class GSTRedeemPartialData {
    @SerializedName("textOnPendingRedeem")
    String textOnPendingRedeem;
    @SerializedName("partialRedeemCancellationRatio")
    float partialRedeemCancellationRatio;
    /**
     * Stored as a float, which holds about seven significant digits, so an amount such as 12345.67
     * is kept only approximately in binary.
     */
    @SerializedName("pendingRedeemAmount")
    float pendingRedeemAmount;
    @SerializedName("defaultSelectionForPartialRedeem")
    String defaultSelectionForPartialRedeem;
    @SerializedName("allowGstBonus")
    boolean allowGstBonus;
    @SerializedName("noOfPendingRedeems")
    int noOfPendingRedeems;

    public String getDefaultSelectionForPartialRedeem() {
        return defaultSelectionForPartialRedeem;
    }

    public int getNoOfPendingRedeems() {
        return noOfPendingRedeems;
    }

    public float getPartialRedeemCancellationRatio() {
        return partialRedeemCancellationRatio;
    }

    public float getPendingRedeemAmount() {
        return pendingRedeemAmount;
    }

    public String getTextOnPendingRedeem() {
        return textOnPendingRedeem;
    }

    public boolean isAllowGstBonus() {
        return allowGstBonus;
    }

    @Override
    public String toString() {
        return "GSTRedeemPartialData{" +
                "textOnPendingRedeem='" + textOnPendingRedeem + '\'' +
                ", partialRedeemCancellationRatio=" + partialRedeemCancellationRatio +
                ", pendingRedeemAmount=" + pendingRedeemAmount +
                ", defaultSelectionForPartialRedeem='" + defaultSelectionForPartialRedeem + '\'' +
                ", allowGstBonus=" + allowGstBonus +
                ", noOfPendingRedeems=" + noOfPendingRedeems +
                '}';
    }
}
