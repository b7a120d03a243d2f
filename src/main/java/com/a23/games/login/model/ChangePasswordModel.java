/*
 * Request body for a password change: three public strings, serialized by Gson as currentPassword,
 * newPassword and confirmPassword and filled through setters. The class does not check that
 * newPassword equals confirmPassword.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordModel {
    @SerializedName("currentPassword")
    public String currentPassword;


    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }


    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }


    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }


    @Override
    public String toString() {
        return "ChangePasswordModel{" +
                "currentPassword='" + currentPassword + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", confirmPassword='" + confirmPassword + '\'' +
                '}';
    }

    /**
     * The public fields can also be set directly, bypassing the setters; both routes write the
     * same value.
     */
    @SerializedName("newPassword")
    public String newPassword;
    @SerializedName("confirmPassword")
    public String confirmPassword;
}
