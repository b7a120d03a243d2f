/*
 * Holds three lists of display strings for the total, GST and deposit amounts, filled by Gson from
 * the matching keys. A missing key leaves its list null, and each getter returns the stored list
 * itself rather than a copy, so a caller's changes show up in this object.
 */
package com.a23.games.gstWallet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GSTTextData {
    @SerializedName("totalAmountText")
    List<String> totalAmountText;
    @SerializedName("gstAmountText")
    List<String> gstAmountText;
    @SerializedName("depositAmountText")
    List<String> depositAmountText;

    public List<String> getDepositAmountText() {
        return depositAmountText;
    }

    public List<String> getGstAmountText() {
        return gstAmountText;
    }

    public List<String> getTotalAmountText() {
        return totalAmountText;
    }

    @Override
    public String toString() {
        return "GSTTextData{" +
                "totalAmountText=" + totalAmountText +
                ", gstAmountText=" + gstAmountText +
                ", depositAmountText=" + depositAmountText +
                '}';
    }
}
