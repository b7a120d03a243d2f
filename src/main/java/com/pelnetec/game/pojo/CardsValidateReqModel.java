/*
 * Request model for a card validation call, filled in through setters and serialized with Gson.
 * Fields without @SerializedName are written under their Java field names. Nearly every value is a
 * string, including the score, turn number, drop values and timer, so callers turn numbers into
 * text before setting them. requestID stays an empty string until generateRequestId replaces it
 * with a random UUID.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;

import java.util.UUID;

public class CardsValidateReqModel {
    public String getCards() {
        return cards;
    }

    /**
     * The hand is carried as one string, not a list, and is set through setCards.
     */
    private String cards;
    /**
     * Starts empty rather than null, as do gameType, openCard and both discard indices. These
     * fields therefore read as empty strings before any setter runs.
     */
    @SerializedName("requestID")
    private String requestID = "";
    @SerializedName("gameType")
    private String gameType = "";
    private String gameID;
    private String type;
    private String jokerCard;
    private String totalScore;
    private String status;
    private String player;
    private String isDealShowPlayer;
    private String initialDrop;
    private String middleDrop;
    private String turnNumber;
    /**
     * The timer travels as a string under the key "reqTimer", like the other numeric values.
     */
    @SerializedName("reqTimer")
    private String reqTimer;
    /**
     * Serialized under the key "requestFrom" even though the field is named from. It holds a
     * CardvalidatorToolTip.TipData value.
     */
    @SerializedName("requestFrom")
    private CardvalidatorToolTip.TipData from;
    private String tempTableName;
    @SerializedName("openCard")
    private String openCard = "";
    /**
     * The discard position is sent as two string indices, one for the card and one for its group,
     * and both default to empty.
     */
    @SerializedName("userDiscardedCardIndex")
    private String userDiscardedCardIndex = "";
    @SerializedName("userDiscardedGroupIndex")
    private String userDiscardedGroupIndex = "";
    /**
     * Stays false unless setSendBestGroup(true) is called.
     */
    @SerializedName("sendBestGroup")
    private boolean sendBestGroup = false;

    public void setMiddleDrop(String middleDrop) {
        this.middleDrop = middleDrop;
    }

    public void setOpenCard(String openCard) {
        this.openCard = openCard;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setReqTimer(String reqTimer) {
        this.reqTimer = reqTimer;
    }

    /**
     * Each call draws a fresh random UUID, so calling it again gives the request a new id. The
     * string has the standard 36-character form: 32 hex digits in five hyphen-separated groups.
     */
    public void generateRequestId() {

        requestID = String.valueOf(UUID.randomUUID());
    }

    public void setSendBestGroup(boolean sendBestGroup) {
        this.sendBestGroup = sendBestGroup;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTempTableName(String tempTableName) {
        this.tempTableName = tempTableName;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setTurnNumber(String turnNumber) {
        this.turnNumber = turnNumber;
    }

    public void setUserDiscardedCardIndex(String userDiscardedCardIndex) {
        this.userDiscardedCardIndex = userDiscardedCardIndex;
    }

    public void setUserDiscardedGroupIndex(String userDiscardedGroupIndex) {
        this.userDiscardedGroupIndex = userDiscardedGroupIndex;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public CardvalidatorToolTip.TipData getFrom() {
        return from;
    }

    public String getGameID() {
        return gameID;
    }

    public String getGameType() {
        return gameType;
    }

    public String getInitialDrop() {
        return initialDrop;
    }

    public String getIsDealShowPlayer() {
        return isDealShowPlayer;
    }

    public String getJokerCard() {
        return jokerCard;
    }

    public String getMiddleDrop() {
        return middleDrop;
    }

    public String getOpenCard() {
        return openCard;
    }

    public String getPlayer() {
        return player;
    }

    public String getReqTimer() {
        return reqTimer;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getStatus() {
        return status;
    }

    public String getTempTableName() {
        return tempTableName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getTurnNumber() {
        return turnNumber;
    }

    public String getUserDiscardedCardIndex() {
        return userDiscardedCardIndex;
    }

    public String getUserDiscardedGroupIndex() {
        return userDiscardedGroupIndex;
    }

    public boolean isSendBestGroup() {
        return sendBestGroup;
    }

    @Override
    public String toString() {
        return "CardsValidateReqModel{" +
                "cards='" + cards + '\'' +
                ", gameID='" + gameID + '\'' +
                ", type='" + type + '\'' +
                ", jokerCard='" + jokerCard + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", status='" + status + '\'' +
                ", player='" + player + '\'' +
                ", isDealShowPlayer='" + isDealShowPlayer + '\'' +
                ", initialDrop=" + initialDrop + '\'' +
                ", middleDrop=" + middleDrop + '\'' +
                ", turnNumber=" + turnNumber + '\'' +
                ", from=" + from +
                ", requestID=" + requestID +
                ", gameType=" + gameType +
                ", reqTimer=" + reqTimer +
                ", userDiscardedCardIndex=" + userDiscardedCardIndex +
                ", userDiscardedGroupIndex=" + userDiscardedGroupIndex +
                '}';
    }

    /**
     * Sets the value that is serialized under "requestFrom".
     */
    public void setFrom(CardvalidatorToolTip.TipData from) {
        this.from = from;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setInitialDrop(String initialDrop) {
        this.initialDrop = initialDrop;
    }

    public void setIsDealShowPlayer(String isDealShowPlayer) {
        this.isDealShowPlayer = isDealShowPlayer;
    }

    public void setJokerCard(String jokerCard) {
        this.jokerCard = jokerCard;
    }

}
