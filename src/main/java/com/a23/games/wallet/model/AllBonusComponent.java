/*
 * One bonus option attached to an AddCashSuggetions tile, filled by Gson. The code, flag and
 * amount have getters; bonusExtraBonusComponent and bonusMaxAmount do not, so they show only in
 * toString or to code in this package.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class AllBonusComponent {

    @SerializedName("bonusCode")
    String bonusCode;

    @SerializedName("bonusExtraBonusComponent")
    String bonusExtraBonusComponent;

    @SerializedName("tileFlag")
    boolean tileFlag;

    @SerializedName("bonusMaxAmount")
    String bonusMaxAmount;

    /**
     * Kept as a String exactly as received, so an absent key gives null rather than zero.
     */
    @SerializedName("bonusAmount")
    String bonusAmount;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public boolean getTileFlag() {
        return tileFlag;
    }

    @Override
    public String toString() {
        return "AllBonusComponent{" +
                "bonusCode='" + bonusCode + '\'' +
                ", bonusExtraBonusComponent='" + bonusExtraBonusComponent + '\'' +
                ", tileFlag=" + tileFlag +
                ", bonusMaxAmount='" + bonusMaxAmount + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                '}';
    }
}
