/*
 * Gson model of the stored preferences, which PreferenceHelper serializes whole under one key.
 * Field initializers supply the values that a fresh or partly stored model reads back, such as
 * rememberMe true and serverVersion noversion. invalidateSocialLogin, pkLbWinningsLastShown,
 * assetBundleVersion, pushPermissionShownCount, socketNettyFlag and calendarEventsForTourneys have
 * no accessors here, but Gson still writes and reads them through reflection.
 */
package com.a23.games.preferences;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class PreferenceModel {

    @SerializedName("userName")
    private String userName;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("token")
    private String token;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("a23Token")
    private String a23Token;

    /**
     * Defaults to true, so isRememberMe returns true until setRememberMe stores otherwise.
     */
    @SerializedName("rememberMe")
    private boolean rememberMe = true;

    @SerializedName("lastLoginType")
    private String lastLoginType;

    @SerializedName("password")
    private String password;

    @SerializedName("invalidateSocialLogin")
    private boolean invalidateSocialLogin = true;

    /**
     * Reads back as nodate until setLastLaunchDate stores a value.
     */
    @SerializedName("lastLaunchDate")
    private String lastLaunchDate = "nodate";

    /**
     * Reads back as noversion until setServerVersion stores a value.
     */
    @SerializedName("serverVersion")
    private String serverVersion = "noversion";

    @SerializedName("pkLbWinningsLastShown")
    private String pkLbWinningsLastShown = "nodate";

    @SerializedName("assetBundleVersion")
    private String assetBundleVersion;

    @SerializedName("pushPermissionShownCount")
    private int pushPermissionShownCount = 0;

    @SerializedName("socketNettyFlag")
    private boolean socketNettyFlag = true;

    /**
     * Starts as an empty list, so Gson writes an empty array for it instead of omitting it.
     */
    @SerializedName("calendarEventsForTourneys")
    private ArrayList<HashMap<String,String>> calendarEventsForTourneys = new ArrayList<HashMap<String, String>>();

    /**
     * Has no SerializedName, so Gson uses the field name sessionData as its JSON key; because it
     * is public, it can also be set directly.
     */
    public String sessionData;

    public String getA23Token() {
        return a23Token;
    }

    public String getSessionData() {
        return sessionData;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLastLaunchDate() {
        return lastLaunchDate;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getLastLoginType() {
        return lastLoginType;
    }

    public void setA23Token(String a23Token) {
        this.a23Token = a23Token;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLastLaunchDate(String lastLaunchDate) {
        this.lastLaunchDate = lastLaunchDate;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out sessionData, pkLbWinningsLastShown, assetBundleVersion,
        // pushPermissionShownCount and socketNettyFlag.
        return "PreferenceModel{" +
                "userName='" + userName +
                "'displayName='" + displayName + '\'' +
                ", token='" + token + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", a23Token='" + a23Token + '\'' +
                ", rememberMe=" + rememberMe +
                ", lastLoginType='" + lastLoginType + '\'' +
                ", password='" + password + '\'' +
                ", invalidateSocialLogin=" + invalidateSocialLogin +
                ", lastLaunchDate='" + lastLaunchDate + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", calenderEventsForTourney='" + calendarEventsForTourneys + '\'' +
                '}';
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLastLoginType(String lastLoginType) {
        this.lastLoginType = lastLoginType;
    }
}
