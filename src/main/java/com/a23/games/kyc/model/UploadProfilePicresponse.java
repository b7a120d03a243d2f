/*
 * Gson-mapped upload reply with its own statusCode and message, plus a nested ErrorModel under
 * "error". Unlike most models here, it does not extend BaseResponce; it imports ErrorModel only
 * for that field.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

public class UploadProfilePicresponse {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("message")
    private String message;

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

    @Override
    public String toString() {
        // error is printed through ErrorModel's toString.
        return "UploadProfilePicresponse{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
