/*
 * Holds one seated player's table state: name, profile, chips, seat, status, split, bet and CFS
 * data, the WrongShowHandlerSetModel list and wshowSetsList, plus UI flags such as turn
 * notification and the extra-time tooltip. Values come in through setters and are read back
 * unchanged, except chips, which setChips trims and getChips reports as "0" while unset. The
 * constructor fills defaults so that the lists and the ace level exist before any setter runs.
 * Getters hand back the stored objects themselves, so changing a returned list changes this
 * player's state.
 */
package com.pelnetec.game.domain;

import com.pelnetec.game.pojo.CFS;
import com.pelnetec.game.pojo.SaveBetInfo;
import com.pelnetec.game.pojo.SplitInfo;
import com.pelnetec.game.pojo.WrongShowHandlerSetModel;
import com.pelnetec.game.uiutils.QuickAction;
import com.pelnetec.lobby.domain.AceLevel;

import java.util.ArrayList;

/**
 * Class model for game player.
 */
public class GamePlayer {
    private String playerName;
    private String playerProfileUrl;
    private String gender;
    private String chips;
    private int status;
    private boolean amIPartOfGame;
    private SplitInfo splitInfo;
    private CFS cfs;
    private SaveBetInfo saveBetInfo;
    private String seatPosition;
    private String playerType;
    private QuickAction droppedQuickAction;
    private String playerChoice;
    private ArrayList<Integer> wshowSetsList;
    private String tourneyRank;
    private boolean isWaitingForNextGame;
    private ArrayList<WrongShowHandlerSetModel> WSnewListFromServer;
    private boolean isShowingExtraTimeToolTip;
    private AceLevel aceLevel;

    public GamePlayer() {
        // Defaults hold until the matching setter runs: status 100, profile URL "NA", playerChoice
        // "w", an empty playerType, empty lists and a fresh AceLevel; name, chips, seat and the
        // other objects stay null.
        status = 100;
        playerProfileUrl = "NA";
        playerChoice = "w";
        wshowSetsList = new ArrayList<>();
        isWaitingForNextGame = false;
        WSnewListFromServer = new ArrayList<>();
        aceLevel = new AceLevel();
        playerType = "";
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerProfileUrl(String playerProfileUrl) {
        this.playerProfileUrl = playerProfileUrl;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setSaveBetInfo(SaveBetInfo saveBetInfo) {
        this.saveBetInfo = saveBetInfo;
    }

    public void setSeatPosition(String seatPosition) {
        this.seatPosition = seatPosition;
    }

    public void setShowingExtraTimeToolTip(boolean showingExtraTimeToolTip) {
        isShowingExtraTimeToolTip = showingExtraTimeToolTip;
    }

    public void setSplitInfo(SplitInfo splitInfo) {
        this.splitInfo = splitInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTourneyRank(String tourneyRank) {
        this.tourneyRank = tourneyRank;
    }

    public void setWSnewListFromServer(ArrayList<WrongShowHandlerSetModel> WSnewListFromServer) {
        this.WSnewListFromServer = WSnewListFromServer;
    }

    /**
     * turnNotified and statusText get no constructor defaults, so they read false and null until
     * set.
     */
    private boolean turnNotified;
    private String statusText;

    /** The label shown at the seat for the player's state, e.g. "Split". */
    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


    public boolean isTurnNotified() {
        return turnNotified;
    }

    public void setTurnNotified(boolean turnNotified) {
        this.turnNotified = turnNotified;
    }

    public void setWaitingForNextGame(boolean waitingForNextGame) {
        isWaitingForNextGame = waitingForNextGame;
    }

    public AceLevel getAceLevel() {
        return aceLevel;
    }

    public CFS getCfs() {
        return cfs;
    }

    public String getChips() {
        // chips stays null until setChips is called, so before then callers get "0" instead of
        // null.
        return chips != null ? chips : "0";
    }

    public QuickAction getDroppedQuickAction() {
        return droppedQuickAction;
    }

    public String getGender() {
        return gender;
    }

    public String getPlayerChoice() {
        return playerChoice;
    }

    public String getPlayerName() {
        return playerName;
    }


    public String getPlayerProfileUrl() {
        return playerProfileUrl;
    }

    public String getPlayerType() {
        return playerType;
    }

    public SaveBetInfo getSaveBetInfo() {
        return saveBetInfo;
    }

    public String getSeatPosition() {
        return seatPosition;
    }

    public SplitInfo getSplitInfo() {
        return splitInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getTourneyRank() {
        return tourneyRank;
    }

    /**
     * Returns whatever list was last passed to the setter, which is the constructor's empty list
     * by default.
     */
    public ArrayList<WrongShowHandlerSetModel> getWSnewListFromServer() {
        return WSnewListFromServer;
    }

    /**
     * Returns the list created in the constructor, not a copy; with no setter for it, anything
     * callers add stays on this player.
     */
    public ArrayList<Integer> getWshowSetsList() {
        return wshowSetsList;
    }

    public boolean isAmIPartOfGame() {
        return amIPartOfGame;
    }

    public boolean isShowingExtraTimeToolTip() {
        return isShowingExtraTimeToolTip;
    }

    public boolean isWaitingForNextGame() {
        return isWaitingForNextGame;
    }

    public void setAceLevel(AceLevel aceLevel) {
        this.aceLevel = aceLevel;
    }

    public void setAmIPartOfGame(boolean amIPartOfGame) {
        this.amIPartOfGame = amIPartOfGame;
    }

    public void setCfs(CFS cfs) {
        this.cfs = cfs;
    }

    /**
     * Set Chips. Drops any part before a "-" and keeps at most two decimal places.
     *
     * @param chips Chips of the player
     */
    public void setChips(String chips) {
        // Everything before the first "-" is dropped, so a leading minus is stripped: "-12.345"
        // splits to ["", "12.345"] and continues as "12.345".
        String netWinAmount = chips;
        if (chips.indexOf("-") >= 0) {
            String[] parts = chips.split("-");
            netWinAmount = parts[1];
        }
        boolean isDecimal = false;
        boolean isValidChips = false;
        // decimalPart includes the dot, so its length is greater than 2 only when at least two
        // digits follow the dot.
        int decimalIndex = netWinAmount.indexOf(".");
        if (netWinAmount.contains(".")) {
            isDecimal = true;
            String decimalPart = netWinAmount.substring(decimalIndex, netWinAmount.length());
            if (decimalPart.length() > 2) {
                isValidChips = true;
            }
        }

        String tempAmount = netWinAmount;
        // Cutting at decimalIndex + 3 keeps the dot and two digits and truncates without rounding:
        // "12.345" becomes "12.34", "12.34" comes out unchanged and "12.5" skips this step.
        if (isDecimal && isValidChips) {
            tempAmount = netWinAmount.substring(0, decimalIndex + 3);
        }
        netWinAmount = tempAmount;
        this.chips = netWinAmount;
    }

    public void setDroppedQuickAction(QuickAction droppedQuickAction) {
        this.droppedQuickAction = droppedQuickAction;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPlayerChoice(String playerChoice) {
        this.playerChoice = playerChoice;
    }
}
