/*
 * Gson model of one card group from a response: the card strings in "group", a message, a
 * groupType, a score kept as text, and a highlight flag. Only groupType is private; the other
 * fields are package-visible but are read through getters. highlightGroup stays false when the
 * JSON omits it.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cards {
    @SerializedName("message")
    String message;
    @SerializedName("group")
    List<String> group;

    public List<String> getGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getMessage() {
        return message;
    }

    public String getScore() {
        return score;
    }

    public boolean isHighlightGroup() {
        return highlightGroup;
    }

    @SerializedName("groupType")
    private String groupType;
    @SerializedName("score")
    String score;
    @SerializedName("highlightGroup")
    boolean highlightGroup;

    @Override
    public String toString() {
        return "Cards{" +
                "group=" + group +
                ", message='" + message + '\'' +
                ", score='" + score + '\'' +
                ", highlightGroup=" + highlightGroup +
                '}';
    }
}
