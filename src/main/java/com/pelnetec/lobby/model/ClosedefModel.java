/*
 * Wraps the JSON array under closeDefs as a list of CloseGameModel, which is null when the key is
 * absent. toString prints each entry through CloseGameModel.toString.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClosedefModel implements UIModel {

    @SerializedName("closeDefs")
    public List<CloseGameModel> gameModels;

    public List<CloseGameModel> getGameModels() {
        return gameModels;
    }

    @Override
    public String toString() {
        return "ClosedefModel{" +
                "gameModels=" + gameModels +
                '}';
    }
}
