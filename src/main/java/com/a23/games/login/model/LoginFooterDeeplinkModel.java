/*
 * Gson model of a banner's deep link with type, url and deeplinkUrl. Getters expose url and
 * deeplinkUrl, and toString prints type and url under the label DeeplinkModel.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginFooterDeeplinkModel {
    @SerializedName("url")
    public String url;


    public String getUrl() {
        return url;
    }


    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "DeeplinkModel{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * deeplinkUrl is a separate key from url, and toString does not show it.
     */
    @SerializedName("deeplinkUrl")
    private String deeplinkUrl;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
