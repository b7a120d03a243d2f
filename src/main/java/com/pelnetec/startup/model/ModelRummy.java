/*
 * Holds startup settings as a Serializable bean: tokens, a string map, the environment and app
 * variant, a profile image URL, a GPS-blocked flag, a header player-count flag and nested location
 * data. Values pass through plain accessors with no validation, so any reference field other than
 * the location data stays null until its setter runs. The nested LocationData, the HashMap and
 * both enums are serializable as well, so the model can be serialized as one unit.
 */
package com.pelnetec.startup.model;

import java.io.Serializable;
import java.util.HashMap;

public class ModelRummy implements Serializable {

    private String token;
    private HashMap<String, String> dataMap;
    private EnvironmentType environmentType;
    private String authToken;
    private AppType appType;
    private LocationData locationData;
    private String profileImageURL;
    private boolean isGPSBlocked;
    /**
     * Defaults to true, so a model whose setter is never called reports true from
     * isShowHeaderPlayerCount.
     */
    private boolean showHeaderPlayerCount = true;

    public ModelRummy() {
        // Created here, and no setter replaces it, so getLocationData returns this instance and
        // callers fill it in place through its setters.
        locationData = new LocationData();
    }

    public AppType getAppType() {
        return appType;
    }

    public String getAuthToken() {
        return authToken;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public EnvironmentType getEnvironmentType() {
        return environmentType;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public String getToken() {
        return token;
    }

    public boolean isGPSBlocked() {
        return isGPSBlocked;
    }

    public boolean isShowHeaderPlayerCount() {
        return showHeaderPlayerCount;
    }

    public void setAppType(AppType appType) {
        this.appType = appType;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setEnvironmentType(EnvironmentType environmentType) {
        this.environmentType = environmentType;
    }

    public void setGPSBlocked(boolean GPSBlocked) {
        isGPSBlocked = GPSBlocked;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public void setShowHeaderPlayerCount(boolean showHeaderPlayerCount) {
        this.showHeaderPlayerCount = showHeaderPlayerCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class LocationData implements Serializable {

        /**
         * Coordinates are held as strings and stored exactly as given, with no parsing or range
         * check.
         */
        private String latitude;
        private String longitude;
        private String state;
        private String city;
        private String country;

        public LocationData() {

        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getState() {
            return state;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setState(String state) {
            this.state = state;
        }

    }

    /**
     * Six environments; ordinals follow declaration order, from DEV at 0 to PROD at 5.
     */
    public enum EnvironmentType {
        DEV,
        DEV2,
        QA,
        QA2,
        DR,
        PROD
    }

    public enum AppType {

        /**
         * Arguments follow the constructor order (isReal, isPlatform, appIdentifier, isOEM), not
         * the field declaration order; for paps that gives isReal true, isPlatform true,
         * appIdentifier 124 and isOEM false.
         */
        aps(true, false, 123, false),
        paps(true, true, 124, false),
        hps(false, true, 124, false),
        gaps(true, false, 123, false),
        oemaps1(true, false, 123, true);


        /**
         * Public fields set only in the constructor and read directly by callers; for example,
         * hps.isReal is false and hps.isPlatform is true.
         */
        public boolean isOEM;
        public boolean isReal;
        public boolean isPlatform;
        public int appIdentifier;

        AppType(boolean isReal, boolean isPlatform, int appIdentifier, boolean isOEM) {
            this.isReal = isReal;
            this.isPlatform = isPlatform;
            this.appIdentifier = appIdentifier;
            this.isOEM = isOEM;
        }

    }


}
