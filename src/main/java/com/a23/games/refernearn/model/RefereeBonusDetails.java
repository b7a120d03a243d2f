/*
 * Carries a header and hint text that Gson fills from JSON and exposes through getters only;
 * nothing in the class changes them after parsing.
 */
package com.a23.games.refernearn.model;

import com.google.gson.annotations.SerializedName;

public class RefereeBonusDetails {
    @SerializedName("contentHeader")
    private String contentHeader;
    @SerializedName("hintMessage")
    private String hintMessage;

    public String getContentHeader() {
        return contentHeader;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    /**
     * Values are quoted, so a missing key prints as 'null'.
     */
    @Override
    public String toString() {
        return "RefereeBonusDetails{" +
                "contentHeader='" + contentHeader + '\'' +
                ", hintMessage='" + hintMessage + '\'' +
                '}';
    }
}
