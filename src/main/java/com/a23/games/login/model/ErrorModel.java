/*
 * Gson model of the error object nested in BaseResponce. It holds status code, message, error,
 * errorNo, top position and title as strings, plus versionInfo kept as a raw JsonObject. The class
 * has no setters, so the fields get their values only from deserialization, and each has a getter.
 */
package com.a23.games.login.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @SerializedName("statusCode")
    String statusCode;
    @SerializedName("message")
    String message;
    @SerializedName("error")
    String error;
    @SerializedName("topPosition")
    String topPosition;

    public String getError() {
        return error;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTopPosition() {
        return topPosition;
    }

    /**
     * versionInfo stays unparsed: callers read its keys themselves and get null when the reply has
     * no versionInfo.
     */
    public JsonObject getVersionInfo() {
        return versionInfo;
    }

    @SerializedName("errorNo")
    String errorNo;
    @SerializedName("versionInfo")
    private JsonObject versionInfo;

    /**
     * toString prints six fields but leaves out title.
     */
    @Override
    public String toString() {
        return "ErrorModel{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                ", topPosition='" + topPosition + '\'' +
                ", errorNo='" + errorNo + '\'' +
                ", versionInfo='" + versionInfo + '\'' +
                '}';
    }

    @SerializedName("title")
    String title;

    public String getTitle() {
        return title;
    }
}
