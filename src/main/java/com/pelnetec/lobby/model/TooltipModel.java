/*
 * Gson-mapped configuration for one tooltip feature: its name, the game types and ace levels it
 * applies to, a master on/off flag and a maximum count. Only getMaxCounter derives a value; the
 * other getters return fields or list views of them.
 */
package com.pelnetec.lobby.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class TooltipModel {
    @SerializedName("featureName")
    private String featureName;

    @SerializedName("allowedGameTypes")
    private String[] allowedGameTypes;

    @SerializedName("allowedAceLevels")
    private Integer[] allowedAceLevels;

    /**
     * The JSON key "masterFlag" fills this field, which isFeatureEnabled returns.
     */
    @SerializedName("masterFlag")
    private boolean FeatureEnabled;

    @SerializedName("maxCount")
    private int maxCounter;

    /**
     * Arrays.asList returns a fixed-size list backed by the array, and throws NullPointerException
     * if the array was never filled.
     */
    public List<Integer> getAllowedAceLevels() {
        return Arrays.asList(allowedAceLevels);
    }

    public List<String> getAllowedGameTypes() {
        return Arrays.asList(allowedGameTypes);
    }

    public boolean isFeatureEnabled() {
        return FeatureEnabled;
    }

    public String getFeatureName() {
        return featureName;
    }

    /**
     * Doubles a positive count only for the pick card glow feature, compared case-insensitively,
     * so a maxCount of 3 gives 6. Zero or negative counts and other features are returned
     * unchanged. With a positive count and a null featureName, the comparison throws
     * NullPointerException.
     */
    public int getMaxCounter() {
        if (maxCounter > 0 && featureName.equalsIgnoreCase(ToolTips.PICK_CARD_GLOW.getFeatureName())) {
            return maxCounter * 2;
        }
        return maxCounter;
    }

    @NonNull
    @Override
    public String toString() {
        return "TooltipModel{" +
                "featureName='" + featureName + '\'' +
                ", allowedGameTypes=" + Arrays.toString(allowedGameTypes) +
                ", allowedAceLevels=" + Arrays.toString(allowedAceLevels) +
                ", FeatureEnabled='" + FeatureEnabled + '\'' +
                ", maxCounter=" + maxCounter +
                '}';
    }
}
