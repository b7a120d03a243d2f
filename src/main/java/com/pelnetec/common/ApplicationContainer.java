/*
 * Keeps the shared state of the game client in one container: player and app data, preferences,
 * open socket clients, game tables, game activities, dialogs, fragments and many screen flags. A
 * table is made by createTable and registered in gameTablesMap, then createGameConnection picks
 * its server from tourney sharding details, a matchmaking answer, an old host and port or the game
 * definition, and startGameConnection opens the socket. The lobby socket lives in ioMap under
 * Lobby; restartConnections stops threads, closes every client, finishes registered activities and
 * then resets per-player state, in that order. Game services are looked up by game type in one map
 * for real games and another for the rest, and getCardDrawableRes turns card codes into drawables.
 */
package com.pelnetec.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.PopupWindow;

import com.a23.matchmakingservice.domain.model.RetryConfig;
import com.a23.time.A23Time;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.AbstractContainer;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.heartbeat.HeartBeatMessage;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.composelobyy.presentation.LobbyTourneysComposeFragment;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.collections.GameTableMap;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.RummySchoolObjDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.fragments.RummySchoolFragment;
import com.pelnetec.game.fragments.RummySchoolFragment2;
import com.pelnetec.game.fragments.ShowPracticeGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.gameswitch.GameSwitchViewsInt;
import com.pelnetec.game.io.GameAttachment;
import com.pelnetec.game.io.GameHeartBeatMsg;
import com.pelnetec.game.io.GameIOClient;
import com.pelnetec.game.io.GameIOListener;
import com.pelnetec.game.io.PoolTourneyIOListener;
import com.pelnetec.game.io.StakeGameIOListener;
import com.pelnetec.game.io.StakeTourneyIOListener;
import com.pelnetec.game.pojo.ResultMessages;
import com.pelnetec.game.pojo.ResultMessagesMap;
import com.pelnetec.game.service.BestOfXGameService;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.game.service.GameViewUpdateService;
import com.pelnetec.game.service.GunShotGameService;
import com.pelnetec.game.service.PoolGameService;
import com.pelnetec.game.service.PoolTourneyGameService;
import com.pelnetec.game.service.SpinGameService;
import com.pelnetec.game.service.StakeGameService;
import com.pelnetec.game.service.StakeTourneyGameService;
import com.pelnetec.game.service.play.BestOfXGameServicePlay;
import com.pelnetec.game.service.play.PoolGameServicePlay;
import com.pelnetec.game.service.play.PoolTourneyGameServicePlay;
import com.pelnetec.game.service.play.PractiseGameService;
import com.pelnetec.game.service.play.StakeGameServicePlay;
import com.pelnetec.game.service.play.StakeTourneyGameServicePlay;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.dialog.LearnRummySchoolDialog;
import com.pelnetec.lobby.dialog.LoignLobbyDiscAlert;
import com.pelnetec.lobby.dialog.LowBalRedeemCancelDialog;
import com.pelnetec.lobby.dialog.PoolTourneyDialog;
import com.pelnetec.lobby.dialog.RedeemCancelRequestsDialog;
import com.pelnetec.lobby.dialog.RummySchoolonCompleteRewardDialog;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.AppData;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.domain.ServerDeatils;
import com.pelnetec.lobby.domain.ShardingServerDetails;
import com.pelnetec.lobby.fragment.LobbyRummySchoolFragment;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.io.LobbyHeartBeatMsg;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.lobby.model.ClientConfigsModel;
import com.pelnetec.lobby.model.DynamicFooterModel;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.model.PingModel;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.model.TooltipModel;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;
import com.pelnetec.lobby.model.TourneyTabConfig;
import com.pelnetec.lobby.pojo.lobby.AppPreferences;
import com.pelnetec.lobby.pojo.lobby.GEBmodel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyHomeInfo;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.BonusBarPopUp;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.DeviceInfo;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.ConnectionTimingManager;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Other code reaches this object through ApplicationContext.getInstance().getAbstractContainer()
 * with a cast, as handleTourneyIpSwap and createGameConnection do. Apart from
 * createLobbyConnection, which is synchronized, no method here locks, and most getters hand out
 * the live maps and lists themselves, so changes made by a caller are seen by every other user of
 * the container.
 */
public class ApplicationContainer extends AbstractContainer {

	/**
	 * Field initializers such as TourneyTabHM, gameServiceMap and themeNumber run right after
	 * super(map) and before this body, so the maps already exist when initTourneyTabs and
	 * initGameServices fill them. The body then stamps app data with API version 3.0, the app
	 * version and the device ID, fills the tourney tabs, creates a fresh player and ping model,
	 * registers the game services, loads saved preferences and builds the view update service.
	 */
	public ApplicationContainer(HashMap<String, String> map) throws Exception {
		super(map);
		appData = new AppData();
		appData.setApiVersion("3.0");
		appData.setAppVersion(LobbyUtils.getInstance().getAppVersion());
		appData.setDeviceId(DeviceInfo.getInstance().getAndroidId());
		initTourneyTabs();
		player = new Player();
		pingDate = new PingModel();
		initGameServices();
		appPreferences = AppDataPref.getInstance().getAppPreferences();
		gameViewUpdateService = new GameViewUpdateService();
		DisplayUtils.getInstance().logDebug(TAG, "appPreferences in : " + appPreferences);
		// A stored theme number of 0 is written back as 1 on the preferences object before
		// themeNumber copies it, e.g. 0 gives 1 and 3 stays 3; the field initializer's 0 is
		// overwritten either way.
		if (appPreferences.getThemenumber() == 0) {
			appPreferences.setThemenumber(1);
		}
		themeNumber = appPreferences.getThemenumber();
	}

	/**
	 * Shows the refail dialog for the table through the view update service, with null as second
	 * argument; onMatchMakingResponse posts it to the main looper when starting the connection
	 * after a successful matchmaking answer throws.
	 */
	public static void releaseTableAfterError(ApplicationContainer applicationContainer, Table t) {
		applicationContainer.getGameViewUpdateService().displayRefailedDialog(t, null);
	}

	/**
	 * Same effect as releaseTableAfterError; onMatchMakingResponse posts it when the matchmaking
	 * answer is neither a success nor a request to fall back to the game definition's server.
	 */
	public static void releaseTableAfterCancel(ApplicationContainer applicationContainer, Table t) {
		applicationContainer.getGameViewUpdateService().displayRefailedDialog(t, null);
	}

	public Context getCurrentContext() {
		return currentContext;
	}

	public int getUserActivtyRank() {
		return userActivtyRank;
	}

	private GameActivity currentVisibleGameActivity;

	private DynamicFooterModel CTNativeDisplayDynamicFooterModel;
	private AppPreferences appPreferences;

	private BonusBarPopUp bonusBarPopUp;

	private RummySchoolonCompleteRewardDialog rummySchoolonCompleteRewardDialog;

	private String advertisingID;
	private ResultMessagesMap resultMessagesMap;

	public void setRummySchoolonCompleteRewardDialog(RummySchoolonCompleteRewardDialog rummySchoolonCompleteRewardDialog) {
		this.rummySchoolonCompleteRewardDialog = rummySchoolonCompleteRewardDialog;
	}

	public GameActivity getCurrentVisibleGameActivity() {
		return currentVisibleGameActivity;
	}

	/**
	 * Moves a tourney table's game socket to the server stored for it in the player's sharding
	 * details, looked up by table name, unlike createGameConnection, which keys tourney servers by
	 * tourney ID. The old client is closed first, then a new configuration with the same timing
	 * and heartbeat as startGameConnection and a tourney listener picked from the table type build
	 * a new client, which replaces the old one on the table before it connects. The table is not
	 * put into gameTablesMap again here.
	 */
	public void handleTourneyIpSwap(Table t) {

		ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

		GameIOClient ioClient = t.getGameIOClient();
		ioClient.closeIo();
		GameIOListener ioListner = (GameIOListener) ioClient.getClientInit();

		ioClient.closeChannel();

		ShardingServerDetails ipDetails = (ShardingServerDetails) appContainer.getPlayer().getShardingServerDetailsHashMap().get(t.getTableName());

		Configuration configurations = new Configuration();
		try {
			configurations.setSocketUri("http://" + ipDetails.getIp() + ":" + ipDetails.getPort());
		} catch (Exception e) {
			RummyLogger.logException(e);
		}

		GameAttachment gameAttachment = new GameAttachment();
		gameAttachment.setTableName(t.getTableName());
		configurations.setAttachment(gameAttachment);
		// Game sockets use a GameHeartBeatMsg with the text G#, while the lobby connection uses a
		// LobbyHeartBeatMsg with ping#.
		HeartBeatMessage heartbeatmsg = new GameHeartBeatMsg();
		heartbeatmsg.setMessage("G#");

		// Same five values as in startGameConnection: step-up limits of 5000 for connect and
		// reconnect, read timeout 30, heartbeat time 5 and heartbeat count 6; keeping them equal
		// gives a swapped table the same timing as a freshly joined one.
		configurations.setStepUpMillisMaxCon(5000);
		configurations.setReadTimeout(30);
		configurations.setHeartBeatSentTime(5);
		configurations.setStepUpMillisMaxRecon(5000);
		configurations.setNumberOfHeartBeatCounts(6);
		configurations.setHeartBeatMessage(heartbeatmsg);
		// The type check ignores case, e.g. a type containing pool picks PoolTourney and anything
		// else, such as a stake tourney, picks StakeTourney. Both game type strings are also keys
		// in gameServiceMap and playGameServiceMap, and the table's game type is updated to match
		// the listener.
		if (t.getTableType().toUpperCase().contains("POOL")) {
			ioListner = new PoolTourneyIOListener();
			ioListner.setGameType("PoolTourney");
			t.setGameType("PoolTourney");
		} else {
			ioListner = new StakeTourneyIOListener();
			ioListner.setGameType("StakeTourney");
			t.setGameType("StakeTourney");
		}

		DisplayUtils.getInstance().logDebug(TAG, "SwapTourney handleTourneyIpSwap : " + ioListner);
		// Client and listener refer to each other: the client takes the listener in its
		// constructor and the listener gets the client afterwards through setGameIOClient.
		ioClient = new GameIOClient(configurations, ioListner);
		ioClient.setGameDefStatus(t.getGameDefStatus());
		ioClient.setTableName(t.getTableName());
		ioListner.setGameIOClient(ioClient);

		// The server-side table ID from the sharding details becomes the game table name, while
		// setTableName above keeps the local table key.
		ioClient.setGameTableName(ipDetails.getTableID());
		DisplayUtils.getInstance().logDebug(TAG, "Connecting with new ip");
		// The table points to the new client before startConnection(false) runs.
		t.setGameIOClient(ioClient);
		ioClient.startConnection(false);

	}

	private ShowPracticeGameFragment showPracticeGameFragment;

	public void setShowPracticeGameFragment(ShowPracticeGameFragment showPracticeGameFragment) {
		this.showPracticeGameFragment =showPracticeGameFragment;
	}

	private PopupWindow demoGameHintPopup;

	public PopupWindow getDemoGameHintPopup() {
		return demoGameHintPopup;
	}

	/**
	 * Copies the voucher code and the game pass flag onto the table only when the join parameters,
	 * the game definition and the voucher code are all non-null; with no voucher code the game
	 * pass flag is not copied either. Any exception is printed and swallowed, so createTable, its
	 * caller, always goes on.
	 */
	public final void applyJoinParam(GameDefStatus gameDefStatus, Table t, JoinGameParam param) {

		try{
			if (param != null && gameDefStatus!= null && param.getVoucherCode()!= null) {
				t.setVoucherCode(param.getVoucherCode());
				t.setGamePassApplied(param.getIsGamePass());
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private SlideDetailsModel slideDetailsModel;

	public void setSlideDetailsModel(SlideDetailsModel slideDetailsModel) {
		this.slideDetailsModel = slideDetailsModel;
	}

	public DynamicFooterModel getDynamicFooterModel() {
		return dynamicFooterModel;
	}

	private DynamicFooterModel dynamicFooterModel;

	public boolean isCleverTapTagEnabled() {
		return isCleverTapTagEnabled;
	}

	public StakeTourneyDialog stakeTourneyDialog;

	public void setStakeTourneyDialog(StakeTourneyDialog stakeTourneyDialog) {
		this.stakeTourneyDialog = stakeTourneyDialog;
	}

	public Pair<Integer, Integer> getFloatingFragmentLastLocation() {
		return floatingFragmentLastLocation;
	}

	/**
	 * Both pairs start with sentinel values, an empty string with -1 and -1 with -1, instead of
	 * null, so their getters return a pair until a setter stores something else.
	 */
	private Pair<String, Integer> clickedFooterIndex = new Pair<>("", -1);
	private Pair<Integer, Integer> floatingFragmentLastLocation = new Pair<>(-1, -1);

	public boolean isGvLobbyDialogShown() {
		return isGvLobbyDialogShown;
	}

	private boolean isGvLobbyDialogShown;

	public void setStringsDataHashMap(HashMap<String, HashMap<String, String>> stringsDataHashMap) {
		this.stringsDataHashMap = stringsDataHashMap;
	}

	/**
	 * Starts as an empty map; the setter replaces the whole map rather than merging into it.
	 */
	private HashMap<String, HashMap<String, String>> stringsDataHashMap = new HashMap<>();

	/**
	 * Walks the registered game activities in insertion order and returns the first whose table ID
	 * equals the table's name, ignoring case. A null table, an empty map or no match gives null,
	 * e.g. a table named T2 with activities for T1 and t2 returns the t2 activity.
	 */
	public GameActivity getGameActivityForTable(Table t) {

		if (t != null && gameActivityMap != null && gameActivityMap.size() > 0) {
			for (GameActivity gameActivity : gameActivityMap.values()) {
				if (gameActivity.getTableID().equalsIgnoreCase(t.getTableName())) {
					return gameActivity == null ? null : gameActivity;
				}
			}
		}
		return null;
	}

	public boolean hasFocusOnGameTable() {
		return hasFocusonGameTable;
	}

	private boolean hasFocusonGameTable;

	/**
	 * Socket clients by name: createLobbyConnection stores the lobby client under Lobby and checks
	 * that key to avoid a second one; closeAllConnections removes each entry it stops and
	 * resetPlayerState clears the rest.
	 */
	private HashMap<String, NettyClientHandler> ioMap = new HashMap<String, NettyClientHandler>();
	/**
	 * Listeners informed by notifyIoCallBacks; resetPlayerState empties the list.
	 */
	private ArrayList<IOCallBack> ioCallBacks = new ArrayList<IOCallBack>();


	public void setTgvModel(TourneyGiftVoucherModel tgvModel) {
		this.tgvModel = tgvModel;
	}

	public LinkedHashMap<String, GameActivity> getGameActivityMap() {
		return gameActivityMap;
	}

	public boolean isLackContainsNonAlloweMobileGames() {
		return lackContainsNonAlloweMobileGames;
	}

	private boolean lackContainsNonAlloweMobileGames;

	public void setTempStringsVersion(HashMap<String, String> tempStringsVersion) {
		this.tempStringsVersion = tempStringsVersion;
	}


	public Boolean getIsGamePassFilterAppliedEventSent() {
		return isGamePassFilterAppliedEventSent;
	}

	public boolean isMissedTurnsFTUEShown() {
		return isMissedTurnsFTUEShown;
	}

	public void setTgvCode(String tgvCode) {
		this.tgvCode = tgvCode;
	}

	public String getTgvCode() {
		return tgvCode;
	}

	/**
	 * Boxed Boolean, so the setter can store null; resetPlayerState sets it back to false.
	 */
	private Boolean isGamePassFilterAppliedEventSent = false;

	private String tgvCode;
	private boolean viewAlreadyLoaded = false;

	/**
	 * Picks one of the two maps by isRealGame and looks up the game type, e.g. (RealStake, true)
	 * gives a StakeGameService, while (PlayStake, true) and (SpinDeal1, false) give null because
	 * each of those keys is in one map only.
	 */
	public GameServiceInt getGameService(String gameType, boolean isRealGame) {

		if (isRealGame) {
			return gameServiceMap.get(gameType);
		} else {
			return playGameServiceMap.get(gameType);
		}
	}

	public boolean isNeedToMaskPlayerDetails() {
		return needToMaskPlayerDetails;
	}

	public void setThemeNumber(int themeNumber) {
		this.themeNumber = themeNumber;
	}

	public ArrayList<String> getGameStartBannersList() {
		return gameStartBannersList;
	}

	public boolean isPlayerProfileFTUEShown() {
		return isPlayerProfileFTUEShown;
	}

	private boolean needToMaskPlayerDetails;
	/**
	 * Both features start allowed and stay so until setRealGamesAllowed or setTourneysAllowed
	 * changes them; resetPlayerState does not touch them.
	 */
	private boolean realGamesAllowed = true;
	private boolean tourneysAllowed = true;
	private boolean waitingforGldCallback;

	public void setIsTourneyBannerClicked(boolean isTourneyBannerClicked) {
		this.isTourneyBannerClicked = isTourneyBannerClicked;
	}

	public HashMap<String, Table> getGameTablesMap() {
		return gameTablesMap;
	}

	public HashMap<String, NettyClientHandler> getIoMap() {
		return ioMap;
	}

	/**
	 * Relies on getCardDrawableRes returning 0 for any name it does not know, e.g. s5 gives true
	 * and x1 gives false.
	 */
	public boolean hasDrawable(String drawableName, ThemeType themeType) {
		return getCardDrawableRes(drawableName, themeType) != 0;
	}

	private TourneyHomeInfo tourneyHomeInfo;
	private boolean tourneyFromNotification;
	private GEBmodel geBmodel;
	private int userActivtyRank;
	/**
	 * Built once in the constructor; being final, the static release helpers and every caller of
	 * the getter always reach the same service.
	 */
	private final GameViewUpdateService gameViewUpdateService;
	private String tourneyBeginnerCheckDate;
	private Dialog tourneyCurrentShowingDialog;
	/**
	 * Keyed by game type strings; initGameServices gives every key its own service object, so 101
	 * Pool and 201 Pool share a class but not an instance.
	 */
	private HashMap<String, GameServiceInt> gameServiceMap = new HashMap<String, GameServiceInt>();
	private HashMap<String, GameServiceInt> playGameServiceMap = new HashMap<String, GameServiceInt>();

	/**
	 * Tables by table key: createTable and startGameConnection put into it, onMatchMakingResponse
	 * checks it to drop answers for tables no longer present, closeAllConnections closes each
	 * table's channel and resetPlayerState clears it.
	 */
	private GameTableMap<String, Table> gameTablesMap = new GameTableMap<String, Table>();
	/**
	 * Simple name of the runtime class, used as the tag in every debug log line here.
	 */
	String TAG = getClass().getSimpleName();

	public void setTourneyBeginnerCheckDate(String tourneyBeginnerCheckDate) {
		this.tourneyBeginnerCheckDate = tourneyBeginnerCheckDate;
	}


	public GameViewUpdateService getGameViewUpdateService() {
		return gameViewUpdateService;
	}

	public boolean isTourneyBannerClicked() {
		return isTourneyBannerClicked;
	}

	public void setTourneyCurrentShowingDialog(Dialog tourneyCurrentShowingDialog) {
		this.tourneyCurrentShowingDialog = tourneyCurrentShowingDialog;
	}

	private TourneyGiftVoucherModel tgvModel = null;

	public GEBmodel getGeBmodel() {
		return geBmodel;
	}

	public boolean isWaitingforGldCallback() {
		return waitingforGldCallback;
	}

	public void setTourneyDetailsFrom(String tourneyDetailsFrom) {
		this.tourneyDetailsFrom = tourneyDetailsFrom;
	}

	public ArrayList<GameSwitchViewsInt> getGameTimersArray() {
		return gameTimersArray;
	}

	public void setTourneyFromNotification(boolean tourneyFromNotification) {
		this.tourneyFromNotification = tourneyFromNotification;
	}

	public ArrayList<IOCallBack> getIoCallBacks() {
		return ioCallBacks;
	}

	public void setTourneyGameDefStatus(TourneyGameDefStatus tourneyGameDefStatus) {
		this.tourneyGameDefStatus = tourneyGameDefStatus;
	}

	private boolean isCleverTapTagEnabled = true;
	private PingModel pingDate;
	private AppData appData;
	private Player player;

	public StakeTourneyDialog getStakeTourneyDialog() {
		return stakeTourneyDialog;
	}


	public void setLackContainsNonAlloweMobileGames(boolean lackContainsNonAlloweMobileGames) {
		this.lackContainsNonAlloweMobileGames = lackContainsNonAlloweMobileGames;
	}


	public LearnRummySchoolDialog getLearnRummySchoolDialog() {
		return learnRummySchoolDialog;
	}

	/**
	 * Order matters here: monitored threads stop first, then every socket is closed, then after a
	 * pause of 500 ms the registered activities are finished, and only then is per-player state
	 * replaced, so resetPlayerState does not clear the maps while closeAllConnections still walks
	 * them. An interruption during the pause is printed and the remaining steps still run.
	 */
	public void restartConnections(boolean isFromAcctStatement, boolean isHardReset) {
		ThreadMonitors.getInstance().stopAll();
		closeAllConnections();

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		finishActivities(isFromAcctStatement);

		resetPlayerState(isHardReset);
	}

	public void setTourneysAllowed(boolean tourneysAllowed) {
		this.tourneysAllowed = tourneysAllowed;
	}

	public LobbyRummySchoolFragment getLobbyRummySchoolFragment() {
		return lobbyRummySchoolFragment;
	}

	public void setLobbyRummySchoolFragment(LobbyRummySchoolFragment lobbyRummySchoolFragment) {
		this.lobbyRummySchoolFragment = lobbyRummySchoolFragment;
	}

	/**
	 * Clears and refills the tab configs in a fixed order; TourneyTabHM is a LinkedHashMap, so
	 * getTourneyTabHM iterates Cash first and Custom last over eleven entries. Each key is also
	 * the argument passed to buildTourneyTabConfig, and the clear drops any keys other code may
	 * have added since the last call.
	 */
	public void initTourneyTabs() {

		TourneyTabHM.clear();
		TourneyTabHM.put("Cash", LobbyUtils.getInstance().buildTourneyTabConfig("Cash"));
		TourneyTabHM.put("Sit&Go", LobbyUtils.getInstance().buildTourneyTabConfig("Sit&Go"));
		TourneyTabHM.put("Freeroll", LobbyUtils.getInstance().buildTourneyTabConfig("Freeroll"));
		TourneyTabHM.put("Knockout", LobbyUtils.getInstance().buildTourneyTabConfig("Knockout"));
		TourneyTabHM.put("Special", LobbyUtils.getInstance().buildTourneyTabConfig("Special"));
		TourneyTabHM.put("Rally", LobbyUtils.getInstance().buildTourneyTabConfig("Rally"));
		TourneyTabHM.put("Acepoint", LobbyUtils.getInstance().buildTourneyTabConfig("Acepoint"));
		TourneyTabHM.put("Beginner", LobbyUtils.getInstance().buildTourneyTabConfig("Beginner"));
		TourneyTabHM.put("Registering", LobbyUtils.getInstance().buildTourneyTabConfig("Registering"));
		TourneyTabHM.put("MyTourneys", LobbyUtils.getInstance().buildTourneyTabConfig("MyTourneys"));
		TourneyTabHM.put("Custom", LobbyUtils.getInstance().buildTourneyTabConfig("Custom"));


	}

	/**
	 * Activities by key; finishActivities calls finish on each value that is not null.
	 */
	private HashMap<String, Activity> activityHashMap = new HashMap<String, Activity>();

	public void setTourneysAllowedMessage(String tourneysAllowedMessage) {
		this.tourneysAllowedMessage = tourneysAllowedMessage;
	}

	public LobbyTourneysComposeFragment getLobbyTourneysComposeFragment() {
		return lobbyTourneysComposeFragment;
	}

	public void setBonusBarPopUp(BonusBarPopUp bonusBarPopUp) {
		this.bonusBarPopUp = bonusBarPopUp;
	}

	public void setUserActivtyRank(int userActivtyRank) {
		this.userActivtyRank = userActivtyRank;
	}

	public LoignLobbyDiscAlert getLoignLobbyDiscAlert() {
		return this.loignLobbyDiscAlert;
	}

	public void setCTNativeDisplayDynamicFooterModel(DynamicFooterModel cTNativeDisplayDynamicFooterModel) {
		this.CTNativeDisplayDynamicFooterModel = cTNativeDisplayDynamicFooterModel;
	}

	public void setViewAlreadyLoaded(boolean viewAlreadyLoaded) {
		this.viewAlreadyLoaded = viewAlreadyLoaded;

	}

	public LowBalRedeemCancelDialog getLowBalRedeemCancelDialog() {
		return lowBalRedeemCancelDialog;
	}

	public void setLowBalRedeemCancelDialog(LowBalRedeemCancelDialog lowBalRedeemCancelDialog) {
		this.lowBalRedeemCancelDialog = lowBalRedeemCancelDialog;
	}

	public void setCleverTapTagEnabled(boolean cleverTapTagEnabled) {
		isCleverTapTagEnabled = cleverTapTagEnabled;
	}

	public void setWaitingforGldCallback(boolean isWaitingforGldCallback) {
		waitingforGldCallback = isWaitingforGldCallback;
	}

	public PingModel getPingDate() {
		return pingDate;
	}

	/**
	 * Final, created with the container and never replaced; resetPlayerState leaves it as it is,
	 * like playerStats, tutorialController and gameConfig.
	 */
	private final RummyCallbacksHolder rummyCallbacksHolder = new RummyCallbacksHolder();

	public RummyCallbacksHolder getRummyCallbacksHolder() {
		return rummyCallbacksHolder;
	}

	public void setClickedFooterIndex(Pair<String, Integer> clickedFooterIndex) {
		this.clickedFooterIndex = clickedFooterIndex;
	}

	/**
	 * Stops every socket client in ioMap, removing each through the iterator so the map is not
	 * changed behind a running loop, and then closes the channel of each table's game client.
	 * Tables stay in gameTablesMap here; resetPlayerState clears them later.
	 */
	public void closeAllConnections() {

		DisplayUtils.getInstance().logDebug(TAG, "ioMap : " + ioMap);
		if (ioMap != null) {
			DisplayUtils.getInstance().logDebug(TAG, "ioMap.size() : " + ioMap.size());
			// Close all open io connections
			Iterator<Map.Entry<String, NettyClientHandler>> it = ioMap.entrySet().iterator();
			while (it.hasNext()) {
				try {
					// If stopConnection throws, remove is skipped, so that entry stays in ioMap,
					// the error is reported and the loop moves to the next entry; the size logged
					// after the loop counts such entries.
					NettyClientHandler value = it.next().getValue();
					DisplayUtils.getInstance().logDebug(TAG, " ioMap ioClient close : " + value);
					value.stopConnection();
					it.remove();
				} catch (Exception e) {
					DisplayUtils.getInstance().reportException(ClientApplication.getInstance(), e);

				}
			}
		}

		DisplayUtils.getInstance().logDebug(TAG, "ioMap.size() : " + ioMap.size());
		// Close the game IO client of every table
		Iterator<Table> gameTables = gameTablesMap.values().iterator();
		while (gameTables.hasNext()) {
			try {
				// A table whose game client is missing or fails to close is logged and skipped,
				// e.g. one made by createTable that is still waiting for a matchmaking answer and
				// may not have a client yet.
				gameTables.next().getGameIOClient().closeChannel();
			} catch (Exception e) {
				CommonMethods.logError("Exception while clearing Game IO Client " + e);
				e.printStackTrace();
			}
		}
	}


	public Player getPlayer() {
		return player;
	}

	private LobbyRummySchoolFragment lobbyRummySchoolFragment;

	public void setClientConfigsModel(ClientConfigsModel clientConfigsModel) {
		this.clientConfigsModel = clientConfigsModel;
	}

	/**
	 * Starts as a default model, so createGameConnection can read the matchmaking retry limit
	 * before any config arrives; setClientConfigsModel replaces it.
	 */
	private ClientConfigsModel clientConfigsModel = new ClientConfigsModel();

	public PoolTourneyDialog getPoolTourneyDialog() {
		return poolTourneyDialog;
	}

	public void setCommunicationCenterModel(CommunicationCenterModel communicationCenterModel) {
		this.communicationCenterModel = communicationCenterModel;
	}

	public CommunicationCenterModel getCommunicationCenterModel() {
		return communicationCenterModel;
	}

	CommunicationCenterModel communicationCenterModel;

	public String getRealGamesAllowedMessage() {
		return realGamesAllowedMessage;
	}

	private LoignLobbyDiscAlert loignLobbyDiscAlert;

	public void setCurrentContext(Context currentContext) {
		this.currentContext = currentContext;
	}

	private Context currentContext;
	private boolean isBetSliderMoving = false;

	private boolean isRummySchoolItemClicked = false;
	private boolean isMissedTurnsFTUEShown = false;
	private boolean isPlayerProfileFTUEShown = false;

	public LowBalRedeemCancelDialog lowBalRedeemCancelDialog;

	public RedeemCancelRequestsDialog getRedeemCancelRequestsDialog() {
		return redeemCancelRequestsDialog;
	}

	public void setCurrentVisibleGameActivity(GameActivity currentVisibleGameActivity) {
		this.currentVisibleGameActivity = currentVisibleGameActivity;
	}

	private SimpleTooltip releasedBonusToolTip;

	public SimpleTooltip getReleasedBonusToolTip() {
		return releasedBonusToolTip;
	}

	public void setDemoGameHintPopup(PopupWindow demoGameHintPopup) {
		this.demoGameHintPopup = demoGameHintPopup;
	}

	public RummySchoolFragment getRummySchoolFragment() {
		return rummySchoolFragment;
	}

	public void setRummySchoolFragment(RummySchoolFragment rummySchoolFragment) {
		this.rummySchoolFragment = rummySchoolFragment;
	}

	private RummySchoolFragment rummySchoolFragment;


	public void setDynamicFooterModel(DynamicFooterModel dynamicFooterModel) {
		this.dynamicFooterModel = dynamicFooterModel;
	}

	private RummySchoolObjDialog rummySchoolObjDialog;

	public RummySchoolFragment2 getRummySchoolFragment2() {
		return rummySchoolFragment2;
	}

	private RummySchoolFragment2 rummySchoolFragment2;

	public void setFloatingFragmentLastLocation(Pair<Integer, Integer> floatingFragmentLastLocation) {
		this.floatingFragmentLastLocation = floatingFragmentLastLocation;
	}

	public RummySchoolObjDialog getRummySchoolObjDialog() {
		return rummySchoolObjDialog;
	}

	public void setIsGamePassFilterAppliedEventSent(Boolean isGamePassFilterAppliedEventSent) {
		this.isGamePassFilterAppliedEventSent = isGamePassFilterAppliedEventSent;
	}

	/**
	 * Registers the game service of every game type: gameServiceMap holds the services
	 * returned by getGameService for real games, playGameServiceMap those for the other games.
	 */
	public final void initGameServices() {

		// Services for real games
		gameServiceMap.put("101 Pool", new PoolGameService());
		// Pool variants 101, 201 and 51 use the same service class, one instance each.
		gameServiceMap.put("201 Pool", new PoolGameService());
		gameServiceMap.put("51 Pool", new PoolGameService());
		gameServiceMap.put("BestOf2", new BestOfXGameService());
		gameServiceMap.put("BestOf3", new BestOfXGameService());
		// Real stake games are keyed RealStake here, while the map for the other games below uses
		// PlayStake for its stake service.
		gameServiceMap.put("RealStake", new StakeGameService());
		gameServiceMap.put("GunShot", new GunShotGameService());
		// SpinDeal1 has a real-game service only; a lookup for it with isRealGame false returns
		// null.
		gameServiceMap.put("SpinDeal1", new SpinGameService());

		// Tournament services for real games
		gameServiceMap.put("StakeTourney", new StakeTourneyGameService());
		gameServiceMap.put("PoolTourney", new PoolTourneyGameService());

		// Services for the other games
		playGameServiceMap.put("101 Pool", new PoolGameServicePlay());
		playGameServiceMap.put("201 Pool", new PoolGameServicePlay());
		playGameServiceMap.put("51 Pool", new PoolGameServicePlay());
		playGameServiceMap.put("BestOf2", new BestOfXGameServicePlay());
		playGameServiceMap.put("BestOf3", new BestOfXGameServicePlay());
		playGameServiceMap.put("PlayStake", new StakeGameServicePlay());
		// GunShot tables outside real games get PractiseGameService instead of a GunShot-specific
		// class.
		playGameServiceMap.put("GunShot", new PractiseGameService());

		// Tournament services for the other games
		playGameServiceMap.put("StakeTourney", new StakeTourneyGameServicePlay());
		playGameServiceMap.put("PoolTourney", new PoolTourneyGameServicePlay());
	}


	public RummySchoolonCompleteRewardDialog getRummySchoolonCompleteRewardDialog() {
		return rummySchoolonCompleteRewardDialog;
	}

	public void setGameStartBannersList(
	  ArrayList<String> gameStartBannersList) {
		this.gameStartBannersList = gameStartBannersList;
	}


	/**
	 * Uses equals through contains, so registering the same view twice leaves one entry;
	 * removeGameTimer removes the first equal entry only.
	 */
	public void addGameTimer(GameSwitchViewsInt visibleViewCallBack) {
		if (!gameTimersArray.contains(visibleViewCallBack)) {
			gameTimersArray.add(visibleViewCallBack);
		}
	}

	public HashMap<String, ServerDeatils> getServerDeatilsMap() {
		return serverDeatilsMap;
	}


	public void setGeBmodel(GEBmodel geBmodel) {
		this.geBmodel = geBmodel;
	}

	public boolean isRealGamesAllowed() {
		return realGamesAllowed;
	}

	private final PlayerStats playerStats = new PlayerStats();
	private final TutorialController tutorialController = new TutorialController();

	private final GameConfig gameConfig = new GameConfig();

	public GameConfig getGameConfig() {
		return gameConfig;
	}

	public PlayerStats getPlayerStats() {
		return playerStats;
	}

	public TutorialController getTutorialController() {
		return tutorialController;
	}

	public ShowPracticeGameFragment getShowPracticeGameFragment() {
		return showPracticeGameFragment;
	}

	public void setIsGvLobbyDialogShown(boolean isGvLobbyDialogShown) {
		this.isGvLobbyDialogShown = isGvLobbyDialogShown;
	}

	public boolean isTourneysAllowed() {
		return tourneysAllowed;
	}

	public SlideDetailsModel getSlideDetailsModel() {
		return slideDetailsModel;
	}


	public void setHasFocusonGameTable(boolean hasFocusonGameTable) {
		this.hasFocusonGameTable = hasFocusonGameTable;
	}


	/**
	 * Replaces everything tied to the current player: a new Player and PingModel, empty socket,
	 * callback and table maps, cleared tourney dialog state, new banner and tourney definition
	 * collections, a player switch in the repository and a cleared data repository. It closes
	 * nothing, so restartConnections runs closeAllConnections before it; services, preferences,
	 * theme, tourney tabs and serverDeatilsMap stay as they are.
	 */
	public void resetPlayerState(boolean isHardReset) {

		player = new Player();
		pingDate = new PingModel();
		ioMap.clear();
		ioCallBacks.clear();
		gameTablesMap.clear();
		LobbyClickEventManager.getInstance().endProcess(true);
		setViewAlreadyLoaded(false);
		setTourneyFromNotification(false);
		setStakeTourneyDialog(null);

		setTourneyCurrentShowingDialog(null);
		// New collections rather than clear(), so a caller still holding the old list or map keeps
		// its contents while the container starts empty.
		gameStartBannersList = new ArrayList<>();
		tourneyGameDefMap = new HashMap<>();
		// Only call here that uses isHardReset; the false beside it is fixed.
		PlayerRepository.INSTANCE.switchPlayer(false, isHardReset);
		DataRepository.INSTANCE.clear();
		isTourneyBannerClicked = false;
		isGamePassFilterAppliedEventSent = false;

	}

	/**
	 * Copies the keys into a new set before looping, so any change to activityHashMap while
	 * activities finish does not disturb the iteration. Each finish runs in its own try, so one
	 * failing activity is reported and the rest are still finished.
	 */
	public final void finishActivities(boolean isFromAcctStatement) {

		Set<String> keys = activityHashMap.keySet();
		Set<String> keys1 = new HashSet<String>();
		keys1.addAll(keys);

		// Only when the reset comes from the account statement and ConfigRummy reports a current
		// activity, the lobby activity from ActivityListener is finished first, before the
		// registered ones.
		if(isFromAcctStatement && ConfigRummy.getInstance().getCurrentActivity()!=null) {
			ActivityListener.getLobby().get().finish();
		}
		Iterator<String> it = keys1.iterator();

		while (it.hasNext()) {
			try {

				String key = it.next();
				Activity activity = activityHashMap.get(key);
				if (activity != null) {
					activity.finish();
					DisplayUtils.getInstance().logDebug(TAG, "Finishing activity : " + activity.getClass().getSimpleName());
				}

			} catch (Exception e) {
				DisplayUtils.getInstance().reportException(ClientApplication.getInstance(), e);

			}
		}

	}

	public HashMap<String, HashMap<String, String>> getStringsDataHashMap() {
		return stringsDataHashMap;
	}

	public void setLearnRummySchoolDialog(LearnRummySchoolDialog learnRummySchoolDialog) {
		this.learnRummySchoolDialog = learnRummySchoolDialog;
	}

	private LearnRummySchoolDialog learnRummySchoolDialog;

	public void removeGameTimer(GameSwitchViewsInt visibleViewCallBack) {
		gameTimersArray.remove(visibleViewCallBack);
	}

	public TourneyGiftVoucherModel getTgvModel() {
		return tgvModel;
	}


	/**
	 * Completes a configuration whose server URI the caller has already set, then opens the game
	 * socket for a table: the attachment carries the table key, timing and heartbeat are set, a
	 * listener is chosen by game type, and the new client is stored on the table and in
	 * gameTablesMap before startConnection(false) runs. It is reached from createGameConnection
	 * and from onMatchMakingResponse.
	 */
	public final void startGameConnection(GameDefStatus info, Table t, Configuration configurations, String tableKey
	  , ActiveGame game, boolean isTourney) {

		GameAttachment gameAttachment = new GameAttachment();
		gameAttachment.setTableName(tableKey);
		configurations.setAttachment(gameAttachment);
		HeartBeatMessage heartbeatmsg = new GameHeartBeatMsg();
		heartbeatmsg.setMessage("G#");

		configurations.setStepUpMillisMaxCon(5000);
		configurations.setReadTimeout(30);
		configurations.setHeartBeatSentTime(5);
		configurations.setStepUpMillisMaxRecon(5000);
		configurations.setNumberOfHeartBeatCounts(6);
		configurations.setHeartBeatMessage(heartbeatmsg);

		GameIOClient ioClient;
		GameIOListener ioListner;
		if (!isTourney) {
			// Listener choice outside tourneys ignores case: PointsRummy, RealStake, GunShot and
			// PlayStake get StakeGameIOListener, and any other type, e.g. 101 Pool or BestOf2,
			// gets the base GameIOListener. The listener keeps the definition's own game type
			// string.
			if (info.getGameType().equalsIgnoreCase("PointsRummy") ||
					info.getGameType().equalsIgnoreCase("RealStake") ||
					info.getGameType().equalsIgnoreCase("GunShot") ||
					info.getGameType().equalsIgnoreCase("PlayStake")) {

				ioListner = new StakeGameIOListener();
			} else {

				ioListner = new GameIOListener();
			}
			ioListner.setGameType(info.getGameType());
			DisplayUtils.getInstance().logDebug(TAG, "at table amount " + t.getTableAmount());


		} else {


			// For tourneys info must be a TourneyStartModel or the cast throws; a type containing
			// pool in any letter case picks the pool tourney listener.
			if (((TourneyStartModel) info).getType().toUpperCase().contains("POOL")) {
				ioListner = new PoolTourneyIOListener();
				ioListner.setGameType("PoolTourney");
			} else {
				ioListner = new StakeTourneyIOListener();
				ioListner.setGameType("StakeTourney");
			}
			DisplayUtils.getInstance().logDebug(TAG, "SwapTourney createGameIOClient : " + ioListner);
		}
		ioClient = new GameIOClient(configurations, ioListner);
		ioClient.setGameDefStatus(info);
		ioListner.setGameIOClient(ioClient);
		DisplayUtils.getInstance().logDebug(TAG, "NIO attachment at status unreg at creation: " + ioListner.hashCode());

		t.setGameIOClient(ioClient);
		// Resume path only: the table gets the active game's ID, and the server-side table name
		// comes from the tourney start model for tourney games that have one, else from the game's
		// table ID. For a new table neither is set here.
		if (game != null) {
			t.setGameId(game.getGameID());
			if (game.isTourneyGame() && game.getTourneyStartModel()!=null) {
				ioClient.setGameTableName(game.getTourneyStartModel().getTableId());
			} else {
				ioClient.setGameTableName(game.getTableID());
			}
		}
		ioClient.setTableName(tableKey);
		// In the createGameConnection path createTable already stored this table under the same
		// key, so this put leaves the same object in place.
		gameTablesMap.put(tableKey, t);
		ioClient.startConnection(false);
		DisplayUtils.getInstance().logDebug(TAG, "GameIo clicent created : " + configurations.getHost() + "   Port : " + configurations.getPort());
		// The power saving timer is started after every game connection attempt, whatever the game
		// type.
		PowerSavingModeUtils.getInstance().startPowerSavingTimer();
	}


	public HashMap<String, String> getTempStringsVersion() {
		return tempStringsVersion;
	}

	public void setLobbyTourneysComposeFragment(LobbyTourneysComposeFragment lobbyTourneysComposeFragment) {
		this.lobbyTourneysComposeFragment = lobbyTourneysComposeFragment;
	}

	/**
	 * Handles the matchmaking service's answer for a new table.
	 * Connects to the returned server, falls back to the game definition's server,
	 * or releases the table when neither is possible.
	 */
	public final Unit onMatchMakingResponse(Table t, String tableNumber, Configuration configurations, GameDefStatus info,
	  ActiveGame game, boolean isTourney, ApplicationContainer container, ApiResponse response) {
		// Cleared before any other check, so even an answer that is dropped ends the in-progress
		// state.
		t.setMatchMakingInProgress(false);
		// An answer for a table no longer in gameTablesMap, e.g. after resetPlayerState cleared
		// it, is dropped; the Kotlin caller gets null in place of Unit on every path.
		if (!getGameTablesMap().containsKey(tableNumber)) {
			return null;
		}

		if (response.isSuccessResponse()) {
			try {
				t.setGameId(response.getGameId());
				t.setTableId(response.getTableId());
				t.setStatusMessage(response.getGameId());
				t.setStatusMessageExtra(response.getTableId());
				configurations.setSocketUri("http://" + response.getGameServerIp() + ":" + response.getGameServerPort());
				startGameConnection(info, t, configurations, tableNumber, game, isTourney);
			} catch (Exception e) {
				RummyLogger.logException(e);
				// Any failure in this branch releases the table on the main thread through a
				// Handler on the main looper, whatever thread delivered the answer.
				new Handler(Looper.getMainLooper()).post(() -> releaseTableAfterError(container, t));
			}

		} else if(response.getConnectToGameDefIp()) {
			// connection to game def server
			LobbyUtils.getInstance().setServerUrl(info, configurations, this);
			// The fallback server has been set from the game definition just above; a failure
			// while logging it is printed and the connection still starts below.
			try{
				MatchMakingUtilsKt.logFallbackResponse(configurations.getHost(), configurations.getPort(), tableNumber);
			}catch (Exception e){
				e.printStackTrace();
			}

			startGameConnection(info, t, configurations, tableNumber, game, isTourney);

		} else {
			// Neither success nor fallback: the table is released with the cancel helper, again
			// posted to the main looper.
			new Handler(Looper.getMainLooper()).post(() -> releaseTableAfterCancel(container, t));
		}
		return null;
	}

	/**
	 * Creates a game connection for cash/tournament tables.
	 *
	 * @param info - Game definition, carrying the matchmaking URL
	 * @param tableNumber - Unique table identifier
	 * @param tableId - Table ID stored on the new table
	 * @param isResume - Whether this is a reconnection attempt
	 * @param game - Active game details (null for new games)
	 * @param isTourney - Whether this is a tournament game
	 * @param joinParam - Join parameters with voucher code and game pass flag
	 * @param connectionType - Type of connection (Normal when null)
	 * @return always null
	 *
	 * Connection routing:
	 * - Resume (game != null): Uses old host/port when present, else the game definition's server
	 * - New game with matchmaking URL: Calls matchmaking API for the server
	 * - New game without matchmaking URL: Uses the server from the game definition
	 * - Tournament: Uses the player's server details for the tourney
	 */
	public GameIOClient createGameConnection(GameDefStatus info, String tableNumber, String tableId, boolean isResume, ActiveGame game, boolean isTourney
	  , JoinGameParam joinParam, GameConstants.ConnectionType connectionType) {
		// NettyLogger output is turned off before each game connection is built.
		try {
			NettyLogger.getInstance().setLoggable(false);
			Table t = createTable(info, tableNumber, tableId, isResume, game, isTourney, joinParam, connectionType);
			// createTable set the table ID from the argument for tables outside tourneys; both IDs
			// are cleared here, so the matchmaking request below sends a null game ID and a
			// success answer fills them in, while a resume gets the game ID back in
			// startGameConnection.
			t.setGameId(null);
			t.setTableId(null); // Clear previously assigned game and table IDs
			ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			Configuration configurations = new Configuration();
			if (isTourney) {
				// Tourney servers come from the player's sharding map keyed by tourney ID; a
				// missing entry or a failed start is only logged, and the table stays in
				// gameTablesMap from createTable.
				String ipKey = ((TourneyStartModel) info).getTourneyID();
				ServerDeatils ipDetails = container.getPlayer().getShardingServerDetailsHashMap().get(ipKey);
				try {
					configurations.setSocketUri("http://" + ipDetails.getIp() + ":" + ipDetails.getPort());
					startGameConnection(info, t, configurations, tableNumber, game, isTourney);
				} catch (Exception e) {
					RummyLogger.logException(e);
				}
			} else {
				// No active game means a new table. A matchmaking URL counts only when it is
				// non-null, non-empty and neither NA nor null in any letter case, e.g. Null or na
				// fall back to the game definition's server.
				if (game == null) {
					// New Table Scenario
					if (info.getMatchMakingURL() != null && !info.getMatchMakingURL().isEmpty() &&
					  !info.getMatchMakingURL().equalsIgnoreCase("NA") &&
					  !info.getMatchMakingURL().equalsIgnoreCase("null")) {
						/*
						 * Matchmaking URL available: ask the matchmaking service for a server
						 */
						RetryConfig retryConfig = new RetryConfig(
						  (container.getClientConfigsModel().getMatchMakingAPIRetryLimit()),
						  1000L);

						// The callback captures this table, key, configuration and container, so
						// the answer continues the same setup in onMatchMakingResponse; the retry
						// config above takes its limit from the client configs and 1000 as its
						// second value.
						kotlin.jvm.functions.Function1<ApiResponse, kotlin.Unit> onResponse = response ->
						  onMatchMakingResponse(t, tableNumber, configurations, info, game, isTourney, container, response);

						// The game definition ID must parse as an int; a non-numeric ID throws
						// before the request is made, and the outer catch prints it. The table's
						// voucher code, connection type, cleared game ID and game pass flag go
						// along with the request.
						MatchMakingUtilsKt.doMatchMakingRequest(
						  info.getMatchMakingURL(),
						  retryConfig,
						  tableNumber,
						  Integer.parseInt(info.getGameDefID()),
						  t.getVoucherCode(),
						  t.getConnectionType().getConType(),
						  t.getGameId(),
						  t.isGamePassApplied(),
						  onResponse
						);
						// Returns at once; the socket opens later from onMatchMakingResponse.
						return null;
					} else {
						/*
						 * No matchmaking URL: use the server of the game definition
						 */
						LobbyUtils.getInstance().setServerUrl(info, configurations, this);
						// setServerUrl puts the definition's server into the configuration before
						// startGameConnection, which needs it set.
						startGameConnection(info, t, configurations, tableNumber, game, isTourney);
					}
				} else {
					// Reconnection Scenario
					if (game.getOldHost() != null && game.getOldPort() != 0) {
						// Reconnection reuses the old host and port when the host is non-null and
						// the port non-zero; otherwise the server is looked up by the definition's
						// game server name in serverDeatilsMap. A failure in either is only
						// logged.
						try {
							configurations.setSocketUri("http://" + game.getOldHost() + ":" + game.getOldPort());
						} catch (Exception e) {
							RummyLogger.logException(e);
						}
					} else {
						String ipKey = info.getGameServerName();
						ServerDeatils ipDetails = serverDeatilsMap.get(ipKey);
						try {
							configurations.setSocketUri("http://" + ipDetails.getIp() + ":" + ipDetails.getPort());
						} catch (Exception e) {
							RummyLogger.logException(e);
						}
					}
					// Runs in both reconnection cases, including when the URI step above failed
					// and was only logged.
					startGameConnection(info, t, configurations, tableNumber, game, isTourney);
				}
			}
		} catch (Exception e) {
			// Any failure of the whole path is printed and the method returns null like every
			// other path.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Synchronized and guarded by the Lobby key in ioMap, so repeated calls through this method
	 * create at most one lobby client until closeAllConnections or resetPlayerState removes it.
	 * The from argument is used only in the log.
	 */
	public synchronized void createLobbyConnection(String from) throws URISyntaxException {

		DisplayUtils.getInstance().logDebug(TAG, "Creating Lobby Connection from a " + ioMap.keySet());
		if (!ioMap.containsKey("Lobby")) {
			DisplayUtils.getInstance().logDebug(TAG, "Creating new Lobby Connection from " + from);
			NettyLogger.getInstance().setLoggable(false);
			HeartBeatMessage heartbeatmsg = new LobbyHeartBeatMsg();
			heartbeatmsg.setMessage("ping#");
			Configuration configurations = new Configuration();

			String socketUrl = ConfigRummy.getInstance().getSocketUrl();
			// A non-empty socket URL from ConfigRummy is applied through configureWeb; an empty
			// one falls back to a fixed https URI.
			if(!socketUrl.isEmpty()){
				configurations.configureWeb(socketUrl, null);
			} else {
				configurations.setSocketUri("https://lobby.example:6789");
			}

			// Lobby timing differs from game sockets: step-up limits of 10000 instead of 5000 and
			// step-up reconnect turned off, while read timeout 30, heartbeat time 5 and count 6
			// match.
			configurations.setStepUpMillisMaxCon(10000);
			configurations.setReadTimeout(30);
			configurations.setHeartBeatSentTime(5);
			configurations.setStepUpMillisMaxRecon(10000);
			configurations.setUseStepUpRecon(false);
			configurations.setNumberOfHeartBeatCounts(6);
			configurations.setHeartBeatMessage(heartbeatmsg);
			LobbyIOListner lobbyListner = new LobbyIOListner();
			LobbyIOClient lobbyClient = new LobbyIOClient(configurations, lobbyListner);
			lobbyListner.setLobbyIOClient(lobbyClient);

			DisplayUtils.getInstance().logDebug(TAG, "creatLobbyConnection : " + lobbyClient);
			// The client is stored before connect, so a later call already finds the Lobby key
			// even while the connection is still being set up.
			ioMap.put("Lobby", lobbyClient);
			DisplayUtils.getInstance().logDebug(TAG, "ioMap details after creatLobbyConnection : " + ioMap);

			// The timing start is marked before connect and the connection type after it; the
			// timestamp step runs in its own try, so a failure there does not stop setting the
			// type.
			ConnectionTimingManager.getInstance().markConnectionStart("Lobby");
			lobbyClient.connect(false);
			try {
				long timestamp = System.currentTimeMillis();
				ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("createLobbyConnection", timestamp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			ConnectionTimingManager.getInstance().setConnectionType(ConnectionTimingManager.CONNECTION_TYPE.NEW_CONNECTION);

		}

	}

	public int getThemeNumber() {
		return themeNumber;
	}

	public void setIsMissedTurnsFTUEShown(boolean isMissedTurnsFTUEShown) {
		this.isMissedTurnsFTUEShown = isMissedTurnsFTUEShown;
	}

	/**
	 * Builds a table for a key, registers it in gameTablesMap and binds it to a fragment of the
	 * game activity whose table ID matches the key. Tables outside tourneys get the given table
	 * ID, the definition's game type and result messages when found; tourney tables get
	 * PoolTourney or StakeTourney from the start model's type and, when not resuming, the new-join
	 * flag. A game activity for the key must already be registered in gameActivityMap, since the
	 * lookup result is used directly.
	 */
	public final Table createTable(GameDefStatus info, String tableKey, String tableId, boolean isResume,
	  ActiveGame game, boolean isTourney
	  , JoinGameParam joinParam, GameConstants.ConnectionType connectionType) {

		Table t = new Table();
		if (!isTourney) {
			t.setTableId(tableId);
			t.setGameType(info.getGameType());
			ResultMessages resMessages = LobbyUtils.getInstance().getResultMessages(info);
			if (resMessages != null) {
				t.setResultMessages(resMessages);
			}
		} else {

			if (((TourneyStartModel) info).getType().toUpperCase().contains("POOL")) {
				t.setGameType("PoolTourney");
			} else {
				t.setGameType("StakeTourney");
			}
			if (!isResume) {
				t.setNewJoin(true);
			}

		}
		// The active game is null for a new table; isResume is stored as given and is not derived
		// from it.
		t.setActiveGame(game);
		t.setResume(isResume);
		t.setTableName(tableKey);
		t.setTableKey(tableKey);
		t.setTourney(isTourney);
		applyJoinParam(info, t, joinParam);
		// Tourney tables are also handed to TableUtil.
		if (isTourney) {
			TableUtil.getInstance().addTourneyTable(t);
		}

		if (connectionType != null) {
			t.setConnectionType(connectionType);
		} else {
			t.setConnectionType(GameConstants.ConnectionType.Normal);
		}

		t.setGameDefStatus(info);
		// The table must be in the map and carry its name before the activity lookup below, which
		// matches on the table name set above from the same key.
		gameTablesMap.put(tableKey, t);

		GameActivity gameActivity = getGameActivityForTable(t);
		BaseGameFragment gf = gameActivity.getFragmentForTable(t);

		// The fragment joins the table's fragment list and gets key and table before
		// GameSwitchUtil resets views and bindTable runs.
		t.getGameFragments().add(gf);
		gf.setTableKey(tableKey);
		gf.setTable(t);
		GameSwitchUtil.INSTANCE.notifyViewsReset();
		gf.bindTable(t);
		// the activity's table in play (what the platform's lines for the visible table, e.g. ScoreAni#, reach)
		gameActivity.setCurrentActiveTable(t);

		return t;
	}

	/**
	 * Tries the IST millis source first and uses its value unless it is -1; otherwise the parsed
	 * ping date is used, and -1 comes back when there is no ping model or no parsed date. E.g. IST
	 * -1 and a ping date parsed to 5000 ms after the epoch gives 5000.
	 */
	public long getServerTimeMillis() {
		long istMillis = A23Time.INSTANCE.getIstTimeMillis();

		if (istMillis != -1) {
			return istMillis;
		}

		if (getPingDate() == null) {
			return -1;
		}
		Date serverDate = getPingDate().getParsedPingDate();

		if (serverDate == null) {
			return -1;
		}
		return serverDate.getTime();
	}

	public void setNeedToMaskPlayerDetails(boolean needToMaskPlayerDetails) {
		this.needToMaskPlayerDetails = needToMaskPlayerDetails;
	}

	/**
	 * Appends a dash and the current epoch millis, e.g. banner at millis 42 gives banner-42; two
	 * calls a millisecond apart give different strings.
	 */
	public String appendTimestamp(String urlString) {
		return urlString + "-" + System.currentTimeMillis();
	}

	private LinkedHashMap<String, TourneyTabConfig> TourneyTabHM = new LinkedHashMap<>();


	public Map<ToolTips, TooltipModel> getToolTipsMap() {
		return toolTipsMap;
	}

	/**
	 * EnumMap keeps tooltip entries in the declaration order of ToolTips.
	 */
	private Map<ToolTips, TooltipModel> toolTipsMap = new EnumMap(ToolTips.class);

	public void setPingDate(PingModel pingDate) {
		this.pingDate = pingDate;
	}

	/**
	 * Posts one main-looper task per registered callback and returns without waiting, so the
	 * callbacks run after this loop ends. Each task has its own try, so one failing callback is
	 * reported and the others still run; the value passed in picks onSuccess or onFailure2.
	 */
	public void notifyIoCallBacks(int success) {

		if (ioCallBacks != null) {
			for (IOCallBack ioCallBack : ioCallBacks) {

				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						try {
							if (success == StringConstants.NETWORK_DISCONNECTION)
								ioCallBack.onSuccess();
							else
								ioCallBack.onFailure2();

						} catch (Exception e) {
							DisplayUtils.getInstance().reportException(null, e);
						}
					}
				});

			}

		}

	}


	public HashMap<String, SimpleTooltip> getTourToolTipsMap() {
		return tourToolTipsMap;
	}

	public void setIsPlayerProfileFTUEShown(boolean isPlayerProfileFTUEShown) {
		this.isPlayerProfileFTUEShown = isPlayerProfileFTUEShown;
	}

	private HashMap<String, SimpleTooltip> tourToolTipsMap = new HashMap<>();

	public HashMap<String, Activity> getActivityHashMap() {
		return activityHashMap;
	}

	private LobbyTourneysComposeFragment lobbyTourneysComposeFragment;


	/**
	 * Rewrites the stored value on read: with three or more space-separated parts the first three
	 * are joined by dashes and saved back, e.g. a b c d becomes a-b-c. A joined value has no
	 * spaces and comes back unchanged on later reads; null stays null.
	 */
	public String getTourneyBeginnerCheckDate() {
		if (tourneyBeginnerCheckDate != null) {
			String[] splitedD = tourneyBeginnerCheckDate.split(" ");
			if (splitedD.length > 2) {
				tourneyBeginnerCheckDate = splitedD[0] + "-" + splitedD[1] + "-" + splitedD[2];
			}
		}
		return tourneyBeginnerCheckDate;
	}

	public void setPoolTourneyDialog(PoolTourneyDialog poolTourneyDialog) {
		this.poolTourneyDialog = poolTourneyDialog;
	}

	public AppData getAppData() {
		return appData;
	}

	public Dialog getTourneyCurrentShowingDialog() {
		return tourneyCurrentShowingDialog;
	}

	public void setRealGamesAllowed(boolean realGamesAllowed) {
		this.realGamesAllowed = realGamesAllowed;
	}

	/** Set when a deep link has opened a tourney tab. */
	private boolean realGamesAllowedMessageSet;

	public boolean isRealGamesAllowedMessageSet() {
		return realGamesAllowedMessageSet;
	}

	public void setRealGamesAllowedMessageSet(boolean realGamesAllowedMessageSet) {
		this.realGamesAllowedMessageSet = realGamesAllowedMessageSet;
	}

	/** The tourney and game confirmation bottom sheets last created (stored by their fragments' onCreateDialog). */
	private Dialog tourneyBottomSheet;
	private Dialog gameBottomSheet;

	public Dialog getTourneyBottomSheet() {
		return tourneyBottomSheet;
	}

	public void setTourneyBottomSheet(Dialog tourneyBottomSheet) {
		this.tourneyBottomSheet = tourneyBottomSheet;
	}

	public Dialog getGameBottomSheet() {
		return gameBottomSheet;
	}

	public void setGameBottomSheet(Dialog gameBottomSheet) {
		this.gameBottomSheet = gameBottomSheet;
	}

	public AppPreferences getAppPreferences() {
		return appPreferences;
	}

	public PoolTourneyDialog poolTourneyDialog;
	public RedeemCancelRequestsDialog redeemCancelRequestsDialog;

	public String getTourneyDetailsFrom() {
		return tourneyDetailsFrom;
	}

	private String realGamesAllowedMessage = "This feature is currently unavailable for this version of the app. Please visit our website for more details.";

	public void setRealGamesAllowedMessage(String realGamesAllowedMessage) {
		this.realGamesAllowedMessage = realGamesAllowedMessage;
	}

	public BonusBarPopUp getBonusBarPopUp() {
		return bonusBarPopUp;
	}

	private String tourneysAllowedMessage = "This feature is currently unavailable for this version of the app. Please visit our website for more details.";

	public HashMap<String, HashMap<String, TourneyGameDefStatus>> getTourneyGameDefMap() {
		return tourneyGameDefMap;
	}

	/**
	 * Nested tourney definitions map; resetPlayerState replaces it with a new empty map rather
	 * than clearing it.
	 */
	private HashMap<String, HashMap<String, TourneyGameDefStatus>> tourneyGameDefMap = new HashMap<>();

	/**
	 * Server details by game server name, read by createGameConnection when a resumed game has no
	 * old host; resetPlayerState does not clear it.
	 */
	private HashMap<String, ServerDeatils> serverDeatilsMap = new HashMap<>();

	public void setRedeemCancelRequestsDialog(RedeemCancelRequestsDialog redeemCancelRequestsDialog) {
		this.redeemCancelRequestsDialog = redeemCancelRequestsDialog;
	}

	public DynamicFooterModel getCTNativeDisplayDynamicFooterModel() {
		return CTNativeDisplayDynamicFooterModel;
	}

	private TourneyGameDefStatus tourneyGameDefStatus;
	private boolean isTourneyBannerClicked;

	public TourneyGameDefStatus getTourneyGameDefStatus() {
		return tourneyGameDefStatus;
	}

	/**
	 * Insertion-ordered, so getGameActivityForTable returns the earliest registered activity when
	 * several share a table ID.
	 */
	private LinkedHashMap<String, GameActivity> gameActivityMap = new LinkedHashMap<>();
	private String tourneyDetailsFrom = "";

	public void setReleasedBonusToolTip(SimpleTooltip releasedBonusToolTip) {
		this.releasedBonusToolTip = releasedBonusToolTip;
	}

	/**
	 * Maps a card code to a drawable: the letters s, h, c and d with 1 to 13, plus jb, jr, empty,
	 * cfs_glow, glow and the deckcard names. glow and the three deckcard names pick the carnival
	 * resource for the CARNIVAL theme and the default one for DEFAULT. Any other name returns 0,
	 * which hasDrawable reads as missing, and a null name throws because a String switch calls
	 * hashCode.
	 */
	public int getCardDrawableRes(final String cardName, final ThemeType themeType) {
		switch (cardName) {
			case "s1":
				return R.drawable.s1;
			case "s2":
				return R.drawable.s2;
			case "s3":
				return R.drawable.s3;
			case "s4":
				return R.drawable.s4;
			case "s5":
				return R.drawable.s5;
			case "s6":
				return R.drawable.s6;
			case "s7":
				return R.drawable.s7;
			case "s8":
				return R.drawable.s8;
			case "s9":
				return R.drawable.s9;
			case "s10":
				return R.drawable.s10;
			case "s11":
				return R.drawable.s11;
			case "s12":
				return R.drawable.s12;
			case "s13":
				return R.drawable.s13;

			case "h1":
				return R.drawable.h1;
			case "h2":
				return R.drawable.h2;
			case "h3":
				return R.drawable.h3;
			case "h4":
				return R.drawable.h4;
			case "h5":
				return R.drawable.h5;
			case "h6":
				return R.drawable.h6;
			case "h7":
				return R.drawable.h7;
			case "h8":
				return R.drawable.h8;
			case "h9":
				return R.drawable.h9;
			case "h10":
				return R.drawable.h10;
			case "h11":
				return R.drawable.h11;
			case "h12":
				return R.drawable.h12;
			case "h13":
				return R.drawable.h13;

			case "c1":
				return R.drawable.c1;
			case "c2":
				return R.drawable.c2;
			case "c3":
				return R.drawable.c3;
			case "c4":
				return R.drawable.c4;
			case "c5":
				return R.drawable.c5;
			case "c6":
				return R.drawable.c6;
			case "c7":
				return R.drawable.c7;
			case "c8":
				return R.drawable.c8;
			case "c9":
				return R.drawable.c9;
			case "c10":
				return R.drawable.c10;
			case "c11":
				return R.drawable.c11;
			case "c12":
				return R.drawable.c12;
			case "c13":
				return R.drawable.c13;

			case "d1":
				return R.drawable.d1;
			case "d2":
				return R.drawable.d2;
			case "d3":
				return R.drawable.d3;
			case "d4":
				return R.drawable.d4;
			case "d5":
				return R.drawable.d5;
			case "d6":
				return R.drawable.d6;
			case "d7":
				return R.drawable.d7;
			case "d8":
				return R.drawable.d8;
			case "d9":
				return R.drawable.d9;
			case "d10":
				return R.drawable.d10;
			case "d11":
				return R.drawable.d11;
			case "d12":
				return R.drawable.d12;
			case "d13":
				return R.drawable.d13;

			case "jb":
				return R.drawable.jb;
			case "jr":
				return R.drawable.jr;

			case "empty":
				return R.drawable.empty;
			case "glow":
				switch (themeType) {
					case DEFAULT:
						return R.drawable.glowdeck;
					case CARNIVAL:
						return R.drawable.carnival_glowdeck;
				}
			case "cfs_glow":
				return R.drawable.glow;
			case "deckcard":
				switch (themeType) {
					case DEFAULT:
						return R.drawable.deckcard;
					case CARNIVAL:
						return R.drawable.carnival_deckcard;
				}
			case "deckcard_disabled":
				switch (themeType) {
					case DEFAULT:
						return R.drawable.deckcard_disabled;
					case CARNIVAL:
						return R.drawable.carnival_deckcard_disabled;
				}
			case "deckcard_stacked":
				switch (themeType) {
					case DEFAULT:
						return R.drawable.deckcard_stacked;
					case CARNIVAL:
						return R.drawable.carnival_deckcard_stacked;
				}

		}

		return 0;
	}

	public TourneyHomeInfo getTourneyHomeInfo() {
		return tourneyHomeInfo;
	}

	public void setTourneyHomeInfo(TourneyHomeInfo tourneyHomeInfo) {
		this.tourneyHomeInfo = tourneyHomeInfo;
	}

	public Pair<String, Integer> getClickedFooterIndex() {
		return clickedFooterIndex;
	}

	public ArrayList<String> getTourneyStatusList() {
		return tourneyStatusList;
	}


	public void setRummySchoolFragment2(RummySchoolFragment2 rummySchoolFragment2) {
		this.rummySchoolFragment2 = rummySchoolFragment2;
	}

	public ClientConfigsModel getClientConfigsModel() {
		return clientConfigsModel;
	}

	/**
	 * Seven status strings in fixed order; copying Arrays.asList into a new ArrayList makes the
	 * list resizable, since the asList view alone is fixed-size.
	 */
	ArrayList<String> tourneyStatusList = new ArrayList<>(Arrays.asList("reg", "announced", "full", "run",
	  "break", "close", "cancel"));

	public LinkedHashMap<String, TourneyTabConfig> getTourneyTabHM() {
		return TourneyTabHM;
	}

	public void setIsRummySchoolItemClicked(boolean isRummySchoolItemClicked) {
		this.isRummySchoolItemClicked = isRummySchoolItemClicked;
	}

	/**
	 * Overwritten by the constructor from the preferences, where 0 is turned into 1.
	 */
	private int themeNumber = 0;

	public String getTourneysAllowedMessage() {
		return tourneysAllowedMessage;
	}

	public void setRummySchoolObjDialog(RummySchoolObjDialog rummySchoolObjDialog) {
		this.rummySchoolObjDialog = rummySchoolObjDialog;
	}

	private HashMap<String, String> tempStringsVersion = new HashMap<>();
	private ArrayList<String> gameStartBannersList = new ArrayList<>();
	/**
	 * Filled through addGameTimer without duplicates; getGameTimersArray hands out this list
	 * itself.
	 */
	private ArrayList<GameSwitchViewsInt> gameTimersArray = new ArrayList<>();

}
