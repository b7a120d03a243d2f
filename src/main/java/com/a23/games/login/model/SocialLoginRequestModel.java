/*
 * Request body for social sign-in: an idToken with platform, device and app data, an optional
 * mobile and OTP, and referral and channel values, filled through setters and written by Gson
 * under the annotated keys. The flags link and sendOtp are boxed, so they can be left null. Read
 * access is limited to the mobile, screen name, send-OTP flag, link state and social type.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class SocialLoginRequestModel {
    @SerializedName("idToken")
    private String idToken;
    @SerializedName("platform")
    private String platform;
    /**
     * Boxed so it can stay unset; isLinkAccount counts null as false.
     */
    @SerializedName("link")
    private Boolean link;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("otp")
    private String otp;
    /**
     * Written under the JSON key device_id, not deviceId.
     */
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("referalCode")
    private String referalCode;
    @SerializedName("screenName")
    private String screenName;
    @SerializedName("socialType")
    private String socialType;
    @SerializedName("referBy")
    private String referBy;
    /**
     * Boxed; left null unless setSendOtp is called with a value.
     */
    @SerializedName("sendOtp")
    private Boolean sendOtp;
    @SerializedName("token")
    private String token;
    @SerializedName("channel")
    private String channel;
    @SerializedName("version")
    private String version;
    @SerializedName("model")
    private String model;

    public String getMobile() {
        return mobile;
    }
    public String getScreenName() {
        return screenName;
    }

    /**
     * Can return null, so a caller that unboxes it into a boolean must check first.
     */
    public Boolean getSendOtp() {
        return sendOtp;
    }
    /** True when setLink(true) was called (linking a social account to an existing one). */
    public boolean isLinkAccount() {
        // Boolean.TRUE.equals gives false for both null and FALSE without unboxing, so an unset
        // link never throws.
        return Boolean.TRUE.equals(link);
    }

    public String getSocialType() {
        return socialType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setLink(Boolean link) {
        this.link = link;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSendOtp(Boolean sendOtp) {
        this.sendOtp = sendOtp;
    }


    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Boxed flags print as true, false or null; sendOtp is wrapped in quotes while link is
        // not.
        return "SocialLoginRequestModel{" +
                "idToken='" + idToken + '\'' +
                ", platform='" + platform + '\'' +
                ", link=" + link +
                ", mobile='" + mobile + '\'' +
                ", otp='" + otp + '\'' +
                ", device_id='" + deviceId + '\'' +
                ", referalCode='" + referalCode + '\'' +
                ", screenName='" + screenName + '\'' +
                ", socialType='" + socialType + '\'' +
                ", referBy='" + referBy + '\'' +
                ", sendOtp='" + sendOtp + '\'' +
                ", token='" + token + '\'' +
                ", channel='" + channel + '\'' +
                ", version='" + version + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
