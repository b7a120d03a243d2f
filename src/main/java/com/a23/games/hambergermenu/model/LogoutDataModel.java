/*
 * Holds the logout reply: a status code kept as a string, a message and an ErrorModel, each filled
 * by Gson and exposed through a getter.
 */
package com.a23.games.hambergermenu.model;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

public class LogoutDataModel {


    @SerializedName("statusCode")
    String statusCode;

    @SerializedName("message")
    String message;

    @SerializedName("error")
    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Builds the error part from ErrorModel's own toString and wraps it in quotes.
     */
    @Override
    public String toString() {
        return "LogoutDataModel{" +
                "message='" + message + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
