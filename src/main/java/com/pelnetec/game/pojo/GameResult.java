/*
 * Mutable row describing one player's outcome in a deal: name, scores, rank, cards, status text
 * and rejoin status, plus flags for dropping out and for being the deal's show player. Values are
 * set one at a time and read back unchanged. Scores and rank are strings, so no arithmetic happens
 * here.
 */
package com.pelnetec.game.pojo;

public class GameResult {

    private String playerName;
    private String RejoinStatus;
    private String currentScore;
    /**
     * Starts as an empty string, so getPlayerCards returns "" rather than null before
     * setPlayerCards is called. Every other String field starts as null.
     */
    private String playerCards = "";
    private String totalScore;
    private String playerRank;
    private String Status;
    private boolean isDealShowPlayer;


    private boolean dropped;

    /** Whether the player dropped out of this deal (a result row ending in "d"). */
    public boolean isDropped() {
        return dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped = dropped;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getPlayerCards() {
        return playerCards;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerRank() {
        return playerRank;
    }

    public String getRejoinStatus() {
        return RejoinStatus;
    }

    public String getStatus() {
        return Status;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public boolean isDealShowPlayer() {
        return isDealShowPlayer;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    /**
     * Writes the field isDealShowPlayer; the setter's name drops the "is" prefix.
     */
    public void setDealShowPlayer(boolean dealShowPlayer) {
        isDealShowPlayer = dealShowPlayer;
    }

    public void setPlayerCards(String playerCards) {
        this.playerCards = playerCards;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerRank(String playerRank) {
        this.playerRank = playerRank;
    }

    public void setRejoinStatus(String rejoinStatus) {
        RejoinStatus = rejoinStatus;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
