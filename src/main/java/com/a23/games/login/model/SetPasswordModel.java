/*
 * Request body for setting a password. It is filled through setters only and written to JSON by
 * Gson under the annotated keys. Nothing here checks that newPassword and confirmPassword match or
 * that any field is set, so unset fields stay null.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class SetPasswordModel {

    @SerializedName("channel")
    private String channel;
    @SerializedName("confirmPassword")
    private String confirmPassword;

    @SerializedName("newPassword")
    private String newPassword;

    @SerializedName("otp")
    private String otp;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @SerializedName("password")
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
