/*
 * Carries one lobby update for a tournament view. Header text and icon, remaining time and update
 * type are written through setters. The current player's chips, level and rank, the leaderboard
 * title, the tourney id and a per-level leaderboard map are both written and read. Every string
 * field that has a getter starts as an empty string rather than null, so a read before any update
 * returns "".
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.pelnetec.lobby.pojo.tourney.LeaderBoard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TourneyLobbyUpdateModel implements UIModel {
    /**
     * These header fields, like remainingTime, have setters only in this class, and toString does
     * not print them.
     */
    private String remainingTime;

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }
    private String headerTitle;

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
    private String headerSubtitle;

    public void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }
    private String headerIcon;

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }
    private String updateType;

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }


    private String currentPlayerChips = "";

    public String getCurrentPlayerChips() {
        return currentPlayerChips;
    }

    public String getCurrentPlayerLevel() {
        return currentPlayerLevel;
    }

    public String getCurrentPlayerRank() {
        return currentPlayerRank;
    }

    public String getLbTitle() {
        return lbTitle;
    }

    public String getTourneyId() {
        return tourneyId;
    }

    /**
     * Returns the live map, so changes made through it show up in this model.
     */
    public LinkedHashMap<String, ArrayList<LeaderBoard>> getTourneyLevelLeaderBoardMap() {
        return tourneyLevelLeaderBoardMap;
    }

    public void setCurrentPlayerChips(String currentPlayerChips) {
        this.currentPlayerChips = currentPlayerChips;
    }

    public void setCurrentPlayerLevel(String currentPlayerLevel) {
        this.currentPlayerLevel = currentPlayerLevel;
    }

    public void setCurrentPlayerRank(String currentPlayerRank) {
        this.currentPlayerRank = currentPlayerRank;
    }

    public void setLbTitle(String lbTitle) {
        this.lbTitle = lbTitle;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }

    /**
     * Keeps the caller's map itself, not a copy. Passing null replaces the empty default, and
     * getTourneyLevelLeaderBoardMap then returns null.
     */
    public void setTourneyLevelLeaderBoardMap(LinkedHashMap<String, ArrayList<LeaderBoard>> tourneyLevelLeaderBoardMap) {
        this.tourneyLevelLeaderBoardMap = tourneyLevelLeaderBoardMap;
    }

    private String currentPlayerLevel = "";
    private String currentPlayerRank = "";
    private String tourneyId = "";
    /**
     * A LinkedHashMap iterates keys in the order they were first put in, so leaderboard levels
     * come back in arrival order.
     */
    private LinkedHashMap<String, ArrayList<LeaderBoard>> tourneyLevelLeaderBoardMap = new LinkedHashMap<>();

    private String lbTitle = "";

    private ArrayList<String> addedTourneys = new ArrayList<>();
    private ArrayList<String> removedTourneys = new ArrayList<>();
    /**
     * Unlike tourneyLevelLeaderBoardMap, this is a HashMap, so toString prints its entries in no
     * set order.
     */
    private HashMap<String, ArrayList<LeaderBoard>> tourneyLeaderBoardMap = new HashMap<>();

    @Override
    public String toString() {
        return "TourneyLobbyUpdateModel{" +
                "addedTourneys=" + addedTourneys +
                ", removedTourneys=" + removedTourneys +
                ", tourneyLeaderBoardMap=" + tourneyLeaderBoardMap +
                ", tourneyId=" + tourneyId +
                ", currentPlayerRank=" + currentPlayerRank +
                ", currentPlayerLevel=" + currentPlayerLevel +
                ", currentPlayerChips=" + currentPlayerChips +
                ", lbTitle=" + lbTitle  +
                ", tourneyLevelLeaderBoardMap=" + tourneyLevelLeaderBoardMap +
                '}';
    }
}
