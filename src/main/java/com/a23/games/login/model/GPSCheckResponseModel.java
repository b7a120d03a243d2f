/*
 * Gson model of a GPS check answer: an allow flag, a state name, a gamesAbleToPlay string, a
 * LocationUpdatedConfigs object and a gameData map. Setters exist for allow, state, configs and
 * gameData, so the answer can also be built or adjusted in code.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;
import com.rensalia.models.LocationUpdatedConfigs;

public class GPSCheckResponseModel {

    /**
     * Primitive boolean, so a reply without the allow key reads as not allowed (false).
     */
    @SerializedName("allow")
    private boolean allow;

    @SerializedName("state")
    private String state;

    /**
     * gamesAbleToPlay has neither getter nor setter here.
     */
    @SerializedName("gamesAbleToPlay")
    private String gamesAbleToPlay;


    public LocationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }


    public String getState() {
        return state;
    }


    public boolean isAllow() {
        return allow;
    }


    public void setAllow(boolean allow) {
        this.allow = allow;
    }


    public void setLocationUpdatedConfigs(LocationUpdatedConfigs locationUpdatedConfigs) {
        this.locationUpdatedConfigs = locationUpdatedConfigs;
    }


    public void setState(String state) {
        this.state = state;
    }

    @SerializedName("locationUpdatedConfigs")
    private LocationUpdatedConfigs locationUpdatedConfigs;

    /** The per-game location results of the login answer (game id to "true"/"false"). */
    @SerializedName("gameData")
    private java.util.HashMap<String, String> gameData;

    /**
     * Returns the live map, null when the reply has no gameData; its values are strings, so
     * compare them as text.
     */
    public java.util.HashMap<String, String> getGameData() {
        return gameData;
    }

    public void setGameData(java.util.HashMap<String, String> gameData) {
        this.gameData = gameData;
    }
}
