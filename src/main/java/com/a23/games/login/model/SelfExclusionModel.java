/*
 * Holds one self-exclusion entry read from JSON by Gson: the game type, day count, start and
 * expiry stamps, and a message, all kept as text. The "msg" key fills the message field, and
 * toString prints it back under that key.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class SelfExclusionModel {
    @SerializedName("gameType")
    public String gameType;
    @SerializedName("days")
    public String days;
    @SerializedName("exclusionAt")
    public String exclusionAt;
    @SerializedName("exclusionExpiry")
    public String exclusionExpiry;
    @SerializedName("msg")
    public String message;

    @Override
    public String toString() {
        return "SelfExclusionModel{" +
                "gameType='" + gameType + '\'' +
                ", days='" + days + '\'' +
                ", exclusionAt='" + exclusionAt + '\'' +
                ", exclusionExpiry='" + exclusionExpiry + '\'' +
                ", msg='" + message + '\'' +
                '}';
    }
}
