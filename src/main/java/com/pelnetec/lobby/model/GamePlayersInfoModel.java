/*
 * Gson target that reads the playersStatus array into playersInfo; the list is null when that key
 * is absent.
 */
package com.pelnetec.lobby.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamePlayersInfoModel {

    public List<PlayersInfo> getPlayersInfo() {
        return playersInfo;
    }

    @SerializedName("playersStatus")
    private List<PlayersInfo> playersInfo;
}
