/*
 * Adds an "errorCode" string, read by getErrorCode, to the fields inherited from BaseResponce.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;

public class EmailVerificationResponse extends BaseResponce{

    @com.google.gson.annotations.SerializedName("errorCode")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
