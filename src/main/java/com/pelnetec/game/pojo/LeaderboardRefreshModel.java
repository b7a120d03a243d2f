/*
 * Gson target holding "lbDetailsMap", a map from string keys to long values; it is null when that
 * key is absent.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LeaderboardRefreshModel {
    @SerializedName("lbDetailsMap")
    private HashMap<String, Long> lbDetailsMap;

    public HashMap<String, Long> getLbDetailsMap() {
        return lbDetailsMap;
    }
}
