/*
 * Pairs a message with an amount, both Strings that Gson fills from bonusErrorMsg and
 * bonusErrorAmount. There are no setters, and either getter returns null when its key is missing
 * from the JSON.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class BonusErrorObject {

    @SerializedName("bonusErrorMsg")
    String bonusErrorMsg;

    @SerializedName("bonusErrorAmount")
    String bonusErrorAmount;

    public String getBonusErrorAmount() {
        return bonusErrorAmount;
    }

    public String getBonusErrorMsg() {
        return bonusErrorMsg;
    }

    @Override
    public String toString() {
        return "BonusErrorObject{" +
                "bonusErrorMsg='" + bonusErrorMsg + '\'' +
                ", bonusErrorAmount='" + bonusErrorAmount + '\'' +
                '}';
    }
}
