/*
 * Carries a cancel notice read by Gson: the JSON "type" value lands in message and "timer" in
 * timer. timer stays 0 when its key is absent.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class GameCancelModel {

    @SerializedName("type")
    public String message;
    @SerializedName("timer")
    public int timer;
    public int getTimer() {
        return timer;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public String toString() {
        return "LobbyRedirectModel{" +
                "timer=" + timer +
                ", message='" + message + '\'' +
                '}';
    }
}
