/*
 * Holds a message and an amount as Strings filled by Gson; LevelDetails returns one from
 * getSlabUpSellMsgObj. Both getters return null when their key is missing.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class BonusUpsellObject {

    @SerializedName("upsellMsg")
    String upsellMsg;

    @SerializedName("upsellAmount")
    String upsellAmount;

    public String getUpsellAmount() {
        return upsellAmount;
    }

    public String getUpsellMsg() {
        return upsellMsg;
    }

    @Override
    public String toString() {
        return "BonusUpsellObject{" +
                "upsellMsg='" + upsellMsg + '\'' +
                ", upsellAmount='" + upsellAmount + '\'' +
                '}';
    }
}
