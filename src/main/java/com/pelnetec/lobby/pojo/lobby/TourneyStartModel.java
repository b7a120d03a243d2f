/*
 * Carries what is needed to open a tourney game: ids, table, type, stakes, display text and start
 * times, plus flags for resuming and for which panels to show. It extends GameDefStatus and
 * overrides getGameMode to report "tourney", so a GameDefStatus reference to this object reports
 * tourney mode. String fields start empty and gameActivityIndex starts at -1, so getters return
 * those values until a setter runs.
 */
package com.pelnetec.lobby.pojo.lobby;

public class TourneyStartModel extends GameDefStatus{
    private String tourneyID ="";
    private String table_id = "";
    private String type = "";
    private String entryStake = "";
    private String prizeStake = "";
    private String tourneyTabType = "";
    private String rejoinPool = "";
    private int gameActivityIndex = -1;
    private boolean isResume = false;
    private String tourneyName = "";
    private String tourneyLevel = "";
    private String dollars = "";
    private String startTime = "";
    /**
     * startTime and tourneyStartTime are separate fields with separate accessors, so setting one
     * does not change the other.
     */
    private String tourneyStartTime = "";
    private boolean live = false;
    /**
     * These three display flags have setters only in this class and start false.
     */
    private boolean showLeaderBoard;
    private boolean showInfo;
    private boolean showPrizes;

    public void setShowLeaderBoard(boolean showLeaderBoard) {
        this.showLeaderBoard = showLeaderBoard;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    public void setShowPrizes(boolean showPrizes) {
        this.showPrizes = showPrizes;
    }

    public String getTourneyName() {
        return tourneyName;
    }

    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }

    public String getTourneyLevel() {
        return tourneyLevel;
    }

    public void setTourneyLevel(String tourneyLevel) {
        this.tourneyLevel = tourneyLevel;
    }

    public String getDollars() {
        return dollars;
    }

    public void setDollars(String dollars) {
        this.dollars = dollars;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTourneyStartTime() {
        return tourneyStartTime;
    }

    public void setTourneyStartTime(String tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getGameActivityIndex() {
        return gameActivityIndex;
    }

    public String getTableId() {
        return table_id;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public String getTourneyTabType() {
        return tourneyTabType;
    }

    public String getType() {
        return type;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setEntryStake(String entryStake) {
        this.entryStake = entryStake;
    }

    public void setGameActivityIndex(int gameActivityIndex) {
        this.gameActivityIndex = gameActivityIndex;
    }

    public void setPrizeStake(String prizeStake) {
        this.prizeStake = prizeStake;
    }

    public void setRejoinPool(String rejoinPool) {
        this.rejoinPool = rejoinPool;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public void setTourneyID(String tourneyID) {
        this.tourneyID = tourneyID;
    }

    public void setTourneyTabType(String tourneyTabType) {
        this.tourneyTabType = tourneyTabType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the constant "tourney" whatever the fields hold, including type.
     */
    @Override
    public String getGameMode() {
        return "tourney";
    }
}
