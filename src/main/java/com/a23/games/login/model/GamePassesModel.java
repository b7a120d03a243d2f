/*
 * Gson model of a game-pass reply: a userId and a rummy JsonArray left unparsed, with only the
 * array exposed through a getter.
 */
package com.a23.games.login.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class GamePassesModel {
    public JsonArray getRummy() {
        return rummy;
    }

    @SerializedName("userId")
    private String userId;


    @SerializedName("rummy")
    private JsonArray rummy;
}
