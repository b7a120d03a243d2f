/*
 * Holds the server's reply to cancelling part of a pending redeem, filled by Gson from the key
 * named on each field. Amounts arrive in mixed forms: gstAmtSaved and totalCancelledRedeemAmt are
 * strings, while remainingAmount is a double that reads 0.0 when its key is missing. Only the
 * saved-GST text, remaining amount, status and total cancelled amount have getters; the other
 * texts are package-private fields and appear in toString.
 */
package com.a23.games.gstWallet;

import com.google.gson.annotations.SerializedName;

public class PartialRedeemCancellationData {

    @SerializedName("message")
    String message ;
    @SerializedName("status")
    String status ;
    @SerializedName("gstAmtSaved")
    String gstAmtSaved ;
    @SerializedName("totalCancelledRedeemAmt")
    String totalCancelledRedeemAmt ;
    @SerializedName("gstSavedText")
    String gstSavedText ;
    @SerializedName("continueToAC")
    String continueToAC ;
    @SerializedName("addWalletText")
    String addWalletText ;
    @SerializedName("popUpRightSideButtonText")
    String popUpRightSideButtonText ;
    @SerializedName("cancellationMessage")
    String cancellationMessage ;
    /**
     * The only numeric field; a response without it cannot be told apart from one with zero
     * remaining.
     */
    @SerializedName("remainingAmount")
    double remainingAmount ;

    public String getGstSavedText() {
        return gstSavedText;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalCancelledRedeemAmt() {
        return totalCancelledRedeemAmt;
    }

    @Override
    public String toString() {
        return "PartialRedeemCancellationData{" +
                "message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", gstAmtSaved='" + gstAmtSaved + '\'' +
                ", totalCancelledRedeemAmt='" + totalCancelledRedeemAmt + '\'' +
                ", gstSavedText='" + gstSavedText + '\'' +
                ", continueToAC='" + continueToAC + '\'' +
                ", addWalletText='" + addWalletText + '\'' +
                ", popUpRightSideButtonText='" + popUpRightSideButtonText + '\'' +
                ", cancellationMessage='" + cancellationMessage + '\'' +
                ", remainingAmount=" + remainingAmount +
                '}';
    }
}
