/*
 * Holds one bonus description read by Gson. Codes, percents, value, purchase amount and end date
 * are strings, claimValidity is an int, and a map holds WagerReleaseRatio objects. No getters are
 * declared, so the values reach other code only through toString.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PurhcasePRbonus {
    @SerializedName("wagerBonusPercent")
    private String wagerBonusPercent;

    @SerializedName("bonusCode")
    private String bonusCode;

    @SerializedName("recomender")
    private String recomender;

    @SerializedName("bonusValue")
    private String bonusValue;

    @SerializedName("instantBonusPercent")
    private String instantBonusPercent;

    @SerializedName("purchaseAmount")
    private String purchaseAmount;

    /**
     * Each key of the JSON object becomes a map key. For example,
     * {"a":{"wagerRatio":2,"wagerReleaseRatio":1}} yields one entry "a" mapped to a
     * WagerReleaseRatio holding 2 and 1.
     */
    @SerializedName("wagerReleaseRatio")
    private HashMap<String, WagerReleaseRatio> wagerReleaseRatio;

    @SerializedName("bonusEndDate")
    private String bonusEndDate;

    /**
     * Primitive int, so a missing key gives 0 and a value such as 3.5 makes parsing fail.
     */
    @SerializedName("claimValidity")
    private int claimValidity;

    @Override
    public String toString() {
        return "PurhcasePRbonus{" +
                "wagerBonusPercent='" + wagerBonusPercent + '\'' +
                ", bonusCode='" + bonusCode + '\'' +
                ", recomender='" + recomender + '\'' +
                ", bonusValue='" + bonusValue + '\'' +
                ", instantBonusPercent='" + instantBonusPercent + '\'' +
                ", purchaseAmount='" + purchaseAmount + '\'' +
                ", wagerReleaseRatio=" + wagerReleaseRatio +
                ", bonusEndDate='" + bonusEndDate + '\'' +
                ", claimValidity=" + claimValidity +
                "}";
    }
}
