/*
 * Describes the visual content of a campaign read from JSON: background, close flag, corner
 * rounding, template type, deeplink data, buttons, media, message and title, with getters for each
 * except bg's raw form.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Template
{
    @SerializedName("bg")
    String bg;
    @SerializedName("close")
    boolean close;
    /**
     * The JSON key has a hyphen, so it cannot match the field name and must be named explicitly.
     */
    @SerializedName("rounded-borders")
    int roundedBorders;
    /**
     * RSTSUtils.showRsts compares this case-insensitively with templateone and templatetwo to
     * choose a full-screen dialog or a bottom sheet.
     */
    @SerializedName("templateType")
    String templateType;
    @SerializedName("deeplinkData")
    HashMap<String, String> deeplinkData = new HashMap<>();
    @SerializedName("buttons")
    List<Buttons> buttons;
    @SerializedName("media")
    Media media;
    @SerializedName("message")
    Message message;
    @SerializedName("title")
    Title title;

    public String getBg() {
        return bg;
    }

    public List<Buttons> getButtons() {
        return buttons;
    }

    public boolean isClose() {
        return close;
    }

    public HashMap<String, String> getDeeplinkData() {
        return deeplinkData;
    }

    public Media getMedia() {
        return media;
    }

    public Message getMessage() {
        return message;
    }

    public int getRoundedBorders() {
        return roundedBorders;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Title getTitle() {
        return title;
    }
}
