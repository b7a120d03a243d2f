/*
 * Plain holder of device, app and user identifiers with string defaults. Getters return the public
 * fields directly. Setters exist only for userId, appVersion, appBuild, pushToken and deviceId, so
 * the other fields are changed by assigning them directly.
 */
package so.plotline.insights.Models;

public class DeviceInfo2 {
    public String userId = "";
    public String appVersion = "";
    /**
     * Held as a string, as is appVersionCode; no numeric parsing happens here.
     */
    public String appBuild = "0";
    public String sdkVersion = "4.3.3";
    public String deviceId = "";
    public String pushToken = "";
    public String platform = "Android";
    /**
     * Empty until assigned, since this class has no setter for it.
     */
    public String androidVersion = "";
    public String appVersionCode = "";
    public String deviceModel = "";
    public String deviceManufacturer = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppBuild() {
        return appBuild;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Alias of getPlatform: both return the platform field, so the two always agree.
     */
    public String getOs() {
        return platform;
    }

    /**
     * Alias of getSdkVersion, returning the same sdkVersion field.
     */
    public String getSdk() {
        return sdkVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }
}
