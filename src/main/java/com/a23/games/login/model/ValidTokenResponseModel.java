/*
 * Response that Gson reads for a token check: a game's configuration (variants, snapshots,
 * platforms, icons, player counts, blocked states, GPS checks and description) plus an error
 * object. Only the error has a getter. The other fields are package-private, so only code in this
 * package or toString can read them.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidTokenResponseModel {
    /**
     * No element type is given, so Gson fills these lists with maps, lists, strings, Doubles or
     * Booleans.
     */
    @SerializedName("gameVariant")
    List<Object> gameVariants;
    /**
     * The JSON key is spelled gameSanpshots, and Gson matches key names exactly, so only that
     * spelling fills this field.
     */
    @SerializedName("gameSanpshots")
    List<String> gameSnapshots;
    @SerializedName("locationCheck")
    boolean locationCheck;
    @SerializedName("developerName")
    String developerName;
    @SerializedName("platform")
    List<String> platform;
    /**
     * Kept as text, not a boolean, so the caller decides how to read its value.
     */
    @SerializedName("isCashGame")
    String isCashGame;
    @SerializedName("howToplay")
    String howToPlay;
    @SerializedName("gameType")
    String gameType;
    @SerializedName("gameId")
    String gameId;
    @SerializedName("gameIcon1")
    String gameIcon1;
    @SerializedName("gameIcon2")
    String gameIcon2;
    @SerializedName("playerVariant")
    List<Integer> playerVariants;
    @SerializedName("blockedStates")
    List<String> blockedStates;
    @SerializedName("gpsChecks")
    List<Object> gpsChecks;
    @SerializedName("description")
    String description;
    @SerializedName("error")
    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }

    @Override
    public String toString() {
        // Labels the output GameConfigResponseModel and uses the JSON key names; the error prints
        // through ErrorModel's toString, or as 'null' when absent.
        return "GameConfigResponseModel{" +
                "gameVariant=" + gameVariants +
                ", gameSanpshots=" + gameSnapshots +
                ", locationCheck=" + locationCheck +
                ", developerName='" + developerName + '\'' +
                ", platform=" + platform +
                ", isCashGame='" + isCashGame + '\'' +
                ", howToplay='" + howToPlay + '\'' +
                ", gameType='" + gameType + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gameIcon1='" + gameIcon1 + '\'' +
                ", gameIcon2='" + gameIcon2 + '\'' +
                ", playerVariant=" + playerVariants +
                ", blockedStates=" + blockedStates +
                ", gpsChecks=" + gpsChecks +
                ", description='" + description + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
