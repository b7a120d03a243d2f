/*
 * Request body for fetching the menu, with a channel set through setChannel and a token field;
 * toString prints both values.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

public class HambergerMenuRequestModel {

    @SerializedName("channel")
    String channel;

    @SerializedName("token")
    String token;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "HambergerMenuRequestModel{" +
                "channel='" + channel + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
