/*
 * Gson-mapped reply with a nested Payload plus service, request id, event and error fields. Only
 * error and payload have getters, so the other fields are visible only through toString.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

public class DortarixResponse {
    @SerializedName("payload")
    private Payload payload;

    @SerializedName("service")
    private String service;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("error")
    private String error;

    @SerializedName("event")
    private String event;


    public String getError() {
        return error;
    }

    public Payload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // Payload is concatenated through its own toString, so its four fields appear nested
        // inside this text.
        return "ClassPojo [payload = " + payload + ", service = " + service + ", requestId = " + requestId + ", errorMessage = " + errorMessage + ", errorCode = " + errorCode + ", error = " + error + ", event = " + event + "]";
    }
}
