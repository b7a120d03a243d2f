/*
 * Holds one time-out entry read from JSON by Gson: game type, day count, start and expiry stamps
 * and a message, all as text. It has the same shape as SelfExclusionModel with timeOut keys, and
 * "msg" fills message.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class TimeOutModel {
    @SerializedName("gameType")
    public String gameType;
    @SerializedName("days")
    public String days;
    @SerializedName("timeOutAt")
    public String timeOutAt;
    @SerializedName("timeOutExpiry")
    public String timeOutExpiry;
    @SerializedName("msg")
    public String message;

    @Override
    public String toString() {
        return "TimeOutModel{" +
                "gameType='" + gameType + '\'' +
                ", days='" + days + '\'' +
                ", timeOutAt='" + timeOutAt + '\'' +
                ", timeOutExpiry='" + timeOutExpiry + '\'' +
                ", msg='" + message + '\'' +
                '}';
    }
}
