/*
 * Holds bonus totals that Gson reads on top of BaseResponce: instant and locked bonus amounts as
 * doubles, a list of wager release ratio strings and an expiry string. A missing total defaults to
 * 0.0. expiryAt has no getter and, within this class, is reached only through toString.
 */
package com.a23.games.gstWallet;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginSdata extends BaseResponce {

    @SerializedName("totalInstantBonus")
    public double totalInstantBonus;
    @SerializedName("totalLockedBonus")
    public double totalLockedBonus;
    @SerializedName("wagerReleaseRatio")
    public List<String> wagerReleaseRatio;
    @SerializedName("expiryAt")
    private String expiryAt;

    public double getTotalInstantBonus() {
        return totalInstantBonus;
    }

    public double getTotalLockedBonus() {
        return totalLockedBonus;
    }

    @Override
    public String toString() {
        return "LoginSdata{" +
                "totalInstantBonus=" + totalInstantBonus +
                ", totalLockedBonus=" + totalLockedBonus +
                ", wagerReleaseRatio=" + wagerReleaseRatio +
                ", expiryAt='" + expiryAt + '\'' +
                '}';
    }
}
