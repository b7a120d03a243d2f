/*
 * Mutable description of a pool tournament: its type, entry, score, drop and middle-drop counts,
 * rejoin amount, winners, split and rejoin flags, and a list of entry types. The String fields
 * start as "", so their getters return an empty string rather than null before being set.
 * tourneyEntryValue stays null until it is set or parsed.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;
import com.pelnetec.lobby.handlers.EntryTypesInfo;

import java.util.List;

public class PoolTourneyDetails {

  private boolean splitAvailable ;
  @SerializedName("entryTypes")
  private List<EntryTypesInfo> tourneyEntryValue;
  private boolean rejoinAllowed ;
  /**
   * Because of the empty-string defaults, a caller tests for "" rather than null to see whether a
   * value was set.
   */
  private String tourneyType = "";
  private String entry = "";
  private String score="";
  private String dropCount="";
  private String middleDropCount = "";
  private String rejoinAmount = "";
  private String winners = "";

    public String getDropCount() {
        return dropCount;
    }

    public String getMiddleDropCount() {
        return middleDropCount;
    }

    public String getRejoinAmount() {
        return rejoinAmount;
    }

    public List<EntryTypesInfo> getTourneyEntryValue() {
        return tourneyEntryValue;
    }

    public String getTourneyType() {
        return tourneyType;
    }

    public String getWinners() {
        return winners;
    }

    public boolean isSplitAvailable() {
        return splitAvailable;
    }

    public void setDropCount(String dropCount) {
        this.dropCount = dropCount;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setMiddleDropCount(String middleDropCount) {
        this.middleDropCount = middleDropCount;
    }

    public void setRejoinAllowed(boolean rejoinAllowed) {
        this.rejoinAllowed = rejoinAllowed;
    }

    public void setRejoinAmount(String rejoinAmount) {
        this.rejoinAmount = rejoinAmount;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSplitAvailable(boolean splitAvailable) {
        this.splitAvailable = splitAvailable;
    }

    public void setTourneyEntryValue(List<EntryTypesInfo> tourneyEntryValue) {
        this.tourneyEntryValue = tourneyEntryValue;
    }

    public void setTourneyType(String tourneyType) {
        this.tourneyType = tourneyType;
    }

    public void setWinners(String winners) {
        this.winners = winners;
    }
}
