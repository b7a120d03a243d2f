/*
 * Gson-mapped reply with newState, statusCode and message as public fields. It does not extend
 * BaseResponce, so it declares its own statusCode and message.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

public class NewStateModel {

    /**
     * newState has no getter and is read directly as a public field.
     */
    @SerializedName("newState")
    public String newState;

    @SerializedName("statusCode")
    public String statusCode;

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return "NewStateModel{" +
                "newState='" + newState + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
