/*
 * Base for response models carrying message, error and statusCode. The fields are package-private,
 * so a subclass in this package, such as CancelRedeemResponseModel, reads statusCode directly
 * without a getter.
 */
package com.pelnetec.lobby.model;

import com.google.gson.annotations.SerializedName;

public class ErrorModel {

    @SerializedName("message")
    String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("error")
    String error;

    @SerializedName(value = "statusCode")
    String statusCode;
}
