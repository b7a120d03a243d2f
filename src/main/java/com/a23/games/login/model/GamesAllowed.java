/*
 * Gson model of one game's allow decision: a game id, an allow flag, location configs and a
 * gameData map. Every field except gameId has a getter.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;
import com.rensalia.models.LocationUpdatedConfigs;

public class GamesAllowed {


    /**
     * gameId is package-private with no getter, so it is visible only to this package and in
     * toString.
     */
    @SerializedName("gameId")
    int gameId;
    @SerializedName("allow")
    boolean allow;


    public LocationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }


    public boolean isAllow() {
        return allow;
    }

    @SerializedName("locationUpdatedConfigs")
    private LocationUpdatedConfigs locationUpdatedConfigs;


    /**
     * toString leaves out gameData.
     */
    @Override
    public String toString() {
        return "GamesAllowed{" +
                "gameId=" + gameId +
                ", allow=" + allow +
                ", locationUpdatedConfigs=" + locationUpdatedConfigs +
                '}';
    }

    @SerializedName("gameData")
    private java.util.HashMap<String, String> gameData;

    public java.util.HashMap<String, String> getGameData() {
        return gameData;
    }
}
