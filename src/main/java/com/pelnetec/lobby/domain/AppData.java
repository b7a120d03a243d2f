/*
 * Holds device and app details; only the API version, app version, version code and device id can
 * be set, and only the first three can be read back.
 */
package com.pelnetec.lobby.domain;

public class AppData {

    private String deviceManufactureName;
    private String deviceModel;
    private String deviceOSVersion;
    private String appVersion;
    private String apiVersion;
    /**
     * A long, not an int, so large version codes fit.
     */
    private long appVersionCode;
    private String ucid;
    private String udid;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * The device id is stored in the udid field.
     */
    public void setDeviceId(String deviceId) {
        this.udid = deviceId;
    }
}
