/*
 * Carries four text strings read by Gson from a JSON object, and is what UserPurchaseLimitsInfo
 * returns as its text configuration. Each field stays null when its key is missing, so callers
 * must check before showing it.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class LimitsInfo {
    @SerializedName("topDescription")
    private String topDescription;

    @SerializedName("bottomDescription1")
    private String bottomDescription1;

    @SerializedName("bottomDescription2")
    private String bottomDescription2;

    /**
     * The annotation string, not the field name, decides which JSON key fills this field, so a
     * rename of the field must leave the annotation untouched.
     */
    @SerializedName("bottomDescription2Tooltip")
    private String bottomDescription2Tooltip;

    public String getBottomDescription1() {
        return bottomDescription1;
    }

    public String getBottomDescription2() {
        return bottomDescription2;
    }

    public String getBottomDescription2Tooltip() {
        return bottomDescription2Tooltip;
    }

    public String getTopDescription() {
        return topDescription;
    }

    @Override
    public String toString() {
        return "LimitsInfo{" +
                "topDescription='" + topDescription + '\'' +
                ", bottomDescription1='" + bottomDescription1 + '\'' +
                ", bottomDescription2='" + bottomDescription2 + '\'' +
                ", bottomDescription2Tooltip='" + bottomDescription2Tooltip + '\'' +
                '}';
    }
}
