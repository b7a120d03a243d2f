/*
 * Holds the details of one calendar entry for a tourney: text fields for title, description,
 * location, mode, ID and status, three long times and a reminder value. There is no logic, so each
 * getter returns whatever its setter last stored, and string fields read null until set.
 */
package com.pelnetec.lobby.pojo.tourney;

public class CalendarModel {

    private String title;
    private String description;
    private String eventLocation;
    private String eventMode;
    private String tourneyID;
    private String tourneyStatus;
    /**
     * Tourney start, event start and end are kept as three separate longs, and nothing here checks
     * that they are in order or consistent with each other.
     */
    private long tourneyStartTime;
    private long eventStartTime;
    private long endTime;
    /**
     * Stored exactly as passed; no range or allowed set of values is enforced.
     */
    private int selectedReminderValue;
    private String Location;


    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getEventMode() {
        return eventMode;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public int getSelectedReminderValue() {
        return selectedReminderValue;
    }

    public String getTitle() {
        return title;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public long getTourneyStartTime() {
        return tourneyStartTime;
    }

    public String getTourneyStatus() {
        return tourneyStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setSelectedReminderValue(int selectedReminderValue) {
        this.selectedReminderValue = selectedReminderValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTourneyID(String tourneyID) {
        this.tourneyID = tourneyID;
    }

    public void setTourneyStartTime(long tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    public void setTourneyStatus(String tourneyStatus) {
        this.tourneyStatus = tourneyStatus;
    }
}
