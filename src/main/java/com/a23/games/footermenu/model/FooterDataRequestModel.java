/*
 * Request body with channel and token, but only channel has a setter. FooterService logs it as
 * JSON, while the network call itself reads the channel from the app config.
 */
package com.a23.games.footermenu.model;

import com.google.gson.annotations.SerializedName;

public class FooterDataRequestModel
{
    @SerializedName("channel")
    String channel;

    @SerializedName("token")
    String token;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "FooterDataRequestModel{" +
                "channel='" + channel + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
