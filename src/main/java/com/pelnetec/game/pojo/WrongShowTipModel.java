/*
 * Maps a wrong-show tip message from JSON via Gson into fields for scores, cards, flags and
 * request data, and serves it as a UIModel. isScoreMatchingProjected and isShowFlagAndScoreMatched
 * derive answers from the parsed score strings and showFlag, while updateHighlightedGroupsCount
 * walks the parsed card groups to cache a count. Fields without SerializedName, such as
 * highlightedGroupsCount, isOpen and isToungueShown, carry extra state through setters or direct
 * access.
 */
package com.pelnetec.game.pojo;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class WrongShowTipModel implements UIModel {

    @SerializedName("message")
    String message;
    @SerializedName("actualScore")
    String actualScore;
    @SerializedName("gameId")
    String gameId;
    @SerializedName("tableId")
    String tableId;
    @SerializedName("player")
    String player;
    @SerializedName("status")
    String status;
    /**
     * Default used when the message has no projectedScore key, and the value the actual score is
     * compared with in isScoreMatchingProjected.
     */
    @SerializedName("projectedScore")
    String projectedScore = "80";
    @SerializedName("couldHaveSaved")
    String couldHaveSaved;
    @SerializedName("couldHaveSavedType")
    String couldHaveSavedType;
    @SerializedName("openCard")
    String openCard = "";
    @SerializedName("reqTimer")
    private String reqTimer;
    @SerializedName("requestFrom")
    private String requestFrom;
    @SerializedName("finalCards")
    List<Cards> cards;
    @SerializedName("possibleShowCards")
    private List<String> possibleShowCards;
    @SerializedName("possibleShowCardsDict")
    private HashMap<String, String> possibleShowCardsDict;

    /**
     * Compares the two scores as text ignoring case, so "80" against "80" is true but "80" against
     * "080" is false; a null on either side gives false.
     */
    public boolean isScoreMatchingProjected() {
        if (actualScore != null && projectedScore != null && actualScore.equalsIgnoreCase(projectedScore)) {
            return true;
        }
        return false;
    }

    /**
     * True only when showFlag is set and the scores match, so a matching score with showFlag false
     * still returns false.
     */
    public boolean isShowFlagAndScoreMatched() {
        return showFlag && isScoreMatchingProjected();
    }

    @SerializedName("requestID")
    private String requestID = "";

    /**
     * Defaults to false when the key is absent, which makes isShowFlagAndScoreMatched false
     * whatever the scores are.
     */
    @SerializedName("showFlag")
    private boolean showFlag = false;
    @SerializedName("openCardFlag")
    private boolean openCardFlag = false;

    @SerializedName("finalHighlightedGroup")
    Cards finalHighlightedGroup;
    @SerializedName("ReceivedCards")
    private String ReceivedCards;
    @SerializedName("ReceivedJokerCard")
    private String ReceivedJokerCard;
    boolean isForResultData = false;

    @SerializedName("groupTypeMissing")
    private String groupTypeMissing = "";
    /**
     * Has no SerializedName; it stays 0 until updateHighlightedGroupsCount or
     * setHighlightedGroupsCount sets it, unless the JSON carries a key of the same name.
     */
    private int highlightedGroupsCount = 0;

    /**
     * Resets the count to 0 and adds one per group whose isHighlightGroup is true, so three groups
     * with two highlighted give 2. When cards is null the previous count is kept, and an exception
     * inside the loop is printed, leaving the count at however many groups were counted before it.
     */
    public void updateHighlightedGroupsCount() {
        try {
            if (cards != null) {
                highlightedGroupsCount = 0;
                for ( Cards card : cards) {
                    if (card.isHighlightGroup()) {
                        highlightedGroupsCount++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getActualScore() {
        return actualScore;
    }

    public List<Cards> getCards() {
        return cards;
    }

    public String getCouldHaveSaved() {
        return couldHaveSaved;
    }


    public Cards getFinalHighlightedGroup() {
        return finalHighlightedGroup;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGroupTypeMissing() {
        return groupTypeMissing;
    }

    public int getHighlightedGroupsCount() {
        return highlightedGroupsCount;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenCard() {
        return openCard;
    }

    public List<String> getPossibleShowCards() {
        return possibleShowCards;
    }

    public String getProjectedScore() {
        return projectedScore;
    }

    public String getReceivedCards() {
        return ReceivedCards;
    }

    public String getReceivedJokerCard() {
        return ReceivedJokerCard;
    }

    public String getReqTimer() {
        return reqTimer;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getStatus() {
        return status;
    }

    public boolean isForResultData() {
        return isForResultData;
    }

    /**
     * Includes isOpen and isToungueShown alongside the parsed fields, but not reqTimer,
     * requestFrom, groupTypeMissing or highlightedGroupsCount.
     */
    @Override
    public String toString() {
        return "WrongShowTipModel{" +
                "gameId='" + gameId + '\'' +
                ", tableId='" + tableId + '\'' +
                ", player='" + player + '\'' +
                ", message='" + message + '\'' +
                ", actualScore='" + actualScore + '\'' +
                ", projectedScore='" + projectedScore + '\'' +
                ", couldHaveSaved='" + couldHaveSaved + '\'' +
                ", couldHaveSavedType='" + couldHaveSavedType + '\'' +
                ", status='" + status + '\'' +
                ", cards=" + cards +
                ", possibleShowCards= " + possibleShowCards +
                ", possibleShowCardsDict= " + possibleShowCardsDict +
                ", openCardFlag="+openCardFlag +
                ", openCard=" + openCard +
                ", finalHighlightedGroup=" + finalHighlightedGroup +
                ", ReceivedCards='" + ReceivedCards + '\'' +
                ", ReceivedJokerCard='" + ReceivedJokerCard + '\'' +
                ", requestID='" + requestID + '\'' +
                ", showFlag=" + showFlag +
                ", isForResultData=" + isForResultData +
                ", isOpen=" + isOpen +
                ", isToungueShown=" + isToungueShown +
                '}';
    }

    public boolean isOpenCardFlag() {
        return openCardFlag;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setActualScore(String actualScore) {
        this.actualScore = actualScore;
    }

    public void setForResultData(boolean forResultData) {
        isForResultData = forResultData;
    }

    public void setHighlightedGroupsCount(int highlightedGroupsCount) {
        this.highlightedGroupsCount = highlightedGroupsCount;
    }

    /**
     * Returns the wrapper, which is null until setIsOpen or direct assignment gives it a value, so
     * unboxing the result can throw.
     */
    public Boolean getIsOpen() {
        return isOpen;
    }
    public void setIsOpen(Boolean open) {
        isOpen = open;
    }

    /**
     * Public and without initializers: isOpen starts null and isToungueShown starts false.
     */
    public Boolean isOpen;
    public boolean isToungueShown;
}
