/*
 * Gson binds the JSON keys userId, type and bonusAmount to these fields, with bonusAmount going
 * into releasedBonusAmount as an int. Only that amount has a getter, and toString prints all three
 * fields.
 */
package com.pelnetec.lobby.pojo.lobby;

import com.google.gson.annotations.SerializedName;

/**
 * A class to hold Released Bonus details.
 */
public class ReleasedBonusDetails {
    @SerializedName("userId")
    private String userId;
    @SerializedName("type")
    private String type;
    @SerializedName("bonusAmount")
    private int releasedBonusAmount;

    public int getReleasedBonusAmount() {
        return releasedBonusAmount;
    }

    @Override
    public String toString() {
        return "ReleasedBonusDetails{" + "userId='" + userId + '\'' + ", type='" + type + '\'' + ", releasedBonusAmount="
                + releasedBonusAmount + '}';
    }
}
