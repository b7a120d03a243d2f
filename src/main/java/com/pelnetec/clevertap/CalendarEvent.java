/*
 * Tourney calendar event bean that adds four string tourney fields to the channel inherited from
 * CTEvent. Each field is read and written only through its plain accessor pair, stays null until
 * set, and the registration date and start time are kept as given, with no parsing or checking.
 */
package com.pelnetec.clevertap;

public class CalendarEvent extends CTEvent {
    private String tourneyName;
    private String tourneyId;
    private String tourneyRegDate;
    private String tourneyStartTime;

    public String getTourneyId() {
        return tourneyId;
    }

    public String getTourneyName() {
        return tourneyName;
    }

    public String getTourneyRegDate() {
        return tourneyRegDate;
    }

    public String getTourneyStartTime() {
        return tourneyStartTime;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }

    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }

    public void setTourneyRegDate(String tourneyRegDate) {
        this.tourneyRegDate = tourneyRegDate;
    }

    public void setTourneyStartTime(String tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

}
