/*
 * Holds version configuration decoded by Gson. The serialized names bind JSON keys to the fields,
 * and because the class has a no-argument constructor, a field with an initializer keeps that
 * value when its key is absent. Besides the getters, it measures the distance between dotted
 * version strings and decides whether the installed build passes the signup version check. The
 * listeners clear and set the processed flag as they handle each delivery.
 */
package com.a23.rummy.lobby.utils;

import com.google.gson.annotations.SerializedName;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.ArrayList;

public class VersionModel {

    @SerializedName("type")
    String updateType;

    @SerializedName("changelog")
    ArrayList<String> changelog;

    @SerializedName("URL")
    String downloadUrl;

    @SerializedName("latestVersion")
    String latestVersion;

    @SerializedName("supportedVersions")
    ArrayList<String> supportedVersions;

    @SerializedName("underMaintenanceMessage")
    private String maintenanceMessage;

    @SerializedName("isLogoutMandatory")
    boolean logoutMandatory = false;

    @SerializedName("enableShield")
    String enableShield;

    @SerializedName("isLogoutMandatoryForMaintenance")
    private boolean logoutMandatoryForMaintenance;

    /**
     * A value of zero or less turns off the distance rule in checkVersionSupport, which leaves
     * versionCheckForSignup as it was decoded.
     */
    @SerializedName("versionSupportForMandatory")
    private int versionSupportForMandatory = 0;

    @SerializedName("underMaintenance")
    private boolean underMaintenance;

    @SerializedName("isMLTEnabled")
    private boolean mltEnabled;

    @SerializedName("isNotificationEnabled")
    private boolean notificationEnabled;

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    @SerializedName("versionCheckForSignup")
    private boolean versionCheckForSignup = true;

    /**
     * Starts as true. onUpgradeError sets it to false when data is pushed, and the handlers set it
     * back to true once they have acted.
     */
    public boolean processed = true;

    @SerializedName("isInAppUpdateEnable")
    private boolean inAppUpdateEnabled = true;

    @SerializedName("isTimeStampEnable")
    private boolean timeStampEnabled = true;

    @SerializedName("isFirebasePerformanceEnabled")
    private boolean firebasePerformanceEnabled = true;

    @SerializedName("isAppTrackingEnabled")
    private boolean appTrackingEnabled = true;

    @SerializedName("showMandatoryUpgradeInLobby")
    private boolean showMandatoryUpgradeInLobby = false;

    @SerializedName("show_online_count")
    private boolean showOnlineCount = true;

    /**
     * Stored as a string that callers compare to "true" without regard to case.
     */
    @SerializedName("isUXCamEnable")
    String uxCamEnabled;

    @SerializedName("ConnectionTimeTrackingEnabled")
    private boolean connectionTimeTrackingEnabled = true;

    /**
     * Returns the absolute weighted distance between two three-part versions, with weights of 100,
     * 10 and 1, so the order of the arguments does not change the result. For example, "1.3.5"
     * against "1.2.5" gives a minor term of -10, so the result is 10. "1.9.9" against "2.0.0"
     * gives -100 + 90 + 9 = -1, so the result is 1. Fewer than three parts or a part that is not
     * numeric throws, and the method returns 0.
     */
    public static int compareVersions(String appVersion, String apiVersion) {
        //appversion -> 1.3.5
        //apiVersion -> 1.2.5
        try {
            String[] appVersionComponents = appVersion.split("\\.");
            String[] apiVersionComponents = apiVersion.split("\\.");
            int appVersionA = Integer.parseInt(appVersionComponents[0]);
            int appVersionB = Integer.parseInt(appVersionComponents[1]);
            int appVersionC = Integer.parseInt(appVersionComponents[2]);

            int apiVersionX = Integer.parseInt(apiVersionComponents[0]);
            int apiVersionY = Integer.parseInt(apiVersionComponents[1]);
            int apiVersionZ = Integer.parseInt(apiVersionComponents[2]);

            //width of the hierachy is 100
            int majorDiff = (apiVersionX - appVersionA) * 100;
            // width of the hierachy is 10
            int minorDiff = (apiVersionY - appVersionB) * 10;
            int subMinorDiff = apiVersionZ - appVersionC;
            if (majorDiff != 0) {
                return Math.abs(majorDiff + minorDiff + subMinorDiff);
            } else {
                return Math.abs(minorDiff + subMinorDiff);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public ArrayList<String> getChangelog() {
        return changelog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public ArrayList<String> getSupportedVersions() {
        return supportedVersions;
    }


    public String getMaintenanceMessage() {

        return maintenanceMessage;
    }

    public int getVersionSupportForMandatory() {
        return versionSupportForMandatory;
    }


    public boolean getAppTrackingEnabled() {
        return appTrackingEnabled;
    }

    public boolean getConnectionTimeTrackingEnabled() { return connectionTimeTrackingEnabled; }

    public boolean getLogoutMandatory() {
        return logoutMandatory;
    }

    public  boolean getInAppUpdateEnabled() {
        return inAppUpdateEnabled;
    }

    public boolean getLogoutMandatoryForMaintenance() {
        return logoutMandatoryForMaintenance;
    }

    public boolean getMltEnabled() {
        return mltEnabled;
    }

    public boolean getShowMandatoryUpgradeInLobby() {
        return showMandatoryUpgradeInLobby;
    }

    public boolean getShowOnlineCount() {
        return showOnlineCount;
    }


    public boolean getTimeStampEnabled() {
        return timeStampEnabled;
    }

    public boolean getUnderMaintenance() {
        return underMaintenance;
    }

    /**
     * Returns false at once when versionCheckForSignup is already false. Otherwise, with a
     * positive threshold, it stores false when the distance from the installed version to
     * latestVersion reaches the threshold, and true when it is below. For example, with a
     * threshold of 10, installed 1.2.5 and latest 1.3.5 give a distance of 10, so the method
     * returns false. Because that false is stored, every later call also returns false. A failure
     * in compareVersions gives a distance of 0.
     */
    public boolean checkVersionSupport() {
        int latestVsCurrentDelta = 0;
        try {
            if (!versionCheckForSignup) {
                return false;
            }
            String oldVersion = LobbyUtils.getInstance().getAppVersion();
            latestVsCurrentDelta = VersionModel.compareVersions(latestVersion, oldVersion);
            if (getVersionSupportForMandatory() > 0) {
                if (latestVsCurrentDelta >= getVersionSupportForMandatory()) {
                    this.versionCheckForSignup = false;
                } else {
                    this.versionCheckForSignup = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCheckForSignup;
    }

    public boolean getProcessed() {
        return this.processed;
    }

    public void setProcessed(boolean in) {
        this.processed = in;
    }

}
