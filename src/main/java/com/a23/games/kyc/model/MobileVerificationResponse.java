/*
 * Adds an "errorCode" and a "mobile" string to BaseResponce's fields; both are read only through
 * their getters and are null when their keys are absent.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;

public class MobileVerificationResponse extends BaseResponce {

    @com.google.gson.annotations.SerializedName("errorCode")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    @com.google.gson.annotations.SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }


}
