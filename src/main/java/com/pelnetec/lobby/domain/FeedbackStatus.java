/*
 * Holds a feedback type and text; with no setters or constructor arguments, both stay null unless
 * filled by reflection, as Gson does.
 */
package com.pelnetec.lobby.domain;

public class FeedbackStatus {

    private String type;
    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FeedbackStatus{" +
                "type='" + type + '\'' +
                ", feedback='" + feedback + '\'' +
                '}';
    }
}
