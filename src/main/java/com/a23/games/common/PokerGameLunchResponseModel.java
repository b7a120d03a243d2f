/*
 * Holds a response parsed by Gson that adds a game URL, record id, location, IP, device, avatar
 * and player id to what it inherits from ErrorModel. Its own fields have no accessors, and
 * toString prints only gameUrl and playerId.
 */
package com.a23.games.common;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

public class PokerGameLunchResponseModel extends ErrorModel {
    @SerializedName("gameUrl")
    private String gameUrl;

    @SerializedName("_id")
    private String recordId;
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;

    @SerializedName("state")
    private String state;

    @SerializedName("ip")
    private String ip;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("avatar")
    private String avatar;

    /**
     * Boxed Integer, so it stays null when the key is absent, and toString then prints 'null'.
     */
    @SerializedName("playerId")

    private Integer playerId;

    @Override
    public String toString() {
        return "PokerGameLunchResponseModel{" +
                "gameUrl='" + gameUrl + '\'' +
                ", playerId='" +playerId+ '\'' +
                '}';
    }
}
