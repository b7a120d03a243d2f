/*
 * Holds a request parsed by Gson from JSON, covering downloads, sharing, events, screen state and
 * a free-form data object. There are no getters, so the private fields are read only by reflection
 * such as Gson's or by toString, and the package-private ones by same-package code.
 */
package com.a23.games.common;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ThirdPartyCallbacksRequest {
    @SerializedName("type")
    String type;
    @SerializedName("token")
    String token;

    @SerializedName("dataMap")
    String dataMap;

    @SerializedName("dataSrc")
    String dataSrc;

    @SerializedName("downloadUrl")
    String downloadUrl;

    /**
     * The field view maps to the JSON key spelled viwe, so the payload must use that exact key.
     */
    @SerializedName("viwe")
    String view;

    @SerializedName("url")
    private String url;

    @SerializedName("eventName")
    String eventName;

    @SerializedName("kind")
    private String kind;

    @SerializedName("eventProperties")
    private HashMap<String, Object> eventProperties;

    /**
     * Kept as a raw JsonObject tree, so any nested shape parses without a matching class.
     */
    @SerializedName("data")
    private JsonObject data;

    @SerializedName("currentScreen")
    private String currentScreen;

    @SerializedName("show")
    private String show;

    /**
     * Primitive boolean, so a missing isOpened key leaves false, which looks the same as an
     * explicit false.
     */
    @SerializedName("isOpened")
    private boolean opened;

    @SerializedName("strength")
    private String strength;

    /**
     * The int defaults to 0 when the key is absent, and a non-numeric value makes Gson fail the
     * whole parse.
     */
    @SerializedName("tablecount")
    private int tableCount;



    @SerializedName("message")
    private String message;

    @SerializedName("request")
    private String request;

    @SerializedName("shareMessage")
    private String shareMessage;

    @SerializedName("from")
    private String from;
    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("dataurl")
    private String dataUrl;

    /**
     * Wraps every value in quotes, including the boolean, int and map, and uses the labels viwe,
     * isopened and tablecount.
     */
    @Override
    public String toString() {
        return "ThirdPartyCallbacksRequest{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", viwe='" + view + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", dataMap='" + dataMap + '\'' +
                ", dataSrc='" + dataSrc + '\'' +
                ", kind='" + kind + '\'' +
                ", url='" + url + '\'' +
                ", eventName='" + eventName + '\'' +
                ", eventProperties='" + eventProperties + '\'' +
                ", data='" + data + '\'' +
                ", currentScreen='" + currentScreen + '\'' +
                ", isopened='" + opened + '\'' +
                ", strength='" + strength + '\'' +
                ", message='" + message + '\'' +
                ", show='" + show + '\'' +
                ", tablecount='" + tableCount + '\'' +
                '}';
    }
}
