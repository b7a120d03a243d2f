/*
 * Gson-mapped data holder for a calendar event linked to a tourney, with times as longs, two
 * location strings, title, mode, description and a selected reminder value. Each field binds to
 * the JSON key of the same spelling, including the capitalised Location key.
 */
package com.a23.games.Utils;

import com.google.gson.annotations.SerializedName;

public class CalanderEventModel {
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("eventStartTime")
    private long eventStartTime;
    @SerializedName("eventLocation")
    private String eventLocation;
    @SerializedName("Location")
    private String Location;
    @SerializedName("tourneyID")
    private String tourneyID;
    @SerializedName("tourneyStartTime")
    private long tourneyStartTime;
    @SerializedName("title")
    private String title;
    @SerializedName("eventMode")
    private String eventMode;
    @SerializedName("selectedReminderValue")
    private int selectedReminderValue;
    @SerializedName("description")
    private String description;

}
