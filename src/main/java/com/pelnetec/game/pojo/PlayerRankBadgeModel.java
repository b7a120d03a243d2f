package com.pelnetec.game.pojo;

/**
 * Built through setters. hasRank and playerName have no getters here.
 */
public class PlayerRankBadgeModel {
    private String playerName;
    private String playerRank;
    private String playerStatus;
    private boolean hasRank;

    private boolean isFinal;

    /** Ranks sent at the end of a deal are final; they are merged into the results when "ResultEnd" arrives. */
    public boolean isFinal() {
        return isFinal;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public String getPlayerRank() {
        return playerRank;
    }

    public String getPlayerStatus() {
        return playerStatus;
    }

    public void setHasRank(boolean hasRank) {
        this.hasRank = hasRank;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerRank(String playerRank) {
        this.playerRank = playerRank;
    }

    public void setPlayerStatus(String playerStatus) {
        this.playerStatus = playerStatus;
    }
}
