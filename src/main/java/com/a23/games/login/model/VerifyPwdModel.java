/*
 * Password-check payload holding the password, mobile and OTP as text, read or written by Gson, on
 * a BaseResponce base. Only the OTP has a setter, and toString labels itself VerifyPasswordModel.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class VerifyPwdModel extends BaseResponce {

    @SerializedName("password")
    public String password;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("otp")
    public String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        return "VerifyPasswordModel{" +
                "password='" + password + '\'' +
                ", mobile='" + mobile + '\'' +
                ", otp='" + otp + '\'' +
                '}';
    }
}
