/*
 * Tourney share event bean adding location, tourney id and tourney name strings to the channel
 * from CTEvent; each stays null until its setter is called and is returned unchanged by its
 * getter.
 */
package com.pelnetec.clevertap;

public class TourneyShareEvent extends CTEvent {
    private String location;
    private String tourneyId;
    private String tourneyName;

    public String getLocation() {
        return location;
    }

    public String getTourneyId() {
        return tourneyId;
    }

    public String getTourneyName() {
        return tourneyName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }

    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }
}
