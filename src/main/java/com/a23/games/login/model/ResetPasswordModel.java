/*
 * Write-only request body for resetting a password: token, password, confirmPassword, device_id,
 * channel, version and model. Each field is set through a setter and sent by Gson under its
 * serialized name. The class has no getters and no toString, and it does not check that password
 * and confirmPassword match.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordModel {
    /**
     * The token is sent exactly as passed to setToken; a request that never calls it leaves the
     * field null.
     */
    @SerializedName("token")
    private String token;


    public void setChannel(String channel) {
        this.channel = channel;
    }


    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public void setModel(String model) {
        this.model = model;
    }


    public void setPassword(String password) {
        this.password = password;
    }


    public void setToken(String token) {
        this.token = token;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    @SerializedName("password")
    private String password;


    @SerializedName("confirmPassword")
    private String confirmPassword;

    /**
     * Serialized under the snake-case key device_id, the same key LoginDetailsModel uses.
     */
    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("version")
    private String version;

    @SerializedName("model")
    private String model;
}
