/*
 * Common envelope Gson fills from a server reply: a status code as text, a nested ErrorModel, a
 * message, a game URL and a gv code. LoginAckModel, LoginDetailsModel and PseudoBonusModel extend
 * it, so each of them carries these five fields too.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponce {
    /**
     * statusCode is a String, so compare it with equals against text codes, and expect null when
     * the key is missing.
     */
    @SerializedName("statusCode")
    public String statusCode;
    /**
     * error is null unless the reply has an error object, so check it before calling ErrorModel
     * getters.
     */
    @SerializedName("error")
    public ErrorModel error;

    public ErrorModel getError() {
        return error;
    }

    @SerializedName("message")
    public String message;
    @SerializedName("gameUrl")
    public String gameUrl;
    @SerializedName("gvCode")
    public String gvCode;


    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "BaseResponce{" +
                "statusCode='" + statusCode + '\'' +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                ", gvCode='" + gvCode + '\'' +
                '}';
    }

}
