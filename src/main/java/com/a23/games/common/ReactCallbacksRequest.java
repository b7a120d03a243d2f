/*
 * Carries a request parsed by Gson from one flat JSON object whose optional keys cover token,
 * redeem, cash, event-tracking and navigation data. Each field maps to the JSON key in its
 * annotation, so renaming a field is harmless but changing a key string stops that value from
 * being read. Keys missing from the JSON leave their fields null, so every getter can return null.
 * Getters hand back the stored references.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ReactCallbacksRequest {

    @SerializedName("type")
    String type;

    @SerializedName("token")
    String token;

    /**
     * The value= form maps the same way as the shorter annotation does, and the key here is
     * lowercase tokentype.
     */
    @SerializedName(value = "tokentype")
    String tokenType;

    @SerializedName("channeltype")
    String channelType;

    @SerializedName("from")
    String from;

    /**
     * requestId and Request_ID are distinct keys that fill separate fields, and neither falls back
     * to the other when missing.
     */
    @SerializedName("requestId")
    String requestId;

    /**
     * Amounts arrive as text and nothing here parses or checks them, so callers convert them and
     * handle blank or malformed values.
     */
    @SerializedName("redeemAmount")
    String redeemAmount;

    @SerializedName("redeemOption")
    String redeemOption;

    @SerializedName("action")
    String action;

    @SerializedName("Request_ID")
    String requestIdAlt;

    @SerializedName("amount")
    String amount;
    @SerializedName("message")
    String message;
    @SerializedName("cameFrom")
    private String cameFrom;

    @SerializedName("enabledDays")
    private String enabledDays;
    @SerializedName("numberOrEmail")
    private String numberOrEmail;
    @SerializedName("downloadUrl")
    String downloadUrl;
    @SerializedName("eventName")
    String eventName;

    @SerializedName("screenName")
    String screenName;

    /**
     * The capitalised keys Game, Location, GameTabType and GID must match the JSON exactly,
     * because Gson matches keys case-sensitively.
     */
    @SerializedName("Game")
    String game;

    @SerializedName("Location")
    String location;

    @SerializedName("GameTabType")
    String gameTabType;

    @SerializedName("GID")
    String gid;

    @SerializedName("addCashAmount")
    String addCashAmount;

    @SerializedName("walletBalance")
    String walletBalance;

    /**
     * Free-form JSON object. With an Object value type, Gson fills nested objects as maps and
     * numbers as Double, so callers must cast to match.
     */
    @SerializedName("rstsData")
    HashMap<String,Object> rstsData;


    @SerializedName("clickLocation")
    String clickLocation;

    /**
     * Parsed the same way as rstsData. getEventProperties returns this same map, so a caller's
     * edits change what toString prints later.
     */
    @SerializedName("eventProperties")
    private HashMap<String, Object> eventProperties;

    public String getAction() {
        return action;
    }

    public String getAmount() {
        return amount;
    }

    public String getCameFrom()
    {
        return cameFrom;
    }

    public String getClickLocation() {
        return clickLocation;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public HashMap<String, Object> getEventProperties() {
        return eventProperties;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public String getNumberOrEmail() {
        return numberOrEmail;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public String getRedeemOption() {
        return redeemOption;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestIdAlt() {
        return requestIdAlt;
    }

    public HashMap<String, Object> getRstsData() {
        return rstsData;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getType() {
        return type;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    @Override
    public String toString() {
        // Prints all 27 fields under their JSON key labels, in declaration order except
        // numberOrEmail, which comes last. Maps print through HashMap's own toString.
        return "ReactCallbacksRequest{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", tokentype='" + tokenType + '\'' +
                ", channeltype='" + channelType + '\'' +
                ", from='" + from + '\'' +
                ", requestId='" + requestId + '\'' +
                ", redeemAmount='" + redeemAmount + '\'' +
                ", redeemOption='" + redeemOption + '\'' +
                ", action='" + action + '\'' +
                ", Request_ID='" + requestIdAlt + '\'' +
                ", amount='" + amount + '\'' +
                ", message='" + message + '\'' +
                ", cameFrom='" + cameFrom + '\'' +
                ", enabledDays='" + enabledDays + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", eventName='" + eventName + '\'' +
                ", screenName='" + screenName + '\'' +
                ", Game='" + game + '\'' +
                ", Location='" + location + '\'' +
                ", GameTabType='" + gameTabType + '\'' +
                ", GID='" + gid + '\'' +
                ", addCashAmount='" + addCashAmount + '\'' +
                ", walletBalance='" + walletBalance + '\'' +
                ", rstsData=" + rstsData +
                ", clickLocation='" + clickLocation + '\'' +
                ", eventProperties=" + eventProperties +
                ", NumberOrEmail='" + numberOrEmail + '\'' +
                '}';
    }
}
