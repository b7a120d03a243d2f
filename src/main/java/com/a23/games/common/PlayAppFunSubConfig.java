/*
 * Describes one entry of the funGames list in PlayAppConfig, with a numeric game id, a game type
 * string and a boolean status; toString prints all three.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

public class PlayAppFunSubConfig {
    @SerializedName("gameId")
    public int gameId;
    @SerializedName("gameType")
    public String gameType;
    /**
     * Gson leaves status false when the key is absent.
     */
    @SerializedName("status")
    public boolean status;

    @Override
    public String toString() {
        return "PlayAppFunSubConfig{" +
                "gameId=" + gameId +
                ", gameType='" + gameType + '\'' +
                ", status=" + status +
                '}';
    }
}
