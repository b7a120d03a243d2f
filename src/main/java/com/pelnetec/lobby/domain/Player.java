/*
 * A mutable holder for one signed-in player's lobby state: identity and session ids, balances kept
 * as strings, verification and block flags, tooltip and first-view flags that start as true, and
 * collections of games, tourneys, locked bets and per-key server details. Nearly every member is a
 * plain getter or setter with no checks. The collection getters hand back the field itself, so
 * callers that add to or clear the result change this player's state directly. Only three methods
 * derive an answer: isKycOrPanApproved picks its source by build flavour, isLoggedIn tests the
 * login session id, and isPlayerLevelSet reads through the ace level.
 */
package com.pelnetec.lobby.domain;

import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.lobby.listeners.CancelRedeemRequestResponseListener;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.model.TourneyBannerDetailsModel;
import com.pelnetec.lobby.model.TourneyEndModel;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.RegTourneyDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Player {

    private String playerName;
    /**
     * Starts as "0" rather than null, so getPlayerBalance has a value to return before the server
     * sends a balance.
     */
    private String playerBalance = "0";
    private String pType;
    private String pUserCode;
    private String pGender;
    private String ldSessionID;
    private String loginSessionID;
    /**
     * Defaults to "N", which isKycOrPanApproved treats as not approved outside test builds; it
     * must stay non-null there, because equalsIgnoreCase is called on it.
     */
    private String kycStatus = "N";
    private boolean pMobileVerified;
    private boolean pPseudo;
    private String pPseudoBet;
    private boolean anyTDSExpiry = false;
    private String pConversionDate;
    private String pEligibleTime;
    private String pseudoBonusAmount;
    private String selectedTourneySubType;
    /**
     * Created up front, so isPlayerLevelSet only takes its null branch after setAceLevel(null) has
     * been called.
     */
    private AceLevel aceLevel = new AceLevel();
    private String ahpStatus;
    private boolean reportAProblemStatus;
    private boolean pseudoLockedWinningsStatus;
    private String loginBlockedMessage;
    public String rummySchoolBonusFlag;
    private String profileImageUrl = "";

    /**
     * Values are typed as ServerDeatils, so ShardingServerDetails instances can be stored too;
     * there is no setter, and callers fill the map through the live reference the getter returns.
     */
    private HashMap<String, ServerDeatils> shardingServerDetailsHashMap = new HashMap<>();

    private boolean canShowSngFTUEEasyView = true;
    private boolean canShowSngFTUEGridView = true;

    private boolean canShowLBFTUEEasyView = true;
    private boolean canShowLBFTUEGridView = true;
    private boolean canShowBonusBarTT = true;

    private boolean canShowFavGameJoinTT = true;
    private List<TourneyBannerDetailsModel> tourneyBannerDetailsModelList;

    /**
     * Starts empty rather than null, and the getter returns this same list, so additions made by
     * callers land here.
     */
    private ArrayList<String> targetedTourneyId = new ArrayList<>();
    private boolean isLastScreenRummySchool = false;

    public boolean isPracticeGamesEnabled() {
        return isPracticeGamesEnabled;
    }

    public void setPracticeGamesEnabled(boolean practiceGamesEnabled) {
        isPracticeGamesEnabled = practiceGamesEnabled;
    }

    /**
     * Declared below its accessors, which Java permits; it starts false until
     * setPracticeGamesEnabled is called.
     */
    private boolean isPracticeGamesEnabled = false;

    public boolean isLastScreenRummySchool() {
        return isLastScreenRummySchool;
    }

    public void setLastScreenRummySchool(boolean lastScreenRummySchool) {
        isLastScreenRummySchool = lastScreenRummySchool;
    }

    public void setPanApprovedStatus(boolean panApprovedStatus) {
        this.panApprovedStatus = panApprovedStatus;
    }

    /**
     * Read only by isKycOrPanApproved, and only in test builds; it has no getter of its own.
     */
    private boolean panApprovedStatus = false;

    private boolean canShowSitAndGoTabToolTip = true;
    private boolean canShowLateRegisterToolTip = true;
    private boolean isTableViewInfoToolTipShown = false;

    private ArrayList<SimpleTooltip> simpleTooltipArrayList = new ArrayList<>();

    /**
     * Both flags start false, the default for fields with no initializer.
     */
    private boolean isRummySchoolEnabled, isSelfExcluded;

    private HashMap<String, RummySchoolUserDataModel> rummySchoolDataModelHashMap = new HashMap<>();

    /**
     * Returns the live map, and there is no setter, so tourney end entries can only be added or
     * removed through this reference.
     */
    public HashMap<String, TourneyEndModel> getTourneyEndHashMap() {
        return tourneyEndHashMap;
    }

    private boolean isShowValidatorEnabled;
    private HashMap<String, TourneyEndModel> tourneyEndHashMap = new HashMap<>();

    /**
     * Replaces the whole map, so a reference a caller got from the getter before this call still
     * points to the old map.
     */
    public void setRummySchoolDataModelHashMap(HashMap<String, RummySchoolUserDataModel> rummySchoolDataModelHashMap) {
        this.rummySchoolDataModelHashMap = rummySchoolDataModelHashMap;
    }

    public HashMap<String, RummySchoolUserDataModel> getRummySchoolDataModelHashMap() {
        return rummySchoolDataModelHashMap;
    }

    public void setTourneyBannerDetailsModelList(List<TourneyBannerDetailsModel> tourneyBannerDetailsModelList) {
        this.tourneyBannerDetailsModelList = tourneyBannerDetailsModelList;
    }

    /**
     * The list has no initializer, so this returns null until setTourneyBannerDetailsModelList is
     * called.
     */
    public List<TourneyBannerDetailsModel> getTourneyBannerDetailsModelList() {
        return tourneyBannerDetailsModelList;
    }

    private boolean isUserAccountBlocked = false;

    private String isBeginnerAvailable = "N";
    private String playerDeleteReason = "";
    private CancelRedeemRequestResponseListener cancelRedeemRequestResponseListener;

    /**
     * These lists all start empty, not null; each getter returns the field itself, and
     * setLackGames and setActiveGamesInfoFromServer swap in whatever list they are given.
     */
    private ArrayList<Integer> alLockedBets = new ArrayList<>();
    private ArrayList<ActiveGame> lackGames = new ArrayList<>();
    private ArrayList<ActiveGame> activeGamesInfoFromServer = new ArrayList<>();
    private ArrayList<String> registeredTourneys = new ArrayList<>();
    private ArrayList<RegTourneyDataModel> registeredTourneyData = new ArrayList<>();
    public String getpType() {
        return pType;
    }

    public void setpGender(String pGender) {
        this.pGender = pGender;
    }

    public String getpConversionDate() {
        return pConversionDate;
    }

    public void setpConversionDate(String pConversionDate) {
        this.pConversionDate = pConversionDate;
    }

    public void setpMobileVerified(boolean pMobileVerified) {
        this.pMobileVerified = pMobileVerified;
    }

    public String getpEligibleTime() {
        return pEligibleTime;
    }

    public void setpEligibleTime(String pEligibleTime) {
        this.pEligibleTime = pEligibleTime;
    }

    public void setpPseudo(boolean pPseudo) {
        this.pPseudo = pPseudo;
    }

    public String getpUserCode() {
        return pUserCode;
    }

    public void setpPseudoBet(String pPseudoBet) {
        this.pPseudoBet = pPseudoBet;
    }

    public boolean getAnyTDSExpiry() {
        return anyTDSExpiry;
    }

    private boolean isLackProcessed = false;

    /**
     * Starts true while isLackProcessed starts false, so the two flags do not begin in step.
     */
    private boolean isLackProtocolProcessed = true;

    private int LHBdays = 0;

    /**
     * Has no initializer, so getPlayPlayerBalance returns null until it is set, unlike
     * playerBalance, which starts as "0".
     */
    private String playPlayerBalance;

    private boolean deepLinkPending;

    private boolean inGame;

    private boolean userWonLastGame = false;

    private ArrayList<UserRedeemRequests> userRedeemCancelReqData = new ArrayList<>();

    private String referralCode;

    public void setpType(String pType) {
        this.pType = pType;
    }

    private int currentTablePosition;
    private int gamesBanToastCounter = 0;
    /**
     * Kept apart from registeredTourneys; adding an id to one list does not add it to the other.
     */
    private ArrayList<String> regsiteredTourneysWithSngChecks = new ArrayList<>();

    public boolean isLackProcessed() {
        return isLackProcessed;
    }

    public void setpUserCode(String pUserCode) {
        this.pUserCode = pUserCode;
    }

    public boolean isLackProtocolProcessed() {
        return isLackProtocolProcessed;
    }

    /**
     * In a test build this returns panApprovedStatus and ignores kycStatus; otherwise it checks
     * kycStatus case-insensitively, so "A" and "a" give true while the default "N" gives false,
     * and a null kycStatus throws NullPointerException.
     */
    public boolean isKycOrPanApproved() {
        if (FlavorUtils.getInstance().isTestBuild()) {
            return panApprovedStatus;
        } else {
            return kycStatus.equalsIgnoreCase("A");
        }
    }

    public String getRummySchoolBonusFlag() {
        return rummySchoolBonusFlag;
    }

    public void setRummySchoolBonusFlag(String rummySchoolBonusFlag) {
        this.rummySchoolBonusFlag = rummySchoolBonusFlag;
    }

    public boolean isRummySchoolEnabled() {
        return isRummySchoolEnabled;
    }

    public void setRummySchoolEnabled(boolean rummySchoolEnabled) {
        isRummySchoolEnabled = rummySchoolEnabled;
    }

    public boolean isSelfExcluded() {
        return isSelfExcluded;
    }

    public void setSelfExcluded(boolean selfExcluded) {
        isSelfExcluded = selfExcluded;
    }

    public boolean isShowValidatorEnabled() {
        return isShowValidatorEnabled;
    }

    public void setShowValidatorEnabled(boolean showValidatorEnabled) {
        isShowValidatorEnabled = showValidatorEnabled;
    }

    public boolean isUserAccountBlocked() {
        return isUserAccountBlocked;
    }

    public boolean ispMobileVerified() {
        return pMobileVerified;
    }

    public boolean ispPseudo() {
        return pPseudo;
    }

    public void setAceLevel(AceLevel aceLevel) {
        this.aceLevel = aceLevel;
    }

    /**
     * Stores the given list reference as is, so a caller that later changes that list also changes
     * what the getter returns, and passing null makes the getter return null.
     */
    public void setActiveGamesInfoFromServer(
            ArrayList<ActiveGame> activeGamesInfoFromServer) {
        this.activeGamesInfoFromServer = activeGamesInfoFromServer;
    }

    public void setAhpStatus(String ahpStatus) {
        this.ahpStatus = ahpStatus;
    }

    public void setAnyTDSExpiry(boolean anyTDSExpiry) {
        this.anyTDSExpiry = anyTDSExpiry;
    }

    public void setCurrentTablePosition(int currentTablePosition) {
        this.currentTablePosition = currentTablePosition;
    }

    public void setIsBeginnerAvailable(String isBeginnerAvailable) {
        this.isBeginnerAvailable = isBeginnerAvailable;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setLHBdays(int lHBdays) {
        LHBdays = lHBdays;
    }

    /**
     * Stores the reference without copying it, and toString later prints whichever list is held
     * here.
     */
    public void setLackGames(ArrayList<ActiveGame> lackGames) {
        this.lackGames = lackGames;
    }

    public void setLackProcessed(boolean isLackProcessed) {
        this.isLackProcessed = isLackProcessed;
    }

    public AceLevel getAceLevel() {
        return aceLevel;
    }

    public void setLackProtocolProcessed(boolean isLackProtocolProcessed) {
        this.isLackProtocolProcessed = isLackProtocolProcessed;
    }

    public ArrayList<ActiveGame> getActiveGamesInfoFromServer() {
        return activeGamesInfoFromServer;
    }

    public String getAhpStatus() {
        return ahpStatus;
    }

    public void setLdSessionID(String ldSessionID) {
        this.ldSessionID = ldSessionID;
    }

    public ArrayList<Integer> getAlLockedBets() {
        return alLockedBets;
    }

    public void setLoginSessionID(String loginSessionID) {
        this.loginSessionID = loginSessionID;
    }

    public int getCurrentTablePosition() {
        return currentTablePosition;
    }

    /** The tourney lobby tab the player has open (sent with tourney events). */
    private String tourneyTab = "";

    public String getTourneyTab() {
        return tourneyTab;
    }

    public void setTourneyTab(String tourneyTab) {
        this.tourneyTab = tourneyTab;
    }

    public int getLHBdays() {
        return LHBdays;
    }

    public void setPlayPlayerBalance(String playPlayerBalance) {
        this.playPlayerBalance = playPlayerBalance;
    }

    public ArrayList<ActiveGame> getLackGames() {
        return lackGames;
    }

    public void setPlayerBalance(String playerBalance) {
        this.playerBalance = playerBalance;
    }

    public String getLdSessionID() {
        return ldSessionID;
    }

    public void setPlayerDeleteReason(String playerDeleteReason) {
        this.playerDeleteReason = playerDeleteReason;
    }

    public String getLoginSessionID() {
        return loginSessionID;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayPlayerBalance() {
        return playPlayerBalance;
    }

    public String getPlayerBalance() {
        return playerBalance;
    }

    public void setPseudoBonusAmount(String pseudoBonusAmount) {
        this.pseudoBonusAmount = pseudoBonusAmount;
    }

    public String getPlayerDeleteReason() {
        return playerDeleteReason;
    }

    public void setPseudoLockedWinningsStatus(boolean pseudoLockedWinningsStatus) {
        this.pseudoLockedWinningsStatus = pseudoLockedWinningsStatus;
    }

    /**
     * Logged in once the login reply has given this player a session id.
     */
    public boolean isLoggedIn() {
        // Any non-null id counts, even an empty one, and calling setLoginSessionID(null) makes
        // this false again.
        return loginSessionID != null;
    }

    public void setDeepLinkPending(boolean deepLinkPending) {
        this.deepLinkPending = deepLinkPending;
    }

    private boolean joiningGame;
    private boolean rebuyPending;

    /** Set while a tourney rebuy asked of the player is unanswered. */
    public boolean isRebuyPending() {
        return rebuyPending;
    }

    public void setRebuyPending(boolean rebuyPending) {
        this.rebuyPending = rebuyPending;
    }


    /** Set while the player is being seated at a new game. */
    public boolean isJoiningGame() {
        return joiningGame;
    }

    public void setJoiningGame(boolean joiningGame) {
        this.joiningGame = joiningGame;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setLoginBlockedMessage(String loginBlockedMessage) {
        this.loginBlockedMessage = loginBlockedMessage;
    }

    public boolean isPseudoLockedWinningsStatus() {
        return pseudoLockedWinningsStatus;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public ArrayList<RegTourneyDataModel> getRegisteredTourneyData() {
        return registeredTourneyData;
    }

    public void setReportAProblemStatus(boolean reportAProblemStatus) {
        this.reportAProblemStatus = reportAProblemStatus;
    }

    public ArrayList<String> getRegisteredTourneys() {
        return registeredTourneys;
    }

    public ArrayList<String> getRegsiteredTourneysWithSngChecks() {
        return regsiteredTourneysWithSngChecks;
    }

    public boolean isReportAProblemStatus() {
        return reportAProblemStatus;
    }

    public String getSelectedTourneySubType() {
        return selectedTourneySubType;
    }

    public void setSelectedTourneySubType(String selectedTourneySubType) {
        this.selectedTourneySubType = selectedTourneySubType;
    }

    public HashMap<String, ServerDeatils> getShardingServerDetailsHashMap() {
        return shardingServerDetailsHashMap;
    }

    public ArrayList<SimpleTooltip> getSimpleTooltipArrayList() {
        return simpleTooltipArrayList;
    }

    /**
     * Sets isUserAccountBlocked, which starts false and is returned by isUserAccountBlocked.
     */
    public void setUserAccountBlocked(boolean setUserAccountBlocked) {
        this.isUserAccountBlocked = setUserAccountBlocked;
    }

    public ArrayList<String> getTargetedTourneyId() {
        return targetedTourneyId;
    }

    public void setUserWonLastGame(boolean userWonLastGame) {
        this.userWonLastGame = userWonLastGame;
    }

    /**
     * Covers only part of the state: kycStatus is printed under the label panStatus, the boolean
     * anyTDSExpiry is wrapped in quotes like the string fields, and lackGames and
     * registeredTourneys are the only collections shown.
     */
    @Override
    public String toString() {
        return "Player{" +
                "playerName='" + playerName + '\'' +
                ", playerBalance='" + playerBalance + '\'' +
                ", pType='" + pType + '\'' +
                ", pUserCode='" + pUserCode + '\'' +
                ", pGender='" + pGender + '\'' +
                ", ldSessionID='" + ldSessionID + '\'' +
                ", loginSessionID='" + loginSessionID + '\'' +
                ", panStatus=" + kycStatus +
                ", pMobileVerified=" + pMobileVerified +
                ", pPseudo=" + pPseudo +
                ", pPseudoBet='" + pPseudoBet + '\'' +
                ", anyTDSExpiry='" + anyTDSExpiry + '\'' +
                ", pConversionDate='" + pConversionDate + '\'' +
                ", pEligibleTime='" + pEligibleTime + '\'' +
                ", pseudoBonusAmount='" + pseudoBonusAmount + '\'' +
                ", aceLevel=" + aceLevel +
                ", ahpStatus='" + ahpStatus + '\'' +
                ", isUserAccountBlocked=" + isUserAccountBlocked +
                ", lackGames=" + lackGames +
                ", registeredTourneys=" + registeredTourneys +
                ", userWonLastGame=" + userWonLastGame +
                ", LHBdays=" + LHBdays +
                '}';
    }

    /** The login name; same as the player name. */
    public String getUserName() {
        return playerName;
    }

    /** The player's ace level as the server sent it, or null while it is not set. */
    public String isPlayerLevelSet() {
        // Returns a String despite its is-prefix, and it calls getAceLevel on whatever object
        // setAceLevel last stored.
        return aceLevel != null ? aceLevel.getAceLevel() : null;
    }

    private boolean lobbyRefreshBlocked;
    /**
     * A string flag that defaults to "N", not a boolean, so callers compare its text.
     */
    private String showPracticeVisited = "N";

    public boolean isLobbyRefreshBlocked() {
        return lobbyRefreshBlocked;
    }

    public void setLobbyRefreshBlocked(boolean lobbyRefreshBlocked) {
        this.lobbyRefreshBlocked = lobbyRefreshBlocked;
    }

    public String getShowPracticeVisited() {
        return showPracticeVisited;
    }

    public void setShowPracticeVisited(String showPracticeVisited) {
        this.showPracticeVisited = showPracticeVisited;
    }
}
