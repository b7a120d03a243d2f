/*
 * Holds one level's late or re-registration terms, fixed by the single constructor since the class
 * has no setters. levelName holds an int, and both times are kept as strings without being parsed.
 */
package com.pelnetec.lobby.pojo.tourney;

public class LateAndReRegistrationLevel {
    private int levelName;
    private int entry;
    private int entryChips;
    private String startTime;
    private String endTime;

    public LateAndReRegistrationLevel(int levelName, int entry, int entryChips, String startTime, String endTime)
    {
        this.levelName = levelName;
        this.entry = entry;
        this.entryChips = entryChips;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEntry() {
        return entry;
    }

    public int getEntryChips() {
        return entryChips;
    }

    public int getLevelName() {
        return levelName;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Prints only levelName, entry and entryChips, each wrapped in single quotes; the start and
     * end times are left out.
     */
    @Override
    public String toString() {
        return "LateAndReRegistrationLevel{" +
                "levelName='" + levelName + '\'' +
                ", entry='" + entry+'\'' +
                ", entryChips='" + entryChips + '\'' +
                '}';
    }
}
