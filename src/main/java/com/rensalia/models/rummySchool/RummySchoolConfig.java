/*
 * Holds the learn-rummy configuration that Gson fills from JSON, binding each field to the key in
 * its SerializedName annotation, including a list of nested VideoAssets entries. There are no
 * setters, so values are only read through getters. toString prints every field on its own line,
 * delegating the asset list to assetsToString and each entry's own toString.
 */
package com.rensalia.models.rummySchool;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class RummySchoolConfig {
    /**
     * Boolean keys absent from the JSON leave these fields at false, the Java default for
     * primitives.
     */
    @SerializedName("isVideoInteraction")
    private boolean videoInteraction;

    @SerializedName("learnRummyEnabled")
    private boolean learnRummyEnabled;

    /**
     * The JSON key is all lower case, unlike the field name, so only the annotation value decides
     * which key binds here.
     */
    @SerializedName("backoptionflag")
    private boolean backOptionFlag;

    @SerializedName("userInteraction")
    private boolean userInteraction;

    /**
     * A missing key leaves 0; this class sets no unit for the value.
     */
    @SerializedName("glowHighlightTimer")
    private int glowHighlightTimer;

    /**
     * Stays null when the key is missing, and getVideoAssets passes that null on to callers.
     */
    @SerializedName("videoAssets")
    private ArrayList<VideoAssets> videoAssets ;

    @SerializedName("play_game_button_text")
    private String playGameButtonText ;

    @SerializedName("supportedLanguages")
    private ArrayList<String> supportedLanguages ;

    /**
     * Keyed by the property names of the JSON object, with each value parsed as a
     * RummySchoolTextEntity.
     */
    @SerializedName("textMessageLanguages")
    private HashMap<String, RummySchoolTextEntity> textMessageLanguages;

    /**
     * Kept as a raw JsonObject, so its contents are neither typed nor checked here and callers
     * read fields themselves.
     */
    @SerializedName("deeplink_redirection")
    private JsonObject deeplinkRedirection;

    public JsonObject getDeeplinkRedirection() {
        return deeplinkRedirection;
    }

    /**
     * Appends each asset's text followed by ", ", leaving a trailing separator: assets A and B
     * give "A, B, ", an empty list gives "", and a null list throws NullPointerException in the
     * loop.
     */
    public final String assetsToString(ArrayList<VideoAssets> videoAssets){
        StringBuilder resp = new StringBuilder();
        for(VideoAssets assets : videoAssets){
            resp.append(assets.toString());
            resp.append(", ");
        }
        return resp.toString();
    }

    public int getGlowHighlightTimer() {
        return glowHighlightTimer;
    }

    public String getPlayGameButtonText() {return playGameButtonText;}

    /**
     * Returns the stored list itself rather than a copy, as the other collection getters do, so a
     * caller's changes show in this object.
     */
    public ArrayList<String> getSupportedLanguages() {
        return supportedLanguages;
    }

    public HashMap<String, RummySchoolTextEntity> getTextMessageLanguages() {
        return textMessageLanguages;
    }

    public ArrayList<VideoAssets> getVideoAssets() {
        return videoAssets;
    }

    public boolean isBackOptionFlag() {
        return backOptionFlag;
    }

    public boolean isLearnRummyEnabled() {
        return learnRummyEnabled;
    }

    public boolean isUserInteraction() {
        return userInteraction;
    }

    public boolean isVideoInteraction() {
        return videoInteraction;
    }

    @Override
    public String toString() {
        // This calls assetsToString only when videoAssets is present; a config whose videoAssets
        // key was missing prints null.
        return "RummySchoolConfig {\n" +
                "  isVideoInteraction = " + videoInteraction + ",\n" +
                "  learnRummyEnabled = " + learnRummyEnabled + ",\n" +
                "  backoptionflag = " + backOptionFlag + ",\n" +
                "  userInteraction = " + userInteraction + ",\n" +
                "  glowHighlightTimer = " + glowHighlightTimer + ",\n" +
                "  playGameButtonText = '" + playGameButtonText + "',\n" +
                "  deepLinkRedirection = " + deeplinkRedirection + ",\n" +
                "  supportedLanguages = " + supportedLanguages + ",\n" +
                "  videoAssets = " + (videoAssets == null ? "null" : "[" + assetsToString(videoAssets) + "]") + ",\n" +
                "  textMessageLanguages = " + textMessageLanguages + "\n" +
                '}';
    }

    /**
     * One video entry: order and version default to 0 when their keys are missing, and videoRef
     * maps string keys to string values from the video_ref object.
     */
    public static class VideoAssets {
        @SerializedName("title")
        private String title;

        @SerializedName("video_ref")
        private HashMap<String, String> videoRef;

        @SerializedName("version")
        private int version;

        @SerializedName("order")
        private int order;

        public int getOrder() {
            return order;
        }

        public String getTitle() {
            return title;
        }

        public int getVersion() {
            return version;
        }

        public HashMap<String, String> getVideoRef() {
            return videoRef;
        }

        @Override
        public String toString() {
            // Labels videoRef as videoUrl in the output, though the whole map is printed.
            return "VideoAsset: {" +
                    " title = " + title + "," +
                    " videoUrl = " + videoRef + ", " +
                    "version = " + version + ", " +
                    "order = " + order + " }";
        }
    }
}
