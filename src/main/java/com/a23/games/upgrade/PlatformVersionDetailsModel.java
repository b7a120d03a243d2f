/*
 * Gson-mapped holder for the platform's version and feature configuration JSON. The class has an
 * implicit no-arg constructor, so the field initialisers supply defaults for keys missing from the
 * JSON. versionDistance turns two dotted versions into one weighted number. isUpgradeRequired
 * compares that number against the mandatory threshold and stores the outcome in
 * versionCheckForSignup.
 */
package com.a23.games.upgrade;

import com.a23.games.Utils.VersionUpdateHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlatformVersionDetailsModel {

    @SerializedName("latestVersion")
    String latestVersion;
    @SerializedName("supportedVersions")
    ArrayList<String> supportedVersions = new ArrayList<String>();
    @SerializedName("changelog")
    ArrayList<String> changelog = new ArrayList<String>();
    @SerializedName("channel")
    String channel;
    @SerializedName("enableShield")
    boolean enableShield;

    @SerializedName("type")
    String type;
    @SerializedName("URL")
    String URL;

    @SerializedName("isMLTEnabled")
    private boolean isMLTEnabled;
    @SerializedName("isLoadTimeTrackEnable")
    private boolean isLoadTimeTrackEnable;
    @SerializedName("isLogoutMandatory")
    private boolean isLogoutMandatory;

    /**
     * Defaults to true when the key is absent.
     */
    @SerializedName("isInAppUpdateEnable")
    private boolean isInAppUpdateEnable = true;

    @SerializedName("isRetryEnable")
    private boolean isRetryEnable = true;

    @SerializedName("timeOutDuration")
    private int timeOutDuration = 10;

    @SerializedName("isAppTrackingEnabled")
    private boolean isAppTrackingEnabled = true;

    @SerializedName("mixPanelEnabled")
    private boolean isMixPanelEnabled = true;

    /**
     * Read and overwritten by isUpgradeRequired, so its value can change after parsing.
     */
    @SerializedName("versionCheckForSignup")
    private boolean versionCheckForSignup = true;

    /**
     * Zero, the default, skips the distance check in isUpgradeRequired.
     */
    @SerializedName("versionSupportForMandatory")
    private int versionSupportForMandatory = 0;

    @SerializedName("retrofitNewFlow")
    private boolean isRetrofitNewFlow = true;


    @SerializedName("isMLTDBEnabled")
    private boolean isMLTDBEnabled = false;

    @SerializedName("mltDBBatchSize")
    private int mltDBBatchSize = 0;

    @SerializedName("showMandatoryUpgradeInLobby")
    private boolean showMandatoryUpgradeInLobby;

    @SerializedName("accessRestrictedMessage")
    private  String accessRestrictedMessage;

    @SerializedName("accessRestrictedMessageForCompliance")
    private  String accessRestrictedMessageForCompliance;

    @SerializedName("underMaintenanceMessage")
    private String underMaintenanceMessage;

    @SerializedName("underMaintenance")
    private boolean underMaintenance;

    @SerializedName("isLogoutMandatoryForMaintenance")
    private boolean isLogoutMandatoryForMaintenance;

    @SerializedName("show_online_count")
    private boolean showOnlineCount;

    @SerializedName("write_us_email_id")
    private String writeUsEmailId;

    @SerializedName("call_us_ph_number")
    private String callUsPhNumber;


    /**
     * Weights major by 100, minor by 10 and build by 1, then takes the absolute value. "1.9.0"
     * against "2.0.0" gives |100-90+0| = 10. A null or non-numeric string, or one with fewer than
     * three parts, returns 0, and parts after the third are ignored.
     */
    public static int versionDistance(String version1, String version2) {
        try {
            String[] arr1 = version1.split("\\.");
            String[] arr2 = version2.split("\\.");
            int major1 = Integer.parseInt(arr1[0]);
            int minor1 = Integer.parseInt(arr1[1]);
            int build1 = Integer.parseInt(arr1[2]);

            int major2 = Integer.parseInt(arr2[0]);
            int minor2 = Integer.parseInt(arr2[1]);
            int build2 = Integer.parseInt(arr2[2]);


            int distance;
            // When the majors are equal, both branches give the same value; "2.3.1" against
            // "2.1.5" gives |-20+4| = 16.
            if (Math.abs((major2 - major1) * 100) > 0)
                distance = Math.abs((major2 - major1) * 100 + (minor2 - minor1) * 10 + (build2 - build1));
            else
                distance = Math.abs((minor2 - minor1) * 10 + (build2 - build1));

            return distance;

        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable input is treated as a distance of 0.
            return 0;
        }
    }

    public String getAccessRestrictedMessage(){
        return accessRestrictedMessage;
    }

    public String getAccessRestrictedMessageForCompliance(){
        return accessRestrictedMessageForCompliance;
    }

    public String getCallUsPhNumber() {
        return callUsPhNumber;
    }

    public ArrayList<String> getChangelog() {
        return changelog;
    }


    public String getLatestVersion() {
        return latestVersion;
    }

    public int getMltDBBatchSize() {
        return mltDBBatchSize;
    }

    public ArrayList<String> getSupportedVersions() {
        return supportedVersions;
    }

    public int getTimeOutDuration() {
        return timeOutDuration;
    }

    public String getUrl(){
        return URL;
    }
    public String getUnderMaintenanceMessage(){
        return underMaintenanceMessage;
    }

    public int getVersionSupportForMandatory() {
        return versionSupportForMandatory;
    }

    public String getWriteUsEmailId() {
        return writeUsEmailId;
    }

    public boolean isEnableShield() {
        return enableShield;
    }


    public boolean isInAppUpdateEnable() {
        return isInAppUpdateEnable;
    }

    public boolean isLoadTimeTrackEnable() {
        return isLoadTimeTrackEnable;
    }

    public boolean isMLTDBEnabled() {
        return isMLTDBEnabled;
    }

    public boolean isMLTEnabled() {
        return isMLTEnabled;
    }

    public boolean isMixPanelEnabled() {
        return isMixPanelEnabled;
    }

    public boolean isRetrofitNewFlow() {
        return isRetrofitNewFlow;
    }

    @Override
    public String toString() {
        // Lists only the version and upgrade fields, not the feature flags.
        return "PlatformVersionDetailsModel{" +
                "latestVersion='" + latestVersion + '\'' +
                ", supportedVersions=" + supportedVersions +
                ", changelog=" + changelog +
                ", channel='" + channel + '\'' +
                ", type='" + type + '\'' +
                ", URL='" + URL + '\'' +
                ", enableShield=" + enableShield +
                ", isLogoutMandatory=" + isLogoutMandatory +
                ", showMandatoryUpgradeInLobby=" + showMandatoryUpgradeInLobby +
                '}';
    }

    public boolean isRetryEnable() {
        return isRetryEnable;
    }

    public boolean isShowOnlineCount(){ return showOnlineCount;
    }

    public boolean isUnderMaintenance() {
        return underMaintenance;
    }

    /**
     * Returns false at once if the flag is already false. With a threshold above 0, the flag
     * becomes false when the distance from latestVersion to the running app reaches the threshold.
     * With threshold 5 and latest 2.1.0, app 2.0.2 gives 8 and returns false, while app 2.0.8
     * gives 2 and returns true. A false result is stored, so every later call also returns false.
     */
    public boolean isUpgradeRequired() {

        try {
            if (!versionCheckForSignup) return false;
            String buildVersion = VersionUpdateHelper.getInstance().getAppVersion();
            int distanceBtwAppVersions = versionDistance(latestVersion, buildVersion);
            if (getVersionSupportForMandatory() > 0) {
                if (distanceBtwAppVersions >= getVersionSupportForMandatory())
                    versionCheckForSignup = false;
                else versionCheckForSignup = true;
            }
        } catch (Exception e) {
            // If the app version lookup throws, the flag is returned unchanged.
            e.printStackTrace();
        }
        return versionCheckForSignup;
    }

}
