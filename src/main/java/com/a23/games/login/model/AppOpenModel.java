/*
 * Gson model of one game's app-open entry, filled from the gameId, gameType, status and enabled
 * keys. Getters cover every field except gameType, and toString prints every field except enabled.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class AppOpenModel {

    @SerializedName("gameId")
    private int gameId;
    @SerializedName("gameType")
    private String gameType;
    @SerializedName("status")
    private boolean status;


    public int getGameId() {
        return gameId;
    }


    public boolean getStatus() {
        return this.status;
    }


    @Override
    public String toString() {
        return "AppOpenModel{" +
                "gameId=" + gameId +
                ", gameType='" + gameType + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Primitive boolean, so a reply without the enabled key reads as false; toString leaves it
     * out.
     */
    @SerializedName("enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
