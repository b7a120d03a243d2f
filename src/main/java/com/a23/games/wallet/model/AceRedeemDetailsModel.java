/*
 * Gson fills the four fields of this class from their JSON keys, and
 * BonusResponse.aceRedeemDetails holds a list of these objects. Every field is private and has no
 * getter, so the values can be read only through toString or reflection.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class AceRedeemDetailsModel {

    @SerializedName("bonusCode_sk")
    private String bonusCodeSk;
    @SerializedName("instantCash")
    private int instantCash;
    @SerializedName("minAddcashAmount")
    private int minAddcashAmount;
    @SerializedName("redeemAcePoints")
    private int redeemAcePoints;

    @Override
    public String toString() {
        return "AceRedeemDetailsModel{" +
                "bonusCode_sk='" + bonusCodeSk + '\'' +
                ", instantCash=" + instantCash +
                ", minAddcashAmount=" + minAddcashAmount +
                ", redeemAcePoints=" + redeemAcePoints +
                '}';
    }
}
