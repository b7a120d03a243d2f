/*
 * Holds GST settings for adding cash, returned by AddCashResponseModel.getGstData(). Gson fills a
 * mode, a percentage as a double, message and bonus strings, a nested GstBonusData and a
 * GSTTextData. gstMode and gstPercentageValue are private, while most other fields are also
 * public, so code may read those either directly or through getters. gstBonusMsg and gstBonusName
 * have no getter.
 */
package com.a23.games.wallet.model;

import com.a23.games.gstWallet.GSTTextData;
import com.google.gson.annotations.SerializedName;

public class GSTData {

    @SerializedName("gstMode")
    private String gstMode;

    /**
     * A double read from JSON, so a whole number such as 5 reads as 5.0, and String.valueOf prints
     * it with the trailing .0.
     */
    @SerializedName("gstPercentageValue")
    private double gstPercentageValue;

    @SerializedName("gstInfoMsg")
    public String gstInfoMsg;

    @SerializedName("gstBonusCode")
    public String gstBonusCode;

    @SerializedName("purchaseAmountEditFlag")
    public boolean purchaseAmountEditFlag;

    @SerializedName("gstBonusData")
    public GstBonusData gstBonusData;

    @SerializedName("gstSegment")
    public String gstSegment;

    @SerializedName("gstBonusDataOnAddCashPage")
    public boolean gstBonusDataOnAddCashPage;

    @SerializedName("gstBonusMsg")
    public String gstBonusMsg;

    @SerializedName("gstBonusName")
    public String gstBonusName;

    @SerializedName("gstTextDataOnAddCashPage")
    public GSTTextData gstTextDataOnAddCashPage;



    public String getGstBonusCode() {
        return gstBonusCode;
    }

    public GstBonusData getGstBonusData() {
        return gstBonusData;
    }

    public String getGstInfoMsg() {
        return gstInfoMsg;
    }

    public String getGstMode() {
        return gstMode;
    }

    public double getGstPercentageValue() {
        return gstPercentageValue;
    }

    public String getGstSegment() {
        return gstSegment;
    }

    public GSTTextData getGstTextDataOnAddCashPage() {
        return gstTextDataOnAddCashPage;
    }

    public boolean getGstBonusDataOnAddCashPage() {
        return gstBonusDataOnAddCashPage;
    }

    public boolean getPurchaseAmountEditFlag() {
        return purchaseAmountEditFlag;
    }

    /**
     * Prints every field declared above it but not upfront or totalAmountText, which come after
     * it.
     */
    @Override
    public String toString() {
        return "GSTData{" +
                "gstMode='" + gstMode + '\'' +
                ", gstPercentageValue=" + gstPercentageValue +
                ", gstInfoMsg='" + gstInfoMsg + '\'' +
                ", gstBonusCode='" + gstBonusCode + '\'' +
                ", purchaseAmountEditFlag=" + purchaseAmountEditFlag +
                ", gstBonusData=" + gstBonusData +
                ", gstSegment='" + gstSegment + '\'' +
                ", gstBonusDataOnAddCashPage=" + gstBonusDataOnAddCashPage +
                ", gstBonusMsg='" + gstBonusMsg + '\'' +
                ", gstBonusName='" + gstBonusName + '\'' +
                ", gstTextDataOnAddCashPage=" + gstTextDataOnAddCashPage +
                '}';
    }

    /**
     * Private with an is-prefixed getter, unlike the get-prefixed getters above; false when the
     * key is absent.
     */
    @SerializedName("upfront")
    private boolean upfront;

    public boolean isUpfront() {
        return upfront;
    }

    /**
     * Null when the key is absent, so callers must check it before showing it.
     */
    @SerializedName("totalAmountText")
    private String totalAmountText;

    public String getTotalAmountText() {
        return totalAmountText;
    }
}
