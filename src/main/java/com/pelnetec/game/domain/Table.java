/*
 * Holds the client-side state of one game table as plain fields with accessors, so that message
 * handlers and screens share one mutable object per table. Most members only store or return a
 * field. Several are aliases that read or write another member's field: match id and gmt code,
 * game result and result status, extra data and table amount, turn count and player transaction
 * count. A few derive their answer on every call from application-wide state, such as the
 * logged-in player, the stored game passes and the sound preference. Collections are created with
 * the table and handed out live, so callers edit them in place, and resetTableState empties them
 * for a new round without replacing them. stopTimers, closeGameChannel and refreshTable reach
 * outward to the timer registry, the game connection and the table's fragment.
 */
package com.pelnetec.game.domain;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.db.GameDef;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.io.GameIOClient;
import com.pelnetec.game.pojo.ChallengeRequest;
import com.pelnetec.game.pojo.Discards;
import com.pelnetec.game.pojo.GameEndBanner;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.GroupInfo;
import com.pelnetec.game.pojo.HHStatusModel;
import com.pelnetec.game.pojo.HistoryScoreBoard;
import com.pelnetec.game.pojo.PlayerRankBadgeModel;
import com.pelnetec.game.pojo.RejoinPlayerStatusModel;
import com.pelnetec.game.pojo.ResultMessages;
import com.pelnetec.game.pojo.SaveBetDetails;
import com.pelnetec.game.pojo.SpinRummyPrizeModel;
import com.pelnetec.game.pojo.TimersModel;
import com.pelnetec.game.pojo.TourneyInformation;
import com.pelnetec.game.pojo.TourneyLevelInfo;
import com.pelnetec.game.pojo.TourneyRebuyModel;
import com.pelnetec.game.pojo.WalletInfo;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.tootip.SaveBetTooltipWindow;
import com.pelnetec.game.uimodel.LastHandModel;
import com.pelnetec.game.uimodel.ResultModel;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.model.WalletBalance;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.HappyHoursGameEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One open game table: what the lobby joined (its game definition and keys), its connection, the
 * seated players, the hand and groups of the logged-in player, the piles, the round's flags and
 * the last result. Services and handlers write it from server messages; the game fragment reads it.
 */
public class Table {

    /**
     * getGameDefId, isPracticeGame and isTableUnset read this null-safely. A table whose
     * definition has not arrived therefore answers null, false and true respectively.
     */
    private GameDefStatus gameDefStatus;
    private boolean tourney;
    private String activePlayer;
    /**
     * getUserCards hands out this live list. resetTableState empties this same list, so a
     * reference taken earlier sees the hand cleared. setUserCards swaps in a new list, and earlier
     * references do not follow that swap.
     */
    private ArrayList<String> userCards = new ArrayList<>();
    /**
     * Holds one inner list per group and follows the same live-list rule as userCards:
     * resetTableState clears the outer list in place, while setCardGroups replaces it.
     */
    private List<ArrayList<String>> cardGroups = new ArrayList<>();
    private String gameType;
    /**
     * May stay null. In that case getTableId answers with tableKey, and stopTimers skips the
     * lookup by id.
     */
    private String tableId;
    private String roundNumber;
    private GameIOClient gameIOClient;
    private int countdown;
    private String jokerCard;
    /**
     * Maps each player name to a result and keeps the order in which the results were put, which
     * getResultPlayers exposes. setResultModel can store a ResultModel in this field, so
     * ResultModel is itself a LinkedHashMap with the same key and value types.
     */
    private LinkedHashMap<String, GameResult> gameResults = new LinkedHashMap<>();
    /**
     * Has no setter, so the one list made here lives as long as the table, and every caller edits
     * it through getGameSwitchList.
     */
    private ArrayList<GameSwitchInt> gameSwitchList = new ArrayList<>();
    private ChallengeRequest challengeRequest;
    /**
     * Has no setter, so getPlayers, getPlayerNames, getPlayerCount and clearPlayers all work on
     * this one list. resetTableState leaves it alone, so the seats outlast a round reset.
     */
    private ArrayList<GamePlayer> players = new ArrayList<>();
    /**
     * stopTimers cancels this Timer and drops the reference. A cancelled java.util.Timer cannot
     * take new tasks, so a caller that needs timing again must store a fresh Timer with setTimer.
     */
    private Timer timer;
    /**
     * stopTimers cancels the Timer but keeps this reference, so getTimerTask still returns the old
     * task afterwards.
     */
    private TimerTask timerTask;
    private String dealerName;
    private String splitAmount;
    private ActiveGame activeGame;
    private GameConstants.ConnectionType connectionType;
    private String discardCard;
    private int discardDropTime;
    /**
     * Starts at -1, below any list index, until setCardIndex stores a position. resetTableState
     * does not touch it, so the last stored index survives a round reset.
     */
    private int discardedCardIndex = -1;
    /**
     * Made with the table and never replaced here. resetTableState empties it through
     * clearDiscards rather than creating a new pile.
     */
    private Discards discardPile = new Discards();
    /**
     * android.util.Pair is immutable, so changing either definition means storing a new pair
     * through setEntryGameDefs.
     */
    private Pair<GameDef, GameDef> entryGameDefs;
    private int footerResultId;
    private String footerResultMessage;
    private String gameId;
    private String gmtCode;
    private ArrayList<GroupStatusInfo> groupStatusList = new ArrayList<>();
    /**
     * Written through setHhStatusModel and read through getHhStatus, whose names differ from the
     * field's.
     */
    private HHStatusModel hhStatus;
    private String lastDiscard;
    /**
     * Cleared in place by resetTableState, so lists fetched earlier through getOpenCardHistory see
     * the history emptied.
     */
    private ArrayList<String> openCardHistory = new ArrayList<>();
    private String openDeckCard;
    private String opponentName;
    private GameAlertDialogFragment pendingAlert;
    /**
     * Read through getPlayerRankBadges. setRankBadgeMap swaps the whole map, so references from an
     * earlier getPlayerRankBadges call keep the old map.
     */
    private HashMap<String, PlayerRankBadgeModel> rankBadgeMap = new HashMap<>();
    /**
     * getTurnCount reads this same counter, so whatever setPlayerTransactionCount stores is also
     * the turn count; transactionCount below plays no part in it.
     */
    private int playerTransactionCount;
    private int transactionCount;
    private String queueId;
    private RejoinPlayerStatusModel rejoinPlayerStatusModel;
    private ResultMessages resultMessages;
    /**
     * Has four accessors. setResultType and setGameResult both write it, getGameResult returns it
     * as stored (possibly null), and getResultStatus turns null into an empty string.
     */
    private String resultStatus;
    /**
     * getRejoinTimeout returns this same value, so changing the result timeout also moves the
     * rejoin countdown.
     */
    private int resultTimeout;
    private SaveBetDetails saveBetDetails = new SaveBetDetails();
    /**
     * Stored by setSaveBetTooltipWindow and read back through getSaveBetTooltip.
     */
    private SaveBetTooltipWindow saveBetTooltipWindow;
    private int seatCount;
    /**
     * Has no setter. Callers fill it through getSeatedPlayerIds, and resetTableState leaves it
     * unchanged.
     */
    private ArrayList<String> seatedPlayerIds = new ArrayList<>();
    private int showCardCount;
    private SpinRummyPrizeModel spinPrizeInfo;
    private ArrayList<String> splitPlayers = new ArrayList<>();
    private ArrayList<String> startParams = new ArrayList<>();
    private String statusMessage;
    private String statusMessageExtra;
    /**
     * Also serves as the fallback id in getTableId and as the string that stopTimers uses to find
     * the table's registered timers.
     */
    private String tableKey;
    private String tableName;
    private String tableStatus;
    /**
     * Written by setTableSubType and read by getTableType.
     */
    private String tableType;
    /**
     * Stored through setTurnTime and read through getTimerLimit.
     */
    private int timerLimit;
    private TimersModel timersModel;
    /**
     * Its values are typed Object, so readers cast each entry according to its key.
     */
    private HashMap<String, Object> toolTipsMap = new HashMap<>();
    /**
     * Created with the table, and no member here replaces it, so getTourneyLevelInfo and isOnBreak
     * can call into it without a null check.
     */
    private TourneyInformation tourneyInformation = new TourneyInformation();
    // the turn countdown (ActiveTimer) reads it from its first tick: no player, no ticks yet
    private Pair<String, Integer> turnInfo = new Pair<>("", 0);
    private String voucherCode;
    private WalletBalance walletBalance;
    private String wonChips;
    private WrongShowTipModel wrongShowTipModel;
    private GameEndBanner gameEndBanner;
    private String recentSelections;
    private String rejoinId;
    private String resultPlayers;
    /**
     * getExtraData and setExtraData are a second pair of accessors for this same field, so both
     * pairs always see one value.
     */
    private String tableAmount;
    private String lobbyGroupsData;
    /**
     * Keyed by Integer. resetTableState clears it in place.
     */
    private HashMap<Integer, ArrayList<String>> wrongShowSets = new HashMap<>();
    private HashMap<String, ArrayList<String>> playersMap = new HashMap<>();
    /**
     * Has no setter, so the live list from getGameFragments is the only way to add fragments.
     * refreshTable does not read it; it looks the fragment up through TableUtil instead.
     */
    private ArrayList<BaseGameFragment> gameFragments = new ArrayList<>();
    /**
     * isLHAvailable tests this for null. getResultDataMap returns it typed as a LinkedHashMap of
     * result lists, so LastHandModel is such a map.
     */
    private LastHandModel lastHandModel;
    /**
     * Starts as the default source so that getGameSwitchSource returns a value before any setter
     * runs. setGameSwitchSource(null) would remove that guarantee.
     */
    private GameSwitchSource gameSwitchSource = new GameSwitchSource.GSSDefault();
    /**
     * Written by setSelectedPlayCardIndex and read by getTableSelectedIndex.
     */
    private int tableSelectedIndex;
    private String cutJokerSource;
    private boolean winner;
    private boolean gamePassApplied;
    private boolean rejoinPending;
    private boolean rejoinRequested;
    private boolean splitAlertShown;
    private boolean splitRequestPending;
    private boolean autoSplitAlertPending;
    private boolean showPlaced;
    private boolean gamePassApplicable;
    private boolean newJoin;
    private boolean resultReceived;
    private boolean gameEnded;
    private boolean eliminated;
    private boolean tableLocked;
    private boolean gameRunning;
    private boolean resume;
    private boolean dropped;
    private boolean challengeMode;
    /**
     * Read through isAutoPlayMode and written through setAutoPlaying.
     */
    private boolean autoPlaying;
    /**
     * Set through setResultWaiting. resetTableState clears it for a new round.
     */
    private boolean waitingForResult;
    /**
     * This one flag answers both isSaveBetAccepted and isSaveBetGame, and it is written by
     * setSaveBetDone.
     */
    private boolean saveBetAccepted;
    private boolean sitOutPending;
    private boolean leaveRequested;
    /**
     * Becomes true after closeGameChannel even when no connection was open. setClosed can also set
     * or clear it.
     */
    private boolean closed;
    private TourneyRebuyModel tourneyRebuyModel;
    private boolean rejoinDialogShowing;
    private boolean jokerSelectionEnabled;
    private String selectedJokerSource;
    private DialogFragment dialogFragment;
    private DialogFragment playerProfileDialog;
    /**
     * Also answers isRejoinHidden, so sending a rejoin hides its countdown through this same flag.
     */
    private boolean rejoinRequestSent;
    private String rejoinStatusText;
    private ArrayList<String> splitWinners = new ArrayList<>();
    private boolean inGame;
    private boolean dropSent;
    /**
     * A public field that callers read and write directly, without accessors.
     */
    public boolean isFromAutoDrop;
    /**
     * Starts as an empty string, so getReportaProblemText returns non-null until a caller stores
     * null.
     */
    private String reportaProblemText = "";
    private String rejoinAmount;
    private String rejoinPoints;
    private boolean dropAllowed;
    private boolean cardPicked;
    private boolean discardPending;
    private boolean discardAlertShown;
    private int extraTime;
    private int timeBank;
    private String tourneyIds;
    private String rawMessage;
    private String playerChips;
    private String gameResult;
    private boolean resultComplete;
    private boolean resultDialogShowing;
    private boolean sufficientBalance;
    private boolean actionPending;
    private boolean allResultsValid;
    private String activeTime;
    private String startTime;
    private int tableIndex;
    private String splitMessage;
    private String splitStatus;
    private String saveBetMessage;
    /**
     * Read through isWrongShowTable.
     */
    private boolean wrongShow;
    /**
     * Read through isChallengeInProgress. updateChallengeReject sets it to false when it stores
     * the reject.
     */
    private boolean challengeRequested;
    /**
     * Written by setChallengeAckReceived.
     */
    private boolean challengeAccepted;
    private int rematchTimer;
    /**
     * Read through isRematchGame.
     */
    private boolean rematchEnabled;
    private int dropCount;
    private double dropAmount;
    private int pendingCount;
    private String timerLabel;
    private String tableMessage;
    private String tableStatusText;
    private SitoutDetails sitoutDetails;
    private ArrayList<String> draggedCards = new ArrayList<>();
    private Object abTestGames;
    private Object lastActionResult;
    private Object pendingAction;
    private Object pendingTurn;
    private Object resultData;
    private Object splitDetails;
    private Object tableNotice;
    private Object winnerDetails;
    private HappyHoursGameEnd happyHoursGameEnd;
    /**
     * The table keeps a strong reference to this View until setHappyHourAnchorView replaces it.
     */
    private View happyHourAnchorView;
    private String showGroups;
    private ArrayList<String> showData = new ArrayList<>();
    private ArrayList<String> openCards = new ArrayList<>();
    private boolean seatedOut;
    private boolean lastGame;
    private boolean gameSwitchEnabled;
    private boolean requestSent;
    private boolean nextGame;
    private String cfsGameId;
    private boolean cfsRunning;
    private boolean endRoundConfirmed;
    private String joinValidation;
    private String serverInfo;
    private int splitTimer;
    private String showCard;
    private ArrayList<String> showCardSources = new ArrayList<>();
    private ArrayList<Integer> selectedCardIndexes = new ArrayList<>();
    private boolean showUsingDraggedCard;
    private boolean cardDragged;
    private float cardOverlapRatio;
    private float cardScale;
    private boolean cardsDrawn;
    private boolean dragEnabled;
    private boolean groupingDone;
    private boolean groupingEnabled;
    private boolean handLocked;
    private String tableLayout;
    private boolean scoreUpdated;
    private boolean showEnabled;
    private boolean sortEnabled;
    private boolean headerDropDownDisabled;
    private int gameState;
    private int previousState;
    private String tableLocation;
    private ArrayList<HistoryScoreBoard> playersScoreBoardArray = new ArrayList<>();
    private GroupInfo groupInfo;
    private boolean hasMultipleTables;
    private boolean hasPendingDialog;
    private boolean hasPendingJoin;
    private boolean hasSeenAddTooltip;
    private boolean activeTable;
    private boolean autoInfoPopupEnabled;
    private boolean dealShowEnabled;
    private boolean dropTimerHidden;
    private boolean fromLobby;
    private boolean full;
    private boolean gamePassRetained;
    private boolean gameSwitched;
    private boolean groupTable;
    private boolean guestTable;
    private boolean hidden;
    private boolean hiddenOpponents;
    private boolean joinInProgress;
    private boolean jokerHidden;
    /**
     * Set by markOwnJoker and cleared by resetTableState. isJokerSelected, isJokerRevealed and
     * isJokerAlwaysShown all return it.
     */
    private boolean jokerSelected;
    private boolean normalTimer;
    private boolean openCardPending;
    private boolean playNowEnabled;
    private boolean practiceAgainEnabled;
    private boolean rebuyPending;
    private boolean rematchInProgress;
    private boolean rematchStarted;
    private boolean resultDialogBlocked;
    private boolean resultFooterPending;
    private boolean resultHandled;
    private boolean resultSkipped;
    private boolean saveBetEnabled;
    private boolean saveBetSuccess;
    private boolean school;
    private boolean scoreRevealed;
    private boolean sessionEnded;
    private boolean settled;
    private boolean showStringDialogOfc;
    private boolean sixPlayerTable;
    private boolean spinRound;
    private boolean waitingForPlayers;
    private boolean walletTable;
    private boolean addTableTipDismissed;
    private boolean autoDropEnabled;
    private boolean autoSubmit;
    private boolean bestGroupingShown;
    private int betCount;
    private boolean canJoin;
    private boolean canRejoin;
    private boolean cutForSeatStarted;
    private boolean eliminatedRejoin;
    private int groupIndex;
    private boolean happyHours;
    private boolean matchMakingInProgress;
    private boolean nextGameAckPending;
    private boolean nextGameCountdownActive;
    private boolean openCardEnabled;
    private boolean opponentRejoin;
    private boolean opponentRejoinPending;
    private boolean playNowSent;
    private boolean playPassUsed;
    private String playerStatus;
    private boolean postStatusRequired;
    private boolean readyToStart;
    private boolean rebuyShown;
    private boolean reconnecting;
    private boolean rejoinAllowed;
    private boolean rejoinAvailable;
    private boolean resultActive;
    private String resultCode;
    private boolean resultRequested;
    private boolean resultShown;
    private boolean scoreAdjusted;
    private String seatInfo;
    private int seatLimit;
    private int seatTimeout;
    private boolean showHappyHourPopup;
    private boolean splitActive;
    private boolean startPending;
    private boolean startTimerSaved;
    private boolean stateConfigFlag;
    private boolean tableFlag;
    private String tableFlags;
    private String tableLevelKey;
    private String tableLimit;
    private int timeRemaining;
    private int timerValue;
    private String tourneyInfo;
    private int turnTimeouts;

    public GameDefStatus getGameDefStatus() {
        return gameDefStatus;
    }

    public void setGameDefStatus(GameDefStatus gameDefStatus) {
        this.gameDefStatus = gameDefStatus;
    }

    public boolean isTourney() {
        return tourney;
    }

    public void setTourney(boolean tourney) {
        this.tourney = tourney;
    }

    public String getActivePlayer() {
        return activePlayer;
    }

    public void setActivePlayer(String activePlayer) {
        this.activePlayer = activePlayer;
    }

    public ArrayList<String> getUserCards() {
        return userCards;
    }

    public void setUserCards(ArrayList<String> userCards) {
        this.userCards = userCards;
    }

    public List<ArrayList<String>> getCardGroups() {
        return cardGroups;
    }

    public void setCardGroups(List<ArrayList<String>> cardGroups) {
        this.cardGroups = cardGroups;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /** The table's id; a table joined from the lobby is known by its key (the game tables map's key). */
    public String getTableId() {
        // Example: with tableId null and tableKey set, this returns the key. With both null it
        // returns null, so callers that compare ids must allow for null.
        return tableId != null ? tableId : tableKey;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(String roundNumber) {
        this.roundNumber = roundNumber;
    }

    public GameIOClient getGameIOClient() {
        return gameIOClient;
    }

    public void setGameIOClient(GameIOClient gameIOClient) {
        this.gameIOClient = gameIOClient;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getJokerCard() {
        return jokerCard;
    }

    public void setJokerCard(String jokerCard) {
        this.jokerCard = jokerCard;
    }

    public LinkedHashMap<String, GameResult> getGameResults() {
        return gameResults;
    }

    /**
     * Replacing the map also changes what getResultModel sees: a plain LinkedHashMap makes it
     * return null.
     */
    public void setGameResults(LinkedHashMap<String, GameResult> gameResults) {
        this.gameResults = gameResults;
    }

    public ArrayList<GameSwitchInt> getGameSwitchList() {
        return gameSwitchList;
    }

    public ChallengeRequest getChallengeRequest() {
        return challengeRequest;
    }

    public void setChallengeRequest(ChallengeRequest challengeRequest) {
        this.challengeRequest = challengeRequest;
    }

    public ArrayList<GamePlayer> getPlayers() {
        return players;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public TimerTask getTimerTask() {
        return timerTask;
    }

    public void setTimerTask(TimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(String splitAmount) {
        this.splitAmount = splitAmount;
    }

    public ActiveGame getActiveGame() {
        return activeGame;
    }

    public void setActiveGame(ActiveGame activeGame) {
        this.activeGame = activeGame;
    }

    public GameConstants.ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(GameConstants.ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public String getDiscardCard() {
        return discardCard;
    }

    public void setDiscardCard(String discardCard) {
        this.discardCard = discardCard;
    }

    public int getDiscardDropTime() {
        return discardDropTime;
    }

    public void setDiscardDropTime(int discardDropTime) {
        this.discardDropTime = discardDropTime;
    }

    public int getDiscardedCardIndex() {
        return discardedCardIndex;
    }

    /**
     * The only writer of discardedCardIndex, whose name it does not share.
     */
    public void setCardIndex(int discardedCardIndex) {
        this.discardedCardIndex = discardedCardIndex;
    }

    public Discards getDiscardPile() {
        return discardPile;
    }

    public Pair<GameDef, GameDef> getEntryGameDefs() {
        return entryGameDefs;
    }

    public void setEntryGameDefs(Pair<GameDef, GameDef> entryGameDefs) {
        this.entryGameDefs = entryGameDefs;
    }

    public int getFooterResultId() {
        return footerResultId;
    }

    public void setFooterResultId(int footerResultId) {
        this.footerResultId = footerResultId;
    }

    public String getFooterResultMessage() {
        return footerResultMessage;
    }

    public void setFooterResultMessage(String footerResultMessage) {
        this.footerResultMessage = footerResultMessage;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGmtCode() {
        return gmtCode;
    }

    public void setGmtCode(String gmtCode) {
        this.gmtCode = gmtCode;
    }

    public ArrayList<GroupStatusInfo> getGroupStatusList() {
        return groupStatusList;
    }

    public HHStatusModel getHhStatus() {
        return hhStatus;
    }

    public void setHhStatusModel(HHStatusModel hhStatus) {
        this.hhStatus = hhStatus;
    }

    public String getLastDiscard() {
        return lastDiscard;
    }

    public void setLastDiscard(String lastDiscard) {
        this.lastDiscard = lastDiscard;
    }

    public ArrayList<String> getOpenCardHistory() {
        return openCardHistory;
    }

    public String getOpenDeckCard() {
        return openDeckCard;
    }

    public void setOpenDeckCard(String openDeckCard) {
        this.openDeckCard = openDeckCard;
    }

    public String getOpponentName() {
        return opponentName;
    }

    /**
     * The only writer of opponentName, which is read back through getOpponentName.
     */
    public void setSingleOpponent(String opponentName) {
        this.opponentName = opponentName;
    }

    public GameAlertDialogFragment getPendingAlert() {
        return pendingAlert;
    }

    public void setPendingAlert(GameAlertDialogFragment pendingAlert) {
        this.pendingAlert = pendingAlert;
    }

    public HashMap<String, PlayerRankBadgeModel> getPlayerRankBadges() {
        return rankBadgeMap;
    }

    public void setRankBadgeMap(HashMap<String, PlayerRankBadgeModel> rankBadgeMap) {
        this.rankBadgeMap = rankBadgeMap;
    }

    /** The game's ranks (GameRank#) kept until the result ends (ResultEnd#), which puts them on the results. */
    private HashMap<String, PlayerRankBadgeModel> updatedRankMap;

    public HashMap<String, PlayerRankBadgeModel> getUpdatedRankMap() {
        return updatedRankMap;
    }

    public void setUpdatedRankMap(HashMap<String, PlayerRankBadgeModel> updatedRankMap) {
        this.updatedRankMap = updatedRankMap;
    }

    public int getPlayerTransactionCount() {
        return playerTransactionCount;
    }

    public void setPlayerTransactionCount(int playerTransactionCount) {
        this.playerTransactionCount = playerTransactionCount;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public RejoinPlayerStatusModel getRejoinPlayerStatusModel() {
        return rejoinPlayerStatusModel;
    }

    public void setRejoinPlayerStatusModel(RejoinPlayerStatusModel rejoinPlayerStatusModel) {
        this.rejoinPlayerStatusModel = rejoinPlayerStatusModel;
    }

    public ResultMessages getResultMessages() {
        return resultMessages;
    }

    public void setResultMessages(ResultMessages resultMessages) {
        this.resultMessages = resultMessages;
    }

    /** The hand's result kind ("won", "eliminated", "split"...); empty until the server names one. */
    public String getResultStatus() {
        // Example: before any result the field is null and this returns an empty string, so
        // callers can compare it without a null check. getGameResult returns the raw null instead.
        return resultStatus == null ? "" : resultStatus;
    }

    public void setResultType(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getResultTimeout() {
        return resultTimeout;
    }

    public void setResultTimeout(int resultTimeout) {
        this.resultTimeout = resultTimeout;
    }

    public SaveBetDetails getSaveBetDetails() {
        return saveBetDetails;
    }

    public SaveBetTooltipWindow getSaveBetTooltip() {
        return saveBetTooltipWindow;
    }

    public void setSaveBetTooltipWindow(SaveBetTooltipWindow saveBetTooltipWindow) {
        this.saveBetTooltipWindow = saveBetTooltipWindow;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    /** The logged-in player's name as this table's seats (Seats#) hold it; null while he has no seat here. */
    public String getSeatPlayerId() {
        // Each call looks up the logged-in player from the application container. Nothing is
        // cached on the table, so the answer follows logins and seat changes at once.
        com.pelnetec.lobby.domain.Player me = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
        // With no logged-in player no search is made. Otherwise TableUtil searches this table's
        // seats by user name and may find none.
        GamePlayer seat = me == null ? null : TableUtil.getInstance().getGamePlayer(me.getUserName(), this);
        // Returns the seat's player name, which is not necessarily the user name used to find it.
        return seat == null ? null : seat.getPlayerName();
    }

    public ArrayList<String> getSeatedPlayerIds() {
        return seatedPlayerIds;
    }

    public int getShowCardCount() {
        return showCardCount;
    }

    public SpinRummyPrizeModel getSpinPrizeInfo() {
        return spinPrizeInfo;
    }

    public void setSpinPrizeInfo(SpinRummyPrizeModel spinPrizeInfo) {
        this.spinPrizeInfo = spinPrizeInfo;
    }

    public ArrayList<String> getSplitPlayers() {
        return splitPlayers;
    }

    public ArrayList<String> getStartParams() {
        return startParams;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusMessageExtra() {
        return statusMessageExtra;
    }

    /** The game and table the matchmaking answer names: the first connect sends them (MMCon#). */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusMessageExtra(String statusMessageExtra) {
        this.statusMessageExtra = statusMessageExtra;
    }

    public String getTableKey() {
        return tableKey;
    }

    public void setTableKey(String tableKey) {
        this.tableKey = tableKey;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableSubType(String tableType) {
        this.tableType = tableType;
    }

    public int getTimerLimit() {
        return timerLimit;
    }

    public void setTurnTime(int timerLimit) {
        this.timerLimit = timerLimit;
    }

    public TimersModel getTimersModel() {
        return timersModel;
    }

    /**
     * getWalletInfo reads the wallet from this model null-safely.
     */
    private com.pelnetec.game.pojo.GameEndInfoModel gameEndInfo;

    public com.pelnetec.game.pojo.GameEndInfoModel getGameEndInfo() {
        return gameEndInfo;
    }

    public void setGameEndInfo(com.pelnetec.game.pojo.GameEndInfoModel gameEndInfo) {
        this.gameEndInfo = gameEndInfo;
    }

    private com.pelnetec.game.pojo.ChallengeRequestAck challengeRequestAck;
    private com.pelnetec.game.pojo.Challenge challenge;
    private boolean timerActive;
    private int startTimerRemaining;
    private int startTimerTotal;
    private int avatarTimerRemaining;

    public com.pelnetec.game.pojo.ChallengeRequestAck getChallengeRequestAck() {
        return challengeRequestAck;
    }

    public void setChallengeRequestAck(com.pelnetec.game.pojo.ChallengeRequestAck challengeRequestAck) {
        this.challengeRequestAck = challengeRequestAck;
    }

    public com.pelnetec.game.pojo.Challenge getChallenge() {
        return challenge;
    }

    public void setChallenge(com.pelnetec.game.pojo.Challenge challenge) {
        this.challenge = challenge;
    }

    public boolean isTimerActive() {
        return timerActive;
    }

    public void setTimerActive(boolean timerActive) {
        this.timerActive = timerActive;
    }

    public int getStartTimerRemaining() {
        return startTimerRemaining;
    }

    public void setStartTimerRemaining(int startTimerRemaining) {
        this.startTimerRemaining = startTimerRemaining;
    }

    public int getStartTimerTotal() {
        return startTimerTotal;
    }

    public void setStartTimerTotal(int startTimerTotal) {
        this.startTimerTotal = startTimerTotal;
    }

    public int getAvatarTimerRemaining() {
        return avatarTimerRemaining;
    }

    public void setAvatarTimerRemaining(int avatarTimerRemaining) {
        this.avatarTimerRemaining = avatarTimerRemaining;
    }

    public void setTimersModel(TimersModel timersModel) {
        this.timersModel = timersModel;
    }

    public HashMap<String, Object> getToolTipsMap() {
        return toolTipsMap;
    }

    public TourneyInformation getTourneyInformation() {
        return tourneyInformation;
    }

    /**
     * Reads through the tourney information made with the table. No member here replaces that
     * object, so the call needs no null guard.
     */
    public TourneyLevelInfo getTourneyLevelInfo() {
        return tourneyInformation.getTourneyLevelInfo();
    }

    /** The player's own turns taken in this hand: his picks (handleStartGame counts from 0). */
    public int getTurnCount() {
        // Shares playerTransactionCount with getPlayerTransactionCount; there is no separate turn
        // counter, so setPlayerTransactionCount(0) also resets this.
        return playerTransactionCount;
    }

    public Pair<String, Integer> getTurnInfo() {
        return turnInfo;
    }

    public void setTurnInfo(Pair<String, Integer> turnInfo) {
        this.turnInfo = turnInfo;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public WalletBalance getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(WalletBalance walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getWonChips() {
        return wonChips;
    }

    public void setWonChips(String wonChips) {
        this.wonChips = wonChips;
    }

    public WrongShowTipModel getWrongShowTipModel() {
        return wrongShowTipModel;
    }

    public void setWrongShowTipModel(WrongShowTipModel wrongShowTipModel) {
        this.wrongShowTipModel = wrongShowTipModel;
    }

    public GameEndBanner getBannerInfo() {
        return gameEndBanner;
    }

    public void setGameEndBanner(GameEndBanner gameEndBanner) {
        this.gameEndBanner = gameEndBanner;
    }

    public String getRecentSelections() {
        return recentSelections;
    }

    public void setSelectedCardSource(String recentSelections) {
        this.recentSelections = recentSelections;
    }

    /** Child indexes of the cards selected last at this table; CardLayout keeps working on this list. */
    private final ArrayList<Integer> recentCardSelections = new ArrayList<>();

    /**
     * Hands out the final list itself. Callers edit it in place because nothing can replace it,
     * and getSelectedCardIndexes returns this same object.
     */
    public ArrayList<Integer> getRecentCardSelections() {
        return recentCardSelections;
    }

    public String getRejoinId() {
        return rejoinId;
    }

    public String getGameDefId() {
        // Null-safe: a table without a game definition answers null, and isGamePassEnabled checks
        // for that null before it parses the id.
        return gameDefStatus == null ? null : gameDefStatus.getGameDefID();
    }

    /** The players of the last result (the names of its game results). */
    public java.util.Set<String> getResultPlayers() {
        // Returns the map's live key set in insertion order, so removing a name from it removes
        // that player's result. After a later setGameResults or setResultModel, this view still
        // reflects the old map.
        return getGameResults().keySet();
    }

    public String getTableAmount() {
        return tableAmount;
    }

    public void setTableAmount(String tableAmount) {
        this.tableAmount = tableAmount;
    }

    public String getLobbyGroupsData() {
        return lobbyGroupsData;
    }

    public HashMap<Integer, ArrayList<String>> getWrongShowSets() {
        return wrongShowSets;
    }

    public HashMap<String, ArrayList<String>> getPlayersMap() {
        return playersMap;
    }

    public ArrayList<BaseGameFragment> getGameFragments() {
        return gameFragments;
    }

    public LastHandModel getLastHandModel() {
        return lastHandModel;
    }

    public void setLastHandModel(LastHandModel lastHandModel) {
        this.lastHandModel = lastHandModel;
    }

    public GameSwitchSource getGameSwitchSource() {
        return gameSwitchSource;
    }

    public void setGameSwitchSource(GameSwitchSource gameSwitchSource) {
        this.gameSwitchSource = gameSwitchSource;
    }

    public int getTableSelectedIndex() {
        return tableSelectedIndex;
    }

    public void setSelectedPlayCardIndex(int tableSelectedIndex) {
        this.tableSelectedIndex = tableSelectedIndex;
    }

    public String getCutJokerSource() {
        return cutJokerSource;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public boolean isGamePassApplied() {
        return gamePassApplied;
    }

    public void setGamePassApplied(boolean gamePassApplied) {
        this.gamePassApplied = gamePassApplied;
    }

    public boolean isRejoinPending() {
        return rejoinPending;
    }

    public void setRejoinPending(boolean rejoinPending) {
        this.rejoinPending = rejoinPending;
    }

    public boolean isRejoinRequested() {
        return rejoinRequested;
    }

    public void setRejoinRequested(boolean rejoinRequested) {
        this.rejoinRequested = rejoinRequested;
    }

    public boolean isSplitAlertShown() {
        return splitAlertShown;
    }

    public void setSplitAlertShown(boolean splitAlertShown) {
        this.splitAlertShown = splitAlertShown;
    }

    public boolean isSplitRequestPending() {
        return splitRequestPending;
    }

    public void setSplitRequestPending(boolean splitRequestPending) {
        this.splitRequestPending = splitRequestPending;
    }

    public boolean isAutoSplitAlertPending() {
        return autoSplitAlertPending;
    }

    public void setAutoSplitAlertPending(boolean autoSplitAlertPending) {
        this.autoSplitAlertPending = autoSplitAlertPending;
    }

    public boolean isShowPlaced() {
        return showPlaced;
    }

    public void setShowPlaced(boolean showPlaced) {
        this.showPlaced = showPlaced;
    }

    public boolean isGamePassApplicable() {
        return gamePassApplicable;
    }

    public void setGamePassApplicable(boolean gamePassApplicable) {
        this.gamePassApplicable = gamePassApplicable;
    }

    public boolean isNewJoin() {
        return newJoin;
    }

    public void setNewJoin(boolean newJoin) {
        this.newJoin = newJoin;
    }

    public boolean isResultReceived() {
        return resultReceived;
    }

    public void setResultReceived(boolean resultReceived) {
        this.resultReceived = resultReceived;
    }

    public boolean isGameEnded() {
        return gameEnded;
    }

    public void setGameEnded(boolean gameEnded) {
        this.gameEnded = gameEnded;
    }

    public boolean isEliminated() {
        return eliminated;
    }

    public void setEliminated(boolean eliminated) {
        this.eliminated = eliminated;
    }

    public boolean isTableLocked() {
        return tableLocked;
    }

    public void setTableLocked(boolean tableLocked) {
        this.tableLocked = tableLocked;
    }

    public boolean isGameRunning() {
        return gameRunning;
    }

    public void setGameRunning(boolean gameRunning) {
        this.gameRunning = gameRunning;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public boolean isDropped() {
        return dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped = dropped;
    }

    public boolean isChallengeMode() {
        return challengeMode;
    }

    public void setChallengeEnabled(boolean challengeMode) {
        this.challengeMode = challengeMode;
    }

    public boolean isAutoPlayMode() {
        return autoPlaying;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
    }

    public boolean isWaitingForResult() {
        return waitingForResult;
    }

    public void setResultWaiting(boolean waitingForResult) {
        this.waitingForResult = waitingForResult;
    }

    public boolean isSaveBetAccepted() {
        return saveBetAccepted;
    }

    public void setSaveBetDone(boolean saveBetAccepted) {
        this.saveBetAccepted = saveBetAccepted;
    }

    public boolean isSitOutPending() {
        return sitOutPending;
    }

    public boolean isLeaveRequested() {
        return leaveRequested;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public TourneyRebuyModel getTourneyRebuyModel() {
        return tourneyRebuyModel;
    }

    public void setTourneyRebuyModel(TourneyRebuyModel tourneyRebuyModel) {
        this.tourneyRebuyModel = tourneyRebuyModel;
    }

    public boolean isRejoinDialogShowing() {
        return rejoinDialogShowing;
    }

    public void setRejoinDialogShowing(boolean rejoinDialogShowing) {
        this.rejoinDialogShowing = rejoinDialogShowing;
    }

    public boolean isJokerSelectionEnabled() {
        return jokerSelectionEnabled;
    }

    public void setJokerSelectionEnabled(boolean jokerSelectionEnabled) {
        this.jokerSelectionEnabled = jokerSelectionEnabled;
    }

    public String getSelectedJokerSource() {
        return selectedJokerSource;
    }

    public void setSelectedJokerSource(String selectedJokerSource) {
        this.selectedJokerSource = selectedJokerSource;
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public DialogFragment getPlayerProfileDialog() {
        return playerProfileDialog;
    }

    public void setPlayerProfileDialog(DialogFragment playerProfileDialog) {
        this.playerProfileDialog = playerProfileDialog;
    }

    public boolean isRejoinRequestSent() {
        return rejoinRequestSent;
    }

    public void setRejoinRequestSent(boolean rejoinRequestSent) {
        this.rejoinRequestSent = rejoinRequestSent;
    }

    public String getRejoinStatusText() {
        return rejoinStatusText;
    }

    public void setRejoinStatusText(String rejoinStatusText) {
        this.rejoinStatusText = rejoinStatusText;
    }

    public ArrayList<String> getSplitWinners() {
        return splitWinners;
    }

    public void setSplitWinners(ArrayList<String> splitWinners) {
        this.splitWinners = splitWinners;
    }

    public boolean isInGame() {
        return inGame;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    public boolean isDropSent() {
        return dropSent;
    }

    public void setDropSent(boolean dropSent) {
        this.dropSent = dropSent;
    }

    public String getReportaProblemText() {
        return reportaProblemText;
    }

    public void setReportaProblemText(String reportaProblemText) {
        this.reportaProblemText = reportaProblemText;
    }

    public String getRejoinAmount() {
        return rejoinAmount;
    }

    public void setRejoinAmount(String rejoinAmount) {
        this.rejoinAmount = rejoinAmount;
    }

    public String getRejoinPoints() {
        return rejoinPoints;
    }

    public void setRejoinPoints(String rejoinPoints) {
        this.rejoinPoints = rejoinPoints;
    }

    /** The rejoin countdown runs on the result timer: the server's result seconds. */
    public int getRejoinTimeout() {
        // Example: setResultTimeout(30) makes this 30 as well, because there is no separate rejoin
        // timer field.
        return resultTimeout;
    }

    public boolean isDropAllowed() {
        return dropAllowed;
    }

    public void setDropAllowed(boolean dropAllowed) {
        this.dropAllowed = dropAllowed;
    }

    public boolean isCardPicked() {
        return cardPicked;
    }

    public void setCardPicked(boolean cardPicked) {
        this.cardPicked = cardPicked;
    }

    public boolean isDiscardPending() {
        return discardPending;
    }

    public void setDiscardPending(boolean discardPending) {
        this.discardPending = discardPending;
    }

    public boolean isDiscardAlertShown() {
        return discardAlertShown;
    }

    public void markDiscardAlertShown(boolean discardAlertShown) {
        this.discardAlertShown = discardAlertShown;
    }

    public int getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(int extraTime) {
        this.extraTime = extraTime;
    }

    public int getTimeBank() {
        return timeBank;
    }

    public void setTimeBank(int timeBank) {
        this.timeBank = timeBank;
    }

    public String getTourneyIds() {
        return tourneyIds;
    }

    public void setTourneyIds(String tourneyIds) {
        this.tourneyIds = tourneyIds;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(String rawMessage) {
        this.rawMessage = rawMessage;
    }

    public String getPlayerChips() {
        return playerChips;
    }

    public void setPlayerChips(String playerChips) {
        this.playerChips = playerChips;
    }

    /** The match id from ConA#/Start# is the round code (gmt) that the game lines carry after "gid@". */
    public String getMatchId() {
        // Reads the same field as getGmtCode, so setGmtCode and setMatchId overwrite each other.
        return gmtCode;
    }

    public void setMatchId(String matchId) {
        this.gmtCode = matchId;
    }

    /** The result kind that the game-end line gives the player ("won", "eliminated"): the result status. */
    public String getGameResult() {
        // Unlike getResultStatus, this passes a null status through unchanged.
        return resultStatus;
    }

    public void setGameResult(String gameResult) {
        // Writes the same field as setResultType, so whichever of the two runs last wins.
        this.resultStatus = gameResult;
    }

    public boolean isResultComplete() {
        return resultComplete;
    }

    public void setResultComplete(boolean resultComplete) {
        this.resultComplete = resultComplete;
    }

    public boolean isResultDialogShowing() {
        return resultDialogShowing;
    }

    public void setResultDialogShowing(boolean resultDialogShowing) {
        this.resultDialogShowing = resultDialogShowing;
    }

    public boolean isSufficientBalance() {
        return sufficientBalance;
    }

    public void setSufficientBalance(boolean sufficientBalance) {
        this.sufficientBalance = sufficientBalance;
    }

    public boolean isActionPending() {
        return actionPending;
    }

    public void setActionPending(boolean actionPending) {
        this.actionPending = actionPending;
    }

    public boolean isAllResultsValid() {
        return allResultsValid;
    }

    public void setAllResultsValid(boolean allResultsValid) {
        this.allResultsValid = allResultsValid;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTableIndex() {
        return tableIndex;
    }

    public void setTableIndex(int tableIndex) {
        this.tableIndex = tableIndex;
    }

    public String getSplitMessage() {
        return splitMessage;
    }

    public void setSplitMessage(String splitMessage) {
        this.splitMessage = splitMessage;
    }

    public String getSplitStatus() {
        return splitStatus;
    }

    public void setSplitStatus(String splitStatus) {
        this.splitStatus = splitStatus;
    }

    public String getSaveBetMessage() {
        return saveBetMessage;
    }

    public void setSaveBetMessage(String saveBetMessage) {
        this.saveBetMessage = saveBetMessage;
    }

    /** Per-player results of the view (GameViewUpdateService clears them on a new result); not the game results. */
    private final HashMap<String, GameResult> playerResults = new HashMap<>();

    /**
     * Hands out the final map directly. resetTableState does not clear it, so emptying it is up to
     * callers.
     */
    public HashMap<String, GameResult> getPlayerResults() {
        return playerResults;
    }

    /** The result rows that StakeGameService builds are the table's game results. */
    public ResultModel getResultModel() {
        // Example: the map created with the table is a plain LinkedHashMap, so this returns null
        // until setResultModel stores a ResultModel.
        return gameResults instanceof ResultModel ? (ResultModel) gameResults : null;
    }

    public void setResultModel(ResultModel resultModel) {
        // Replaces gameResults outright, so getGameResults and getResultPlayers then see the
        // model's entries. Callers pass a non-null model because getResultPlayers calls keySet on
        // this field.
        this.gameResults = resultModel;
    }

    public boolean isWrongShowTable() {
        return wrongShow;
    }

    public void setWrongShow(boolean wrongShow) {
        this.wrongShow = wrongShow;
    }

    public boolean isChallengeInProgress() {
        return challengeRequested;
    }

    public void setChallengeRequested(boolean challengeRequested) {
        this.challengeRequested = challengeRequested;
    }

    /**
     * Stored only through updateChallengeReject.
     */
    private com.pelnetec.game.pojo.ChallengeRejectAck challengeRejectAck;

    /** The opponent turned the challenge down: no challenge is in progress any more. */
    public void updateChallengeReject(com.pelnetec.game.pojo.ChallengeRejectAck challengeRejectAck) {
        // Storing the reject and clearing the request flag happen in one call, so
        // isChallengeInProgress turns false as soon as the reject is recorded. challengeAccepted
        // is left as it was.
        this.challengeRejectAck = challengeRejectAck;
        this.challengeRequested = false;
    }

    public com.pelnetec.game.pojo.ChallengeRejectAck getChallengeRejectAck() {
        return challengeRejectAck;
    }

    public boolean isChallengeAccepted() {
        return challengeAccepted;
    }

    public void setChallengeAckReceived(boolean challengeAccepted) {
        this.challengeAccepted = challengeAccepted;
    }

    public int getRematchTimer() {
        return rematchTimer;
    }

    public void setRematchTimer(int rematchTimer) {
        this.rematchTimer = rematchTimer;
    }

    public boolean isRematchGame() {
        return rematchEnabled;
    }

    public void setRematchEnabled(boolean rematchEnabled) {
        this.rematchEnabled = rematchEnabled;
    }

    public int getDropCount() {
        return dropCount;
    }

    public void setDropCount(int dropCount) {
        this.dropCount = dropCount;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getTimerLabel() {
        return timerLabel;
    }

    public void setTimerLabel(String timerLabel) {
        this.timerLabel = timerLabel;
    }

    public String getTableMessage() {
        return tableMessage;
    }

    public void setTableMessage(String tableMessage) {
        this.tableMessage = tableMessage;
    }

    public String getTableStatusText() {
        return tableStatusText;
    }

    public void setTableStatusText(String tableStatusText) {
        this.tableStatusText = tableStatusText;
    }

    /** A tourney hand's result rows under "data", as the result (Result#) keeps them: the last hand's model. */
    public LinkedHashMap<String, ArrayList<GameResult>> getResultDataMap() {
        // Returns the same object as getLastHandModel, so it is null until setLastHandModel runs.
        return lastHandModel;
    }

    public SitoutDetails getSitoutDetails() {
        return sitoutDetails;
    }

    public void setSitoutDetails(SitoutDetails sitoutDetails) {
        this.sitoutDetails = sitoutDetails;
    }

    public ArrayList<String> getDraggedCards() {
        return draggedCards;
    }

    public void setDraggedCards(ArrayList<String> draggedCards) {
        this.draggedCards = draggedCards;
    }

    public void setAbTestGames(Object abTestGames) {
        this.abTestGames = abTestGames;
    }

    public void setLastActionResult(Object lastActionResult) {
        this.lastActionResult = lastActionResult;
    }

    public void setPendingAction(Object pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setPendingTurn(Object pendingTurn) {
        this.pendingTurn = pendingTurn;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public void setSplitDetails(Object splitDetails) {
        this.splitDetails = splitDetails;
    }

    public void setTableNotice(Object tableNotice) {
        this.tableNotice = tableNotice;
    }

    public void setWinnerDetails(Object winnerDetails) {
        this.winnerDetails = winnerDetails;
    }

    public HappyHoursGameEnd getHappyHoursGameEnd() {
        return happyHoursGameEnd;
    }

    public void applyHappyHoursEnd(HappyHoursGameEnd happyHoursGameEnd) {
        this.happyHoursGameEnd = happyHoursGameEnd;
    }

    public View getHappyHourAnchorView() {
        return happyHourAnchorView;
    }

    public void setHappyHourAnchorView(View happyHourAnchorView) {
        this.happyHourAnchorView = happyHourAnchorView;
    }

    public String getShowGroups() {
        return showGroups;
    }

    public void setShowGroups(String showGroups) {
        this.showGroups = showGroups;
    }

    public ArrayList<String> getShowData() {
        return showData;
    }

    public ArrayList<String> getOpenCards() {
        return openCards;
    }

    /** The table's name, which the fastest-fingers sets answer (FFFSetsDataHandler) finds the table by. */
    public Object getTableData() {
        // Typed Object, although the value it returns is the String tableName.
        return tableName;
    }

    public boolean isSeated() {
        // Derived from getSeatPlayerId on every call, so each check costs a container and seat
        // lookup. There is no stored flag to reset.
        return getSeatPlayerId() != null;
    }

    public boolean isSeatedOut() {
        return seatedOut;
    }

    public void setSeatedOut(boolean seatedOut) {
        this.seatedOut = seatedOut;
    }

    public boolean isLastGame() {
        return lastGame;
    }

    public void setLastGame(boolean lastGame) {
        this.lastGame = lastGame;
    }

    public boolean isPracticeGame() {
        // Null-safe: answers false until a game definition is stored.
        return gameDefStatus != null && gameDefStatus.isPractice();
    }

    public boolean isGameSwitchEnabled() {
        return gameSwitchEnabled;
    }

    public void setGameSwitchEnabled(boolean gameSwitchEnabled) {
        this.gameSwitchEnabled = gameSwitchEnabled;
    }

    public boolean isRequestSent() {
        return requestSent;
    }

    public void setRequestSent(boolean requestSent) {
        this.requestSent = requestSent;
    }

    public boolean hasNextGame() {
        return nextGame;
    }

    public void setNextGame(boolean nextGame) {
        this.nextGame = nextGame;
    }

    public String getCfsGameId() {
        return cfsGameId;
    }

    public void setCfsGameId(String cfsGameId) {
        this.cfsGameId = cfsGameId;
    }

    public boolean isCfsRunning() {
        return cfsRunning;
    }

    public void setCfsRunning(boolean cfsRunning) {
        this.cfsRunning = cfsRunning;
    }

    public boolean isEndRoundConfirmed() {
        return endRoundConfirmed;
    }

    public void setEndRoundConfirmed(boolean endRoundConfirmed) {
        this.endRoundConfirmed = endRoundConfirmed;
    }

    public String getJoinValidation() {
        return joinValidation;
    }

    public void setJoinValidation(String joinValidation) {
        this.joinValidation = joinValidation;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    public int getSplitTimer() {
        return splitTimer;
    }

    public void setSplitTimer(int splitTimer) {
        this.splitTimer = splitTimer;
    }

    public String getShowCard() {
        return showCard;
    }

    public void setShowCard(String showCard) {
        this.showCard = showCard;
    }

    public ArrayList<String> getShowCardSources() {
        return showCardSources;
    }

    /**
     * Returns the same list object as getRecentCardSelections, so changes made through either
     * getter show in both.
     */
    public ArrayList<Integer> getSelectedCardIndexes() {
        // the hand's selection, in the order the cards were lifted (CardLayout keeps it here)
        return recentCardSelections;
    }

    public boolean isShowUsingDraggedCard() {
        return showUsingDraggedCard;
    }

    public void setShowUsingDraggedCard(boolean showUsingDraggedCard) {
        this.showUsingDraggedCard = showUsingDraggedCard;
    }

    public boolean isCardDragged() {
        return cardDragged;
    }

    public void setCardDragged(boolean cardDragged) {
        this.cardDragged = cardDragged;
    }

    public float getCardOverlapRatio() {
        return cardOverlapRatio;
    }

    public void setCardOverlapRatio(float cardOverlapRatio) {
        this.cardOverlapRatio = cardOverlapRatio;
    }

    public float getCardScale() {
        return cardScale;
    }

    public void setCardScale(float cardScale) {
        this.cardScale = cardScale;
    }

    public boolean isCardsDrawn() {
        return cardsDrawn;
    }

    public void setCardsDrawn(boolean cardsDrawn) {
        this.cardsDrawn = cardsDrawn;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isGroupingDone() {
        return groupingDone;
    }

    public void setGroupingDone(boolean groupingDone) {
        this.groupingDone = groupingDone;
    }

    public boolean isGroupingEnabled() {
        return groupingEnabled;
    }

    public void setGroupingEnabled(boolean groupingEnabled) {
        this.groupingEnabled = groupingEnabled;
    }

    public boolean isHandLocked() {
        return handLocked;
    }

    public void setHandLocked(boolean handLocked) {
        this.handLocked = handLocked;
    }

    public String getTableLayout() {
        return tableLayout;
    }

    public void setTableLayout(String tableLayout) {
        this.tableLayout = tableLayout;
    }

    public boolean isScoreUpdated() {
        return scoreUpdated;
    }

    public void setScoreUpdated(boolean scoreUpdated) {
        this.scoreUpdated = scoreUpdated;
    }

    public boolean isShowEnabled() {
        return showEnabled;
    }

    public void setShowEnabled(boolean showEnabled) {
        this.showEnabled = showEnabled;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    public boolean isHeaderDropDownDisabled() {
        return headerDropDownDisabled;
    }

    public void setHeaderDropDownDisabled(boolean headerDropDownDisabled) {
        this.headerDropDownDisabled = headerDropDownDisabled;
    }

    public int getGameState() {
        return gameState;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public int getPreviousState() {
        return previousState;
    }

    public void setPreviousState(int previousState) {
        this.previousState = previousState;
    }

    /** The wallet of the game's end (GameEndInfo#). */
    public WalletInfo getWalletInfo() {
        // Returns null when no game end info is stored; otherwise it returns whatever wallet that
        // model holds.
        return gameEndInfo == null ? null : gameEndInfo.getWalletInfo();
    }

    /** The extra data of the stake connect line (con#'s attab) is the amount taken to the table. */
    public String getExtraData() {
        // Reads tableAmount, so getTableAmount and getExtraData always agree.
        return tableAmount;
    }

    public void setExtraData(String extraData) {
        // Overwrites tableAmount, the same field that setTableAmount writes.
        this.tableAmount = extraData;
    }

    public String getTableLocation() {
        return tableLocation;
    }

    public void setTableLocation(String tableLocation) {
        this.tableLocation = tableLocation;
    }

    public ArrayList<HistoryScoreBoard> getPlayersScoreBoardArray() {
        return playersScoreBoardArray;
    }

    public void setPlayersScoreBoardArray(ArrayList<HistoryScoreBoard> playersScoreBoardArray) {
        this.playersScoreBoardArray = playersScoreBoardArray;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public boolean hasMultipleTables() {
        return hasMultipleTables;
    }

    public boolean hasPendingDialog() {
        return hasPendingDialog;
    }

    public boolean hasPendingJoin() {
        return hasPendingJoin;
    }

    public boolean hasSeenAddTooltip() {
        return hasSeenAddTooltip;
    }

    public boolean isActiveTable() {
        return activeTable;
    }

    public boolean isAutoInfoPopupEnabled() {
        return autoInfoPopupEnabled;
    }

    public boolean isDealShowEnabled() {
        return dealShowEnabled;
    }

    public boolean isDropTimerHidden() {
        return dropTimerHidden;
    }

    public boolean isFromLobby() {
        return fromLobby;
    }

    public boolean isFull() {
        return full;
    }

    /** The table goes back to a game the player is in (the lobby's active game): Con# names it. */
    public boolean isGameConnect() {
        // Derived from activeGame, so setActiveGame(null) turns this false.
        return activeGame != null;
    }

    /** A usable game pass of the player's names this table's game (as LobbyUtils tags a game "Gamepass"). */
    public boolean isGamePassEnabled() {
        // The checks run left to right and stop at the first false. A tourney table answers false
        // without touching the passes, and a null definition id stops the check before
        // Integer.parseInt, which rejects null. An id that is not a decimal integer makes parseInt
        // throw NumberFormatException. Example: a non-tourney table with id "12" asks
        // GamePassUtils whether the stored passes include game 12.
        return !isTourney() && getGameDefId() != null && com.pelnetec.rummylobby.gamepass.GamePassUtils.INSTANCE.hasPassForGame(
                Integer.parseInt(getGameDefId()), com.pelnetec.db.PlayerRepository.INSTANCE.getGamePasses());
    }

    public boolean isGamePassRetained() {
        return gamePassRetained;
    }

    public boolean isGameSwitched() {
        return gameSwitched;
    }

    public boolean isGroupTable() {
        return groupTable;
    }

    public boolean isGuestTable() {
        return guestTable;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isHiddenOpponents() {
        return hiddenOpponents;
    }

    public boolean isJoinInProgress() {
        return joinInProgress;
    }

    /** The result window shows an own-joker game's joker once it is known, as the score counts it (isJokerRevealed). */
    public boolean isJokerAlwaysShown() {
        // Delegates to isJokerRevealed, which reads jokerSelected, so all three joker getters
        // change together.
        return isJokerRevealed();
    }

    public boolean isJokerHidden() {
        return jokerHidden;
    }

    /** The own-joker game's joker is known once the player has marked it (markOwnJoker). */
    public boolean isJokerRevealed() {
        return jokerSelected;
    }

    public boolean isJokerSelected() {
        return jokerSelected;
    }

    public boolean isMyTurn() {
        // No turn flag is stored here: TableUtil decides from this table on each call.
        return TableUtil.getInstance().isTurnActive(this);
    }

    public boolean isNormalTimer() {
        return normalTimer;
    }

    public void setNormalTimer(boolean normalTimer) {
        this.normalTimer = normalTimer;
    }

    /**
     * The constant is the receiver of equalsIgnoreCase, so a null status answers false instead of
     * throwing. Example: a status of "BREAK" or "break" answers true.
     */
    public boolean isOnBreak() {
        // Twait# (StakeTourneyGameService.handleTWait) keeps the break as the tourney's status
        return "Break".equalsIgnoreCase(tourneyInformation.getStatus());
    }

    public boolean isOpenCardPending() {
        return openCardPending;
    }

    public boolean isPlayNowEnabled() {
        return playNowEnabled;
    }

    public boolean isPracticeAgainEnabled() {
        return practiceAgainEnabled;
    }

    public boolean isRebuyPending() {
        return rebuyPending;
    }

    /** The rejoin's countdown goes once the player has sent his rejoin (RejoinDialogFragment reads the same). */
    public boolean isRejoinHidden() {
        // Reads the same flag as isRejoinRequestSent.
        return rejoinRequestSent;
    }

    public boolean isRematchInProgress() {
        return rematchInProgress;
    }

    public boolean isRematchStarted() {
        return rematchStarted;
    }

    public boolean isResultDialogBlocked() {
        return resultDialogBlocked;
    }

    public boolean isResultFooterPending() {
        return resultFooterPending;
    }

    public void setResultFooterPending(boolean resultFooterPending) {
        this.resultFooterPending = resultFooterPending;
    }

    public boolean isResultHandled() {
        return resultHandled;
    }

    public boolean isResultSkipped() {
        return resultSkipped;
    }

    public boolean isSaveBetEnabled() {
        return saveBetEnabled;
    }

    /** The entries were saved (SaveBetSuccess#): an elimination says so, as PoolGameServicePlay's does (isSaveBetAccepted). */
    public boolean isSaveBetGame() {
        // Reads the same flag as isSaveBetAccepted.
        return saveBetAccepted;
    }

    public boolean isSaveBetSuccess() {
        return saveBetSuccess;
    }

    public void setSaveBetEnabled(boolean saveBetEnabled) {
        this.saveBetEnabled = saveBetEnabled;
    }

    public void setSaveBetSuccess(boolean saveBetSuccess) {
        this.saveBetSuccess = saveBetSuccess;
    }

    public boolean isSchool() {
        return school;
    }

    public boolean isScoreRevealed() {
        return scoreRevealed;
    }

    public boolean isSessionEnded() {
        return sessionEnded;
    }

    public boolean isSettled() {
        return settled;
    }

    public boolean isShowStringDialogOfc() {
        return showStringDialogOfc;
    }

    public boolean isSixPlayerTable() {
        return sixPlayerTable;
    }

    /** The player's game sound setting (the table's settings toggle, AppDataPref) is off. */
    public boolean isSoundMuted() {
        // Read from the app-wide preference on each call rather than stored per table, so toggling
        // the sound affects every table at once.
        return !com.pelnetec.preferences.AppDataPref.getInstance().isGameSound();
    }

    /**
     * An alias of isSoundMuted.
     */
    public boolean isSoundOff() {
        return isSoundMuted();
    }

    public boolean isSpinRound() {
        return spinRound;
    }

    /** The table has no game definition yet (the quick lobby then starts from its first game type). */
    public boolean isTableUnset() {
        // Example: a table that has not yet been given setGameDefStatus answers true, and
        // getGameDefId then returns null.
        return gameDefStatus == null;
    }

    public boolean isWaitingForPlayers() {
        return waitingForPlayers;
    }

    public boolean isWalletTable() {
        return walletTable;
    }

    public void setAddTableTipDismissed(boolean addTableTipDismissed) {
        this.addTableTipDismissed = addTableTipDismissed;
    }

    public void setAutoDropEnabled(boolean autoDropEnabled) {
        this.autoDropEnabled = autoDropEnabled;
    }

    public void setAutoSubmit(boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public void setBestGroupingShown(boolean bestGroupingShown) {
        this.bestGroupingShown = bestGroupingShown;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setCanRejoin(boolean canRejoin) {
        this.canRejoin = canRejoin;
    }

    public void setCutForSeatStarted(boolean cutForSeatStarted) {
        this.cutForSeatStarted = cutForSeatStarted;
    }

    public void setEliminatedRejoin(boolean eliminatedRejoin) {
        this.eliminatedRejoin = eliminatedRejoin;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setHappyHours(boolean happyHours) {
        this.happyHours = happyHours;
    }

    public void setMatchMakingInProgress(boolean matchMakingInProgress) {
        this.matchMakingInProgress = matchMakingInProgress;
    }

    public void setNextGameAckPending(boolean nextGameAckPending) {
        this.nextGameAckPending = nextGameAckPending;
    }

    public void setNextGameCountdownActive(boolean nextGameCountdownActive) {
        this.nextGameCountdownActive = nextGameCountdownActive;
    }

    public void setOpenCardEnabled(boolean openCardEnabled) {
        this.openCardEnabled = openCardEnabled;
    }

    public void setOpponentRejoin(boolean opponentRejoin) {
        this.opponentRejoin = opponentRejoin;
    }

    public void setOpponentRejoinPending(boolean opponentRejoinPending) {
        this.opponentRejoinPending = opponentRejoinPending;
    }

    public void setPlayNowSent(boolean playNowSent) {
        this.playNowSent = playNowSent;
    }

    public void setPlayPassUsed(boolean playPassUsed) {
        this.playPassUsed = playPassUsed;
    }

    public void setPlayerStatus(String playerStatus) {
        this.playerStatus = playerStatus;
    }

    public void setPostStatusRequired(boolean postStatusRequired) {
        this.postStatusRequired = postStatusRequired;
    }

    public void setReadyToStart(boolean readyToStart) {
        this.readyToStart = readyToStart;
    }

    public void setRebuyShown(boolean rebuyShown) {
        this.rebuyShown = rebuyShown;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public void setRejoinAllowed(boolean rejoinAllowed) {
        this.rejoinAllowed = rejoinAllowed;
    }

    public void setRejoinAvailable(boolean rejoinAvailable) {
        this.rejoinAvailable = rejoinAvailable;
    }

    public void setResultActive(boolean resultActive) {
        this.resultActive = resultActive;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultRequested(boolean resultRequested) {
        this.resultRequested = resultRequested;
    }

    public void setResultShown(boolean resultShown) {
        this.resultShown = resultShown;
    }

    public void setScoreAdjusted(boolean scoreAdjusted) {
        this.scoreAdjusted = scoreAdjusted;
    }

    public String getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(String seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setSeatLimit(int seatLimit) {
        this.seatLimit = seatLimit;
    }

    public void setSeatTimeout(int seatTimeout) {
        this.seatTimeout = seatTimeout;
    }

    public void setShowHappyHourPopup(boolean showHappyHourPopup) {
        this.showHappyHourPopup = showHappyHourPopup;
    }

    public void setSplitActive(boolean splitActive) {
        this.splitActive = splitActive;
    }

    public void setStartPending(boolean startPending) {
        this.startPending = startPending;
    }

    public void setStartTimerSaved(boolean startTimerSaved) {
        this.startTimerSaved = startTimerSaved;
    }

    public void setStateConfigFlag(boolean stateConfigFlag) {
        this.stateConfigFlag = stateConfigFlag;
    }

    public void setTableFlag(boolean tableFlag) {
        this.tableFlag = tableFlag;
    }

    public void setTableFlags(String tableFlags) {
        this.tableFlags = tableFlags;
    }

    public void setTableLevelKey(String tableLevelKey) {
        this.tableLevelKey = tableLevelKey;
    }

    public void setTableLimit(String tableLimit) {
        this.tableLimit = tableLimit;
    }

    /** True when the server gave this table a limit. */
    public boolean hasTableLimit() {
        // Example: null and "" answer false, while a string of spaces answers true because isEmpty
        // does not trim.
        return tableLimit != null && !tableLimit.isEmpty();
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimerValue(int timerValue) {
        this.timerValue = timerValue;
    }

    public void setTourneyInfo(String tourneyInfo) {
        this.tourneyInfo = tourneyInfo;
    }

    public void setTurnTimeouts(int turnTimeouts) {
        this.turnTimeouts = turnTimeouts;
    }

    /**
     * Builds a new list on each call in the order of players, so editing the returned list leaves
     * the table's players unchanged.
     */
    public List<String> getPlayerNames() {
        List<String> names = new ArrayList<>();
        for (GamePlayer player : players) {
            names.add(player.getPlayerName());
        }
        return names;
    }

    public int getPlayerCount() {
        // Returns the size of the live players list, so it drops to zero right after clearPlayers.
        return players.size();
    }

    public void clearPlayers() {
        // Empties the list in place, so lists fetched earlier through getPlayers are emptied too.
        // seatedPlayerIds and playersMap are left unchanged.
        players.clear();
    }

    /** True while a matchmaking request for this table is running. */
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Stops every timer registered for this table (timer keys start with the table key or id). */
    public void stopTimers() {
        // Both strings are tried because the table's timers may be registered under either one.
        // When tableId equals tableKey, the registry is asked twice for the same timers.
        if (tableKey != null) {
            ThreadMonitors.getInstance().stopTimersContaining(tableKey);
        }
        if (tableId != null) {
            ThreadMonitors.getInstance().stopTimersContaining(tableId);
        }
        // The null check makes a second stopTimers call skip this step. Dropping the reference
        // matters because a cancelled java.util.Timer throws IllegalStateException on any new
        // schedule.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void closeGameChannel() {
        // The flag is set before and apart from the connection check, so isClosed is true even for
        // a table that never had a client, and it stays true if closeChannel throws.
        closed = true;
        if (gameIOClient != null) {
            gameIOClient.closeChannel();
        }
    }

    /** Clears the round: hand, groups, piles and the per-round flags. */
    public void resetTableState() {
        // Everything here is cleared in place, so references held by views stay valid. players,
        // gameResults, jokerCard, selectedJokerSource, discardedCardIndex and activePlayer are
        // left unchanged, so a reset alone does not empty the seats, the results or the turn.
        userCards.clear();
        cardGroups.clear();
        groupStatusList.clear();
        openCardHistory.clear();
        openCards.clear();
        showData.clear();
        draggedCards.clear();
        discardPile.clearDiscards();
        wrongShowSets.clear();
        // Clearing jokerSelected while jokerCard stays makes isJokerRevealed false, even though
        // getJokerCard still returns the last joker.
        jokerSelected = false;
        discardCard = null;
        openDeckCard = null;
        lastDiscard = null;
        showPlaced = false;
        dropped = false;
        dropSent = false;
        cardPicked = false;
        discardPending = false;
        gameEnded = false;
        resultReceived = false;
        waitingForResult = false;
        // The tip model is dropped rather than cleared, so getWrongShowTipModel returns null until
        // a later setter stores one.
        wrongShowTipModel = null;
    }

    /** Redraws the table in its game fragment. */
    public void refreshTable() {
        // Looks the fragment up through TableUtil each time instead of keeping one. With no
        // fragment found, nothing happens.
        BaseGameFragment fragment = TableUtil.getInstance().getGameFragment(this);
        if (fragment != null) {
            fragment.refreshTable();
        }
    }

    public void markSeatedOut() {
        // One-way: only setSeatedOut(false) clears this flag.
        seatedOut = true;
    }

    /** Clears the turn: nobody holds it until the next turn message. */
    public void resetTurn() {
        // Clears only the active player; turnInfo keeps its last pair until setTurnInfo replaces
        // it.
        activePlayer = null;
    }

    /** The game activity that shows this table, null when it has none. */
    public GameActivity getGameActivity() {
        // Asks the application container on each call, casting it to ApplicationContainer as
        // getSeatPlayerId also does.
        return ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(this);
    }

    /** A last hand can be shown once the table has one. */
    public boolean isLHAvailable() {
        // Equivalent to getLastHandModel() != null, so it follows every setLastHandModel call.
        return lastHandModel != null;
    }

    /** The player picked his own joker: it becomes the table's joker and the picking ends. */
    public void markOwnJoker(String jokerSource) {
        // A null source skips the joker update but still clears selectedJokerSource, so passing
        // null cancels a pending choice without hiding a joker marked earlier. Example: a non-null
        // source s sets jokerCard to s, jokerSelected to true and selectedJokerSource to s.
        if (jokerSource != null) {
            jokerCard = jokerSource;
            jokerSelected = true;
        }
        // Runs whether or not the source is null, so the stored source always matches the last
        // argument.
        selectedJokerSource = jokerSource;
    }

    public void closeOwnJokerSelection() {
        // Ends the picking without touching jokerCard or jokerSelected, so a joker already marked
        // stays revealed.
        jokerSelectionEnabled = false;
        selectedJokerSource = null;
    }

    /** Points rummy is played on the stake tables. */
    public boolean isPointRummy() {
        // The literals are the receivers, so a null gameType answers false. Case is ignored, so
        // "playstake" also counts.
        return "PlayStake".equalsIgnoreCase(gameType) || "RealStake".equalsIgnoreCase(gameType);
    }

    public boolean isTourneyFinished() {
        // Both flags must be true. resetTableState clears gameEnded, so this turns false again
        // after a reset.
        return tourney && gameEnded;
    }
}
