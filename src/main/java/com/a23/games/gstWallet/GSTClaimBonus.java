/*
 * Holds the result of a GST bonus claim as Gson reads it, adding response and balance strings to
 * the fields of BaseResponce; balance stays text, so callers parse it before any arithmetic.
 */
package com.a23.games.gstWallet;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class GSTClaimBonus extends BaseResponce {

    @SerializedName("response")
    public String response ;
    @SerializedName("balance")
    public String balance ;

    @Override
    public String toString() {
        return "GSTClaimBonus{" +
                "response='" + response + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
