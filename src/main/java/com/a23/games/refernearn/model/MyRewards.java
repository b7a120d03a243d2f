/*
 * Holds a rewards summary from JSON: the total bonus and successful invite count arrive as
 * strings, and bonusList carries the individual BonusList entries.
 */
package com.a23.games.refernearn.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRewards extends BaseResponce {

    @SerializedName("totalBonus")
    private String totalBonus;


    @SerializedName("successfulInvites")
    private String successfulInvites;


    @SerializedName("bonusList")
    private List<BonusList> bonusList;


    /**
     * BonusList declares no toString, so each entry in bonusList prints as its class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "MyRewards{" +
                "successfulInvites='" + successfulInvites + '\'' +
                ", totalBonus='" + totalBonus + '\'' +
                ", bonusList=" + bonusList +
                '}';
    }

}
