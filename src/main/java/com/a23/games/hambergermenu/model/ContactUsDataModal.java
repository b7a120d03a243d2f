/*
 * Carries the contact-form setup read from JSON: the game types, the subjects, a VIP flag and a
 * description. Each of these has a getter except the flag.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsDataModal {

    @SerializedName("gameTypesList")
    List<String> gameTypesList;

    /**
     * Kept as an unparsed JsonElement, so the caller reads the subjects in whatever shape they
     * arrive.
     */
    @SerializedName("gameSubjectsList")
    JsonElement gameSubjectsList;

    /**
     * Boxed and null by default, so a missing key stays null rather than turning into false.
     */
    @SerializedName("isVip")
    Boolean isVip = null;

    @SerializedName("textDescription")
    String textDescription;

    public JsonElement getGameSubjectsList() {

        return gameSubjectsList;
    }

    public List<String> getGameTypesList() {
        return gameTypesList;
    }

    public String getTextDescription() {
        return textDescription;
    }

    @Override
    public String toString() {
        return "ContactUsDataModal{" +
                "gameTypesList=" + gameTypesList +
                ", gameSubjectsList=" + gameSubjectsList +
                ", isVip=" + isVip +
                ", textDescription='" + textDescription + '\'' +
                '}';
    }
}
