/*
 * Holds one lobby game definition as a mutable bean: the stake as text, table size, server
 * address, drop limits, sort and variant flags, counters and display text, all filled through
 * setters and read through getters. A few methods work out answers from those fields. compareTo
 * orders definitions by parsed bet, then player count, then turbo flag; the drop checks compare
 * the parsed drop strings with 80; and getGameMode picks practice, cash or fun. getGameType fills
 * an unset type from TourneyStartModel on first use and caches it, and isValid, isGunShotGame,
 * isPool and isRealStake all read the type through it. allowedAcelevelList and visibleAcelevelList
 * are shared by reference with whoever sets or reads them.
 */
package com.pelnetec.lobby.pojo.lobby;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class to hold different Game definition Status.
 */
public class GameDefStatus implements Comparable<GameDefStatus >, Serializable {

    private String gameDefID;

    /**
     * The stake is kept as text, but compareTo parses it as a float, so it must hold a number such
     * as "10" or "0.5" whenever definitions are sorted.
     */
    private String betType;

    /**
     * Starts true, so a definition counts as a joker game unless setJokerGame(false) is called.
     */
    private boolean isJokerGame = true;

    private boolean isOwnJokerGame = false;

    private boolean isI20M40Game = false;

    private boolean isLockedBet = false;

    private boolean isPseudoLockedBet = false;

    private boolean isPanCheck = false;

    private int status;

    /**
     * Starts as an empty string rather than null, so getGameCloseOpenStatus never returns null
     * until setGameCloseOpenStatus(null) is called.
     */
    private String gameCloseOpenStatus = "";

    /**
     * isIDropUnder80 parses this as a double, so a null or non-numeric value reads as not under
     * 80.
     */
    private String iDrop;

    /**
     * Read the same way by isMDropUnder80.
     */
    private String mDrop;

    private String gameServerName;

    private String gameIP;

    private int gamePort;

    private String referenceGameDefId;

    private String rakeCategory;

    private String rakeValue;

    /**
     * Stays null until setGameType is called or getGameType finds a type through
     * TourneyStartModel; getGameType then caches the found value here.
     */
    private String gameType;

    /**
     * Starts as "N", so getBeginner does not return null unless setBeginner(null) is called.
     */
    private String beginner = "N";

    /**
     * Starts true, so a fresh instance reports "cash" from getGameMode.
     */
    private boolean cashGame = true;

    private boolean sngGame = false;

    private boolean isRejoin;

    private boolean isTurbo;

    private String matchMakingURL;

    private String publicServerIp;

    /**
     * Both compareTo and getMaxPlayers use this; zero or a negative count makes getMaxPlayers fall
     * back to six.
     */
    private int playerCount;

    private String gameOpenAtTimeStamp;

    private boolean isDropAvailable;

    private boolean isEligibleForAnyLB;

    private String closeGameMsg;

    private int winUpto = 0;

    private boolean shouldValidateGroups = false;

    private boolean shouldHightlightJoker = false;

    private boolean shouldShowScore = false;

    private boolean minScoreValidateEnabled = false;

    private boolean wrongShowValidateEnabled = false;

    /**
     * getGameMode checks this before cashGame, so it takes precedence.
     */
    private boolean isPractice = false;

    private int regCount;

    private int runCount;

    /**
     * These start as empty lists, not null. The setters store the list they are given and the
     * getters return the held list itself, so a change through any reference is seen by every
     * holder.
     */
    private List<Integer> allowedAcelevelList = new ArrayList<>();
    private List<Integer> visibleAcelevelList = new ArrayList<>();

    private boolean isInitialDropEnabled = false;

    private boolean isMiddleDropEnabled = false;

    public List<Integer> getVisibleAcelevelList() {
        return visibleAcelevelList;
    }

    public void setPanCheck(boolean panCheck) {
        isPanCheck = panCheck;
    }

    public int getWinUpto() {
        return winUpto;
    }

    /**
     * Changing this moves the definition in compareTo's order and changes what getMaxPlayers
     * returns.
     */
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public boolean isPractice() {
        return isPractice;
    }

    public void setPractice(boolean practice) {
        isPractice = practice;
    }

    public void setPseudoLockedBet(boolean pseudoLockedBet) {
        isPseudoLockedBet = pseudoLockedBet;
    }

    public String getBeginner() {
        return beginner;
    }

    public void setPublicServerIp(String publicServerIp) {
        this.publicServerIp = publicServerIp;
    }

    public boolean isCashGame() {
        return cashGame;
    }

    public void setRakeCategory(String rakeCategory) {
        this.rakeCategory = rakeCategory;
    }

    public boolean isDoubleScore() {
        return isDoubleScore;
    }

    public void setRakeValue(String rakeValue) {
        this.rakeValue = rakeValue;
    }

    public boolean isDropAvailable() {
        return isDropAvailable;
    }

    public void setReferenceGameDefId(String referenceGameDefId) {
        this.referenceGameDefId = referenceGameDefId;
    }

    public boolean isDropNGoStatus() {
        return dropNGoStatus;
    }


    public void setRegCount(int regCount) {
        this.regCount = regCount;
    }

    public boolean isEligibleForAnyLB() {
        return isEligibleForAnyLB;
    }

    public void setRejoin(boolean rejoin) {
        isRejoin = rejoin;
    }


    public boolean isHappyHours() {
        return happyHours;
    }

    private boolean wrongShowCloseOnly;
    private boolean totalScoreHidden;
    private boolean singleTableOnly;
    private boolean directShowEnabled;

    public boolean isWrongShowCloseOnly() {
        return wrongShowCloseOnly;
    }

    public void setWrongShowCloseOnly(boolean wrongShowCloseOnly) {
        this.wrongShowCloseOnly = wrongShowCloseOnly;
    }

    public boolean isTotalScoreHidden() {
        return totalScoreHidden;
    }

    public void setTotalScoreHidden(boolean totalScoreHidden) {
        this.totalScoreHidden = totalScoreHidden;
    }

    public boolean isSingleTableOnly() {
        return singleTableOnly;
    }

    public void setSingleTableOnly(boolean singleTableOnly) {
        this.singleTableOnly = singleTableOnly;
    }

    public boolean isDirectShowEnabled() {
        return directShowEnabled;
    }

    public void setDirectShowEnabled(boolean directShowEnabled) {
        this.directShowEnabled = directShowEnabled;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public boolean isI20M40Game() {
        return isI20M40Game;
    }

    public void setShouldHightlightJoker(boolean shouldHightlightJoker) {
        this.shouldHightlightJoker = shouldHightlightJoker;
    }

    public boolean isJokerGame() {
        return isJokerGame;
    }

    public void setShouldShowScore(boolean shouldShowScore) {
        this.shouldShowScore = shouldShowScore;
    }

    public boolean isLockedBet() {
        return isLockedBet;
    }

    public void setShouldValidateGroups(boolean shouldValidateGroups) {
        this.shouldValidateGroups = shouldValidateGroups;
    }

    public boolean isMinScoreValidateEnabled() {
        return minScoreValidateEnabled;
    }

    public void setSngGame(boolean sngGame) {
        this.sngGame = sngGame;
    }

    public boolean isOwnJokerGame() {
        return isOwnJokerGame;
    }

    /** A Run Rummy table: the stake variant played with the player's own joker (as LobbyUtils picks its result messages). */
    public boolean isRun() {
        // Reads the same field as isOwnJokerGame, so setOwnJokerGame changes both answers.
        return isOwnJokerGame;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private boolean dropNGoStatus;

    private boolean happyHours;

    private boolean isDoubleScore;

    public boolean isPanCheck() {
        return isPanCheck;
    }

    public void setTurbo(boolean turbo) {
        isTurbo = turbo;
    }

    public void setVisibleAcelevelList(List<Integer> visibleAcelevelList) {
        // Stores the given list as is; null is accepted and is then returned by
        // getVisibleAcelevelList.
        this.visibleAcelevelList = visibleAcelevelList;
    }

    public boolean isPseudoLockedBet() {
        return isPseudoLockedBet;
    }

    public void setWinUpto(int winUpto) {
        this.winUpto = winUpto;
    }

    public boolean isRejoin() {
        return isRejoin;
    }

    public void setWrongShowValidateEnabled(boolean wrongShowValidateEnabled) {
        this.wrongShowValidateEnabled = wrongShowValidateEnabled;
    }

    public String getIDrop() {
        return iDrop;
    }

    public boolean isShouldHightlightJoker() {
        return shouldHightlightJoker;
    }

    public void setIDrop(String iDrop) {
        this.iDrop = iDrop;
    }

    public boolean isShouldShowScore() {
        return shouldShowScore;
    }

    public String getMDrop() {
        return mDrop;
    }

    public void setMDrop(String mDrop) {
        this.mDrop = mDrop;
    }

    public boolean isShouldValidateGroups() {
        return shouldValidateGroups;
    }

    public boolean isSngGame() {
        return sngGame;
    }

    public boolean isTurbo() {
        return isTurbo;
    }

    /** Set for games whose result screen runs without the result countdown. */
    private boolean isResultTimerDisabled;

    public boolean isResultTimerDisabled() {
        return isResultTimerDisabled;
    }

    public boolean isWrongShowValidateEnabled() {
        return wrongShowValidateEnabled;
    }

    /**
     * Sorts by bet from lower to higher, then tables with fewer players first, then non-turbo
     * before turbo; equal on all three gives 0.
     */
    @Override
    public int compareTo(GameDefStatus tourneyInfo) {
        int result = 0;
        // A null argument compares as equal (0) instead of throwing.
        if (tourneyInfo != null) {
            // Both bets are parsed on every comparison. A null or non-numeric betType on either
            // side makes parseFloat throw, and the exception leaves the comparison and any sort
            // that called it.
            float betA = Float.parseFloat(tourneyInfo.getBetType());
            float betB = Float.parseFloat(this.getBetType());
            // betA is the other object's bet, so a positive result means this bet is lower and
            // this object sorts first. For example, this "10" against other "50" gives
            // Float.compare(50, 10) > 0, and the method returns -1.
            result = Float.compare(betA, betB);
            if (result > 0) {
                return -1;
            } else if (result < 0) {
                return 1;
            } else {
                // With equal bets the player counts are compared, again with the other object
                // first. For example, this 2 against other 6 makes pCountA < pCountB false, so the
                // result is -1 and the smaller table sorts first.
                int pCountA = tourneyInfo.getPlayerCount();
                int pCountB = this.getPlayerCount();
                if (pCountA == pCountB) {
                    boolean turboA = tourneyInfo.isTurbo();
                    boolean turboB = this.isTurbo();
                    // With equal bet and player count, a non-turbo definition sorts before a turbo
                    // one; two turbo or two non-turbo definitions compare as 0.
                    if (turboA && (!turboB)) {
                        result = -1;
                    } else if ((!turboA) && turboB) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                } else if (pCountA < pCountB) {
                    result = 1;
                } else {
                    result = -1;
                }
            }
        }
        return result;
    }

    /**
     * Is iDrop Under 80
     *
     * @return boolean
     */
    public boolean isIDropUnder80() {
        // Any failure, including a null iDrop, is caught here: the stack trace is printed and the
        // method falls through to false. "79.5" gives true, and "80" gives false.
        try {
            Double iDropValue = Double.parseDouble(iDrop);
            return iDropValue < 80;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return List
     */
    public List<Integer> getAllowedAcelevelList() {
        return allowedAcelevelList;
    }

    /**
     * Is mDrop Under 80
     *
     * @return boolean
     */
    public boolean isMDropUnder80() {
        // Applies the same parse and compare to mDrop; null or text such as "abc" prints a stack
        // trace and returns false.
        try {
            Double mDropValue = Double.parseDouble(mDrop);
            return mDropValue < 80;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return String
     */
    public String getBetType() {
        return betType;
    }

    /** The bet amount; same as getBetType. */
    public String getBet() {
        return betType;
    }

    /**
     * The most players a table of this game seats: its player count; a game that carries none (a tourney
     * table's TourneyStartModel, made from TourneyStart#) seats six, as PlayerViewGroup.getTableMaxCount
     * gives for a table it can't read.
     */
    public int getMaxPlayers() {
        // For example, playerCount 2 returns 2, while 0 or -1 returns 6.
        return playerCount > 0 ? playerCount : 6;
    }

    /**
     * @param allowedAcelevelList allowedAcelevelList
     */
    public void setAllowedAcelevelList(List<Integer> allowedAcelevelList) {
        // Stores the given list as is, without copying; null is accepted and is then returned by
        // getAllowedAcelevelList.
        this.allowedAcelevelList = allowedAcelevelList;
    }

    /**
     * @param beginner beginner
     */
    public void setBeginner(String beginner) {
        this.beginner = beginner;
    }

    /**
     * @return String
     */
    public String getCloseGameMsg() {
        return closeGameMsg;
    }

    /**
     * @param betType betType
     */
    public void setBetType(String betType) {
        // Nothing is checked here; a value that isn't a number only fails later, when compareTo
        // parses it.
        this.betType = betType;
    }

    /**
     * @return String
     */
    public String getGameCloseOpenStatus() {
        return gameCloseOpenStatus;
    }

    /**
     * @param cashGame cashGame
     */
    public void setCashGame(boolean cashGame) {
        this.cashGame = cashGame;
    }

    /**
     * @return String
     */
    public String getGameDefID() {
        return gameDefID;
    }

    /***
     *
     * @param closeGameMsg text
     */
    public void setCloseGameMsg(String closeGameMsg) {
        this.closeGameMsg = closeGameMsg;
    }

    /**
     * @return String
     */
    public String getGameIP() {
        return gameIP;
    }

    /***
     *
     * @param doubleScore score
     */
    public void setDoubleScore(boolean doubleScore) {
        isDoubleScore = doubleScore;
    }

    /**
     * @return String
     */
    public String getGameOpenAtTimeStamp() {
        return gameOpenAtTimeStamp;
    }

    /***
     *
     * @param dropAvailable value
     */
    public void setDropAvailable(boolean dropAvailable) {
        isDropAvailable = dropAvailable;
    }

    /**
     * @return int
     */
    public int getGamePort() {
        return gamePort;
    }

    /***
     *
     * @param eligibleForAnyLB eligibleForAnyLB
     */
    public void setEligibleForAnyLB(boolean eligibleForAnyLB) {
        isEligibleForAnyLB = eligibleForAnyLB;
    }

    /**
     * @return String
     */
    public String getGameServerName() {
        return gameServerName;
    }

    /**
     * @param gameCloseOpenStatus gameCloseOpenStatus
     */
    public void setGameCloseOpenStatus(String gameCloseOpenStatus) {
        this.gameCloseOpenStatus = gameCloseOpenStatus;
    }

    /**
     * @return String
     */
    private String jackpot;

    public String getJackpot() {
        return jackpot;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    private boolean tableBooking;

    public boolean isTableBooking() {
        return tableBooking;
    }

    public void setTableBooking(boolean tableBooking) {
        this.tableBooking = tableBooking;
    }

    private boolean registerEnabled;

    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    private int subType;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Kept apart from subType; neither setter touches the other field.
     */
    private int originalSubType;

    public int getOriginalSubType() {
        return originalSubType;
    }

    public void setOriginalSubType(int originalSubType) {
        this.originalSubType = originalSubType;
    }

    private int dealsCount;

    public int getDealsCount() {
        return dealsCount;
    }

    public void setDealsCount(int dealsCount) {
        this.dealsCount = dealsCount;
    }

    private boolean featured;

    public boolean getFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    private boolean promotional;

    public boolean getPromotional() {
        return promotional;
    }

    public void setPromotional(boolean promotional) {
        this.promotional = promotional;
    }

    private String headerIcon;

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    private int minPlayers;

    public int getMinPlayers() {
        return minPlayers;
    }

    public void setMinPlayers(int minPlayers) {
        this.minPlayers = minPlayers;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String tabType;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    private boolean scheduled;

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isGunShotGame() {
        // The literal is the receiver, so a null game type gives false instead of throwing, and
        // case is ignored, so "gunshot" also matches. The type comes from getGameType, so this
        // call can trigger the TourneyStartModel lookup.
        return "GunShot".equalsIgnoreCase(getGameType());
    }

    /** A pool variant: the game type names a pool (the rule GameDef.isPool uses). */
    public boolean isPool() {
        String type = getGameType();
        // This is a substring match on the lower-cased type, so "Pool", "POOL" or any longer name
        // containing it counts; a null type gives false.
        return type != null && type.toLowerCase().contains("pool");
    }

    /** The cash points (stake) variant (the rule GameDef.isRealStake uses). */
    public boolean isRealStake() {
        // Uses the same null-tolerant, case-insensitive equality as isGunShotGame.
        return "RealStake".equalsIgnoreCase(getGameType());
    }

    /** Holds a game definition: an id and a game type were set. */
    public boolean isValid() {
        // Reads the type through getGameType rather than the field, so a TourneyStartModel whose
        // type was never set with setGameType can still be valid; a null gameDefID always makes
        // this false.
        return gameDefID != null && getGameType() != null;
    }

    public String getGameType() {

        // The lookup runs only while the type is unset, and a found value is cached. A null result
        // leaves the field null, so the next call tries the lookup again.
        if (gameType == null) {
            try {
                // The cast succeeds only when this object is a TourneyStartModel. On a plain
                // GameDefStatus it throws ClassCastException, which is caught below along with
                // anything getType throws, and the type stays null.
                gameType = ((TourneyStartModel) this).getType();
            } catch (Exception e) {
                gameType = null;
            }
        }
        return gameType;
    }

    /**
     * @param gameDefID gameDefID
     */
    public void setGameDefID(String gameDefID) {
        this.gameDefID = gameDefID;
    }

    /***
     *
     * @return mode
     */
    public String getGameMode() {
        // Practice is checked first, so a practice definition reports "practice" even when
        // cashGame is true; otherwise cashGame picks "cash" or "fun".
        if (isPractice) {
            return "practice";
        } else {
            return cashGame ? "cash" : "fun";
        }
    }

    /**
     * @param gameIP gameIP
     */
    public void setGameIP(String gameIP) {
        this.gameIP = gameIP;
    }

    /**
     * @param gameOpenAtTimeStamp gameOpenAtTimeStamp
     */
    public void setGameOpenAtTimeStamp(String gameOpenAtTimeStamp) {
        this.gameOpenAtTimeStamp = gameOpenAtTimeStamp;
    }

    /**
     * @param gamePort gamePort
     */
    public void setGamePort(int gamePort) {
        this.gamePort = gamePort;
    }

    /**
     * @return boolean
     */
    public boolean isInitialDropEnabled() {
        return isInitialDropEnabled;
    }

    /**
     * @param gameServerName gameServerName
     */
    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    /**
     * @return boolean
     */
    public boolean isMiddleDropEnabled() {
        return isMiddleDropEnabled;
    }

    /**
     * @param gameType gameType
     */
    public void setGameType(String gameType) {
        // A non-null type stops getGameType from consulting TourneyStartModel; setting null lets
        // the next getGameType call look the type up again.
        this.gameType = gameType;
    }

    /**
     * @return String
     */
    public String getMatchMakingURL() {
        return matchMakingURL;
    }

    /***
     *
     * @param happyHours happyHours
     */

    public void setHappyHours(boolean happyHours) {
        this.happyHours = happyHours;
    }

    /***
     *
     * @return Integer
     */
    public int getPlayerCount() {
        return playerCount;
    }

    /**
     * @param i20M40Game i20M40Game
     */
    public void setI20M40Game(boolean i20M40Game) {
        isI20M40Game = i20M40Game;
    }

    /**
     * @return String
     */
    public String getPublicServerIp() {
        return publicServerIp;
    }

    /**
     * @param initialDropEnabled initialDropEnabled
     */
    public void setInitialDropEnabled(boolean initialDropEnabled) {
        isInitialDropEnabled = initialDropEnabled;
    }

    @Override
    public String toString() {
        // Prints a subset of the fields for logs, some of them under other labels: isCash is
        // cashGame, jokerFlag is shouldHightlightJoker, validinvalidFlag is shouldValidateGroups
        // and scoreFlag is shouldShowScore. gameType is read from the field directly, so a type
        // not yet looked up through getGameType prints as null.
        return "GameDefStatus{" + "gameDefID='" + gameDefID + '\'' + ", gameType='" + gameType + '\'' + ", betType='"
                + betType + '\'' + ", isJokerGame=" + isJokerGame + ", isOwnJokerGame=" + isOwnJokerGame
                + ", playerCount=" + playerCount + ", runCount=" + runCount + ", regCount=" + regCount + ", isRejoin="
                + isRejoin + ", isTurbo=" + isTurbo + ", status=" + status + ", beginner=" + beginner + ", isCash="
                + cashGame + ", gameServerName=" + gameServerName + ", gameIP=" + gameIP + ", gamePort=" + gamePort
                + ", iDrop=" + iDrop + ", mDrop=" + mDrop + ",jokerFlag=" + shouldHightlightJoker + ",validinvalidFlag="
                + shouldValidateGroups + ",scoreFlag=" + shouldShowScore + ",isInitialDropEnabled="
                + isInitialDropEnabled + ",isMiddleDropEnabled=" + isMiddleDropEnabled + '}';
    }

    /**
     * @return String
     */
    public String getRakeCategory() {
        return rakeCategory;
    }

    /**
     * @param isMiddleDropEnabled isMiddleDropEnabled
     */
    public void setMiddleDropEnabled(boolean isMiddleDropEnabled) {
        this.isMiddleDropEnabled = isMiddleDropEnabled;
    }

    /**
     * @return String
     */
    public String getRakeValue() {
        return rakeValue;
    }

    /**
     * @param jokerGame
     */
    public void setJokerGame(boolean jokerGame) {
        isJokerGame = jokerGame;
    }

    /**
     * @return String
     */
    public String getReferenceGameDefId() {
        return referenceGameDefId;
    }

    /***
     *
     * @param lockedBet text
     */
    public void setLockedBet(boolean lockedBet) {
        isLockedBet = lockedBet;
    }

    /**
     * @return Integer
     */
    public int getRegCount() {
        return regCount;
    }

    /***
     *
     * @param matchMakingURL matchMakingURL
     */
    public void setMatchMakingURL(String matchMakingURL) {
        this.matchMakingURL = matchMakingURL;
    }

    /**
     * @return Integer
     */
    public int getRunCount() {
        return runCount;
    }

    /***
     *
     * @param minScoreValidateEnabled text
     */
    public void setMinScoreValidateEnabled(boolean minScoreValidateEnabled) {
        this.minScoreValidateEnabled = minScoreValidateEnabled;
    }

    /***
     *
     * @return Integer
     */
    public int getStatus() {
        return status;
    }

    /***
     *
     * @param ownJokerGame text
     */
    public void setOwnJokerGame(boolean ownJokerGame) {
        // isRun reads this same flag, so setting it changes both answers.
        isOwnJokerGame = ownJokerGame;
    }
}
