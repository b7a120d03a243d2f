/*
 * Holds one shared instance of the embedded rummy module's configuration, host callbacks and
 * session state, and routes host and socket events into the module's repositories, dialogs and
 * logout flow. The host sets the callbacks and then calls configure. configure stores the context
 * and model, refuses to go further unless rummyCallbacks, apxorCallbacks and uxCamCallbacks are
 * all set, starts background initialisation, and then either handles the deep link in the data map
 * or launches the splash screen. handleSocketProtocol sends each prefixed socket line to a single
 * handler. handleExit, showLoginError and navigateToScreen turn integer or string codes into
 * dialogs, screen names or logout calls. Most methods read the shared ApplicationContainer and the
 * activity that ActivityListener tracks, and tolerate either being absent only where they check
 * for it.
 */
package com.pelnetec.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.a23.common.utils.Settings2;
import com.app.location.DynamicLocationController;
import com.lordetia.client.context.ApplicationContext;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensalia.models.LobbyConfig;
import com.rensalia.models.LocationUpdatedConfigs;
import com.rensalia.models.RummyConfig;
import com.rensalia.models.RummyTheme;
import com.rensalia.models.rummySchool.RummySchoolConfig;
import com.pelnetec.ClientApplication;
import com.pelnetec.GVModel;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.common.MLTType;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GeneralRepository;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.NudgeTypes;
import com.pelnetec.game.dialog.CommunicationDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.AcePointsModel;
import com.pelnetec.game.pojo.ActiveChallengesModel;
import com.pelnetec.game.pojo.LeaderboardConfig;
import com.pelnetec.game.utils.DownloadTrackerClass;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.game.utils.PlatformProtocolUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.dialog.ExitDialogs;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.ReleasedLBPoints;
import com.pelnetec.lobby.pojo.lobby.ABExpModel;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.pojo.lobby.BonusDetails;
import com.pelnetec.lobby.pojo.lobby.ReleasedBonusDetails;
import com.pelnetec.lobby.pojo.lobby.TourneyHomeInfo;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.MlToolTipUtil;
import com.pelnetec.lobby.utils.PracticeGamesIconUtils;
import com.pelnetec.lobby.utils.TourneyUtilKt;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.gamepass.ChallengeActivationModel;
import com.pelnetec.rummylobby.gamepass.CommCenterUtils;
import com.pelnetec.startup.listeners.ApxorCallbacks;
import com.pelnetec.startup.listeners.LobbyCallbacks;
import com.pelnetec.startup.listeners.PrivateCallbacks;
import com.pelnetec.startup.listeners.SplashCallbacks;
import com.pelnetec.startup.listeners.UXCamCallbacks;
import com.pelnetec.startup.listeners.UpgradeCallbacks;
import com.pelnetec.startup.model.ModelRummy;
import com.pelnetec.tracking.ActivityListener;
import com.pelnetec.tracking.AppSignatureHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration of all configurable elements in host application.
 */
public class ConfigRummy {

    private static final String TAG = "ConfigRummy";
    /**
     * Created when the class loads and returned by getInstance. Code elsewhere reaches the shared
     * callbacks and models through this instance, so a separately constructed ConfigRummy would
     * not see them.
     */
    private static final ConfigRummy configRummy = new ConfigRummy();
    /**
     * Starts false, and postNudgeOffer updates it with postValue. A write from any thread
     * therefore reaches observers on the main thread, and if several posts land before dispatch,
     * only the last one is delivered.
     */
    private final MutableLiveData<Boolean> nudgeOffers = new MutableLiveData<>(false);

    /**
     * Starts at NONE and changes only through postNudgeMission, which also uses postValue and so
     * is safe to call off the main thread.
     */
    private final MutableLiveData<NudgeTypes> nudgeMissions = new MutableLiveData<>(NudgeTypes.NONE);

    /**
     * isCtTriggerEnabled reads this flag. It can change through setCTTriggerTimeStampEnabled, or
     * directly because the field is public.
     */
    public boolean isCTTriggerTimeStampEnabled = true; //flag to check if ct timestamping changes need to be made
    /**
     * Starts as an empty config, so getRummySchoolConfig returns non-null until
     * setRummySchoolConfig stores something else, including null.
     */
    private RummySchoolConfig rummySchoolConfigModel = new RummySchoolConfig(); // Stores the Rummy School Global Config Here.
    DownloadTrackerClass dfListener = null;
    /**
     * Raised elsewhere. checkPlatformUpgrade lowers it again right after it shows the upgrade
     * notification, so the notification appears at most once for each time the flag is raised.
     */
    public boolean isPlatformUpgradeAvailable = false;
    private BonusDetails bonusDetails;
    private ReleasedBonusDetails releasedBonusDetails;
    private ApxorCallbacks apxorCallbacks;
    /**
     * Created lazily by getRequestQueue from the stored context. addToRequestQueue is the path the
     * code uses to reach it.
     */
    protected com.android.volley.RequestQueue mRequestQueue;
    /**
     * The application context that configure passes to setContext. The request queue, copyText,
     * loadAppSignature, launchSplash and getExternalFilesDir all dereference it, so they fail with
     * a NullPointerException if called before configure.
     */
    private Context context;
    /**
     * Holds "Unknown" until loadAppSignature, started on a background thread by configure,
     * replaces it. Readers that run early can still see the default.
     */
    private String appSign = "Unknown";
    private ModelRummy rummyModel;
    /**
     * Created by configure when absent. configure sets it back to null when the session token
     * changes, so the next initialisation uses a fresh instance.
     */
    private Initializer initializer;
    private RummyCallbacks rummyCallbacks;
    private RummyConfig rummyConfigModel;
    private PrivateCallbacks privateCallbacks;
    private SplashCallbacks splashCallbacks;
    private UpgradeCallbacks upgradeCallbacks;
    private LocationUpdatedConfigs updatedLocationConfgs;
    private LobbyCallbacks lobbyCallbacks;
    private UXCamCallbacks uxCamCallbacks;
    private Snackbar restartSnackBar;
    private View restartSnackBarCustomView;
    /**
     * Collects every detail map passed to mergeUserDetails and addUserDetails. pushUserDetails
     * sends the whole map again, and clearSession empties it.
     */
    private HashMap<String, String> userDetailsMap = new HashMap<>();
    private RummyInAppStatusCallback rummyInAppStatusCallback;
    private LeaderboardConfig leaderboardConfig = new LeaderboardConfig();
    private Boolean inAppUpdateDownloadStarted = false;
    private Boolean inAppUpdateDownloadComplete = false;
    private boolean isMLTLoggingEnabled = false;
    /**
     * Defaults to tracking connection time. Only setConnectionTimeTrackingEnabled changes it.
     */
    private boolean connectionTimeTrackingEnabled = true;
    public ConfigRummy() {
    }

    public static ConfigRummy getInstance() {
        return configRummy;
    }

    public void setUxCamCallbacks(UXCamCallbacks uxCamCallbacks) {
        this.uxCamCallbacks = uxCamCallbacks;
    }

    /**
     * The queue is built on the first call from the stored context and kept for later calls, so
     * configure must run before the first request is queued.
     */
    public com.android.volley.RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(ConfigRummy.this.getInstance().getContext());
        }
        return mRequestQueue;
    }

    /**
     * Returns the GPS prompt launcher of the current activity. If no activity is tracked the
     * result is null. If the tracked activity is not a RummyLobbyActivity, the cast fails, the
     * exception is printed and null is returned, so callers must handle null either way.
     */
    public ActivityResultLauncher<IntentSenderRequest> getIntentSenderLauncher() {
        try {
            if (ConfigRummy.this.getInstance().getCurrentActivity() != null) {
                return ((RummyLobbyActivity) ConfigRummy.this.getInstance().getCurrentActivity()).getGpsPromptResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RummyCallbacks getRummyCallbacks() {
        return rummyCallbacks;
    }

    /**
     * Merges the new entries into the accumulated map, then pushes the whole accumulated map.
     * addUserDetails pushes only the entries passed in.
     */
    public void mergeUserDetails(HashMap<String, String> userDetailsMap) {
        ConfigRummy.this.userDetailsMap.putAll(userDetailsMap);
        // Building a UserDetailsUpdater is what sends the details; the instance itself is not
        // kept.
        new UserDetailsUpdater(ConfigRummy.this.userDetailsMap);
    }

    public RummyConfig getRummyConfig() {
        return rummyConfigModel;
    }

    /**
     * Passes the flag to the model's setGPSBlocked only when a model exists. The repository's
     * silent flag is set in every case.
     */
    public void updateLoginState(boolean isUserDeleted) {
        if (getRummyModel() != null) {
            getRummyModel().setGPSBlocked(isUserDeleted);
        }
        PlayerRepository.INSTANCE.setSilentFlag(true);
    }

    public RummyInAppStatusCallback getRummyInAppStatusCallback() {
        return rummyInAppStatusCallback;
    }

    /**
     * Finds the IO client registered under "Lobby" and passes the paused state to its listener's
     * reconnectIfNeeded. A missing container or client does nothing, and a failed cast is printed
     * and swallowed.
     */
    public void setLobbyIoPaused(boolean isLobbyPaused) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (container != null) {
                LobbyIOClient io = (LobbyIOClient) container.getIoMap().get("Lobby");
                if (io != null) {
                    ((LobbyIOListner) io.getClientInit()).reconnectIfNeeded(isLobbyPaused);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RummySchoolConfig getRummySchoolConfig() {
        return rummySchoolConfigModel;
    }

    private RummyBasicsConfig rummyBasicsConfig = new RummyBasicsConfig();

    /**
     * Starts at 0. setBadgeCount updates it with postValue, so any thread may set it and observers
     * receive it on the main thread.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> badgeCount = new androidx.lifecycle.MutableLiveData<>(0);
    /**
     * Starts hidden. setLoaderVisible posts updates in the same way as the badge count.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> loaderVisible = new androidx.lifecycle.MutableLiveData<>(false);
    /**
     * A plain field with no notification; readers see the new value only on their next call to
     * isMusicMuted.
     */
    private boolean musicMuted = false;

    /** The host's notification badge count; observers see each change. */
    public androidx.lifecycle.MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int count) {
        badgeCount.postValue(count);
    }

    /** Whether the host asks for its loader to show. */
    public androidx.lifecycle.MutableLiveData<Boolean> getLoaderVisible() {
        return loaderVisible;
    }

    public void setLoaderVisible(boolean visible) {
        loaderVisible.postValue(visible);
    }

    public boolean isMusicMuted() {
        return musicMuted;
    }

    public void setMusicMuted(boolean musicMuted) {
        this.musicMuted = musicMuted;
    }

    /** Puts the text on the system clipboard. */
    public void copyText(String text) {
        // Uses the stored application context. When the clipboard service is unavailable, the copy
        // is skipped without error.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }

    /**
     * One session config for the life of the instance. Unlike most fields here, it has no setter
     * and cannot be replaced.
     */
    private final SessionConfig sessionConfig = new SessionConfig();

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public RummyBasicsConfig getRummyBasicsConfig() {
        return rummyBasicsConfig;
    }

    public void setRummyBasicsConfig(RummyBasicsConfig rummyBasicsConfig) {
        this.rummyBasicsConfig = rummyBasicsConfig;
    }

    public void postNudgeMission(NudgeTypes bool) {
        nudgeMissions.postValue(bool);
    }

    public SplashCallbacks getSplashCallbacks() {
        return splashCallbacks;
    }

    public void postNudgeOffer(boolean bool) {
        nudgeOffers.postValue(bool);
    }

    /**
     * Returns the splash activity that ActivityListener tracks through a weak reference. The
     * result is null when no splash is tracked or it has already been collected.
     */
    public Context getTrackedContext() {
        return ActivityListener.getSplash() == null ? null : ActivityListener.getSplash().get();
    }

    /**
     * Compares the stored ace points, parsed as a double and truncated, with the given balance,
     * and writes only when they differ. For example, a stored "120.75" becomes 120: a balance of
     * 120 writes nothing, while 125 stores "125". A missing container or player, or text that is
     * not numeric, is logged instead of thrown.
     */
    public void setStoredBalance(int balance) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            int aceBalance = (int) Double.parseDouble(container.getPlayer().getAceLevel().getAcePoints());

            if (aceBalance != balance) {
                container.getPlayer().getAceLevel().setAcePoints(balance + "");
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public UpgradeCallbacks getUpgradeCallbacks() {
        return upgradeCallbacks;
    }

    public void saveGeneralData(String data) {
        // The raw data string is passed unchanged to the repository's setPlayerCount.
        GeneralRepository.INSTANCE.setPlayerCount(data);
    }

    public final void pushUserDetails() {
        // Sends the full accumulated map, as opposed to addUserDetails, which sends only new
        // entries. initializeInBackground posts this to the main thread after initialisation.
        new UserDetailsUpdater(userDetailsMap);
    }

    public HashMap<String, String> getUserDetailsMap() {
        return userDetailsMap;
    }

    public void addUserDetails(HashMap<String, String> userDetails) {
        // The shared map keeps everything, but only the entries passed in this call are pushed.
        userDetailsMap.putAll(userDetails);
        new UserDetailsUpdater(userDetails);
    }

    public UXCamCallbacks getUxCamCallbacks() {
        return uxCamCallbacks;
    }

    /**
     * Turns a deep-link parameter map into one action. The branches are tested in order, and only
     * the first match runs. An identifier for the welcome-page add-cash click comes before any
     * screen check.
     */
    public void handleDeepLink(Context context, HashMap<String, String> userMap) {
        // A null or empty map is ignored completely.
        if (userMap != null && !userMap.isEmpty()) {

            // The target screen comes from the model built out of the map. Every branch except the
            // first compares against it, so a model without a screen location cannot reach those
            // branches.
            DeepLinkModel deepLinkModel = RedirectionUtils.getInstance().buildDeepLinkModel(userMap);
            String screen = deepLinkModel.getToScreenLocation();
            // An Application context cannot host dialogs, so it is replaced by the tracked
            // activity when one exists. Without one, the original context is used.
            if (context instanceof Application && ConfigRummy.getInstance().getCurrentActivity() != null) {
                context = ConfigRummy.getInstance().getCurrentActivity();
            }

            if (userMap.containsKey("identifier") && userMap.get("identifier").equalsIgnoreCase("welcomePageAddCashClick")) {
                // The store link gets the add-cash parameters from the same map.
                ConfigRummy.getInstance().getRummyCallbacks().openStoreLink(context, userMap.get("welcomePageAddCashParams"));
            } else if (screen.equalsIgnoreCase("logout")) {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

                // Logout is refused while any game table is open; showCannotLogoutDialog shows the
                // reason and returns true.
                if (!showCannotLogoutDialog(context)) {
                    // If the player is registered in tourneys, a confirmation dialog of type 1
                    // appears, with the exit type in the text set to "Logout". Otherwise the host
                    // relaunches with the map and the player's deep-link data is reset.
                    if (container.getPlayer().getRegsiteredTourneysWithSngChecks().size() > 0) {
                        ExitDialogs exitDialog = new ExitDialogs(context, 1,
                                StringManager.getInstance().getLobbyData().get(LobbyStrings.ALERT_TEXT_LOGOUT_SNG).replace("<EXIT_TYPE>", "Logout"));
                        exitDialog.show();
                    } else {
                        getRummyCallbacks().launchWithParams(context, userMap);
                        RedirectionUtils.resetPlayerData();
                    }
                }
            } else if (screen.equalsIgnoreCase("openDownloadA23Games")
                    || screen.equalsIgnoreCase("openDownloadA23Poker")
                    || screen.startsWith("openDownload")) {
                if (getUpgradeCallbacks() != null) {
                    getUpgradeCallbacks().onUpgradeFailed(context, userMap);
                }
                // Whitespace is removed from the appName entry, so "Card Games" gives
                // "PF_c_DownloadCardGames_click". The map must contain appName, or building the
                // name throws.
                String eventName = "PF_c_Download" + userMap.get("appName").replaceAll("\\s", "") + "_click";

                CTEventSender.getInstance().pushEvent(eventName, CTEncoder.getInstance().buildBasicEvent());
                // The same event is pushed through CTEventSender and also logged through the host
                // callbacks.
                ConfigRummy.this.getInstance().getRummyCallbacks().logErrorEvent(eventName, CTEncoder.getInstance().buildBasicEvent());
            } else if (screen.equalsIgnoreCase("RummyTargetedUpgrade")) {
                // This branch calls the upgrade callbacks without a null check, so they must be
                // set before such a link arrives.
                ConfigRummy.getInstance().getUpgradeCallbacks().onUpgradeAvailable(context, userMap);
            } else if (!deepLinkModel.isMoveToLobby() &&
                    RedirectionUtils.isLobbyTabLink(screen) &&
                    getCurrentActivity() != null) {

                GameStartUtils gameStartUtils = new GameStartUtils();
                gameStartUtils.handleDeepLink((RummyLobbyActivity) getCurrentActivity(), userMap);
            } else if (isRummyItem(screen)) {
                // For rummy screens, the lobby message is cleared and a copy of the map is stored
                // before the deep-link model is posted, so observers of the model can read the
                // stored details.
                getInstance().setLobbyMessage("");
                HashMap<String, String> finalMap = new HashMap<>(userMap);
                savePlayerDetails(finalMap);
                DataRepository.INSTANCE.getDeepLinkModel().postValue(deepLinkModel);
            } else {
                boolean isNetworkAvialable = getInstance().getRummyCallbacks().isNetworkAvailable(context);
                boolean isPlaying = getInstance().getRummyCallbacks().isPlaying();
                // A relaunch happens when the network is down or the player is not in a game. With
                // the network up during a game, the link is dropped.
                if (!isNetworkAvialable || !isPlaying) {
                    RedirectionUtils.getInstance().normalizeLocation(userMap);
                    getRummyCallbacks().launchWithParams(context, userMap);
                    // Player deep-link data is reset only when an activity is tracked. Otherwise
                    // it stays stored for the relaunch.
                    if (getCurrentActivity() != null) {
                        RedirectionUtils.resetPlayerData();
                    }
                }
            }

        }
    }

    /**
     * Maps codes "1" to "6", compared ignoring case, to fixed messages, and "6" to a lobby string.
     * Any other code gives the generic text with the code in brackets. For example,
     * "MANDATORY_UPGRADE" from handleExit(9) shows "Something went wrong. Please try again later.
     * (MANDATORY_UPGRADE)". A null code throws at the first comparison.
     */
    public void showLoginError(Context context, String s) {
        String alertText = "Something went wrong. Please try again later.";
        if (s.equalsIgnoreCase("1")) {
            alertText = "Something went wrong. Please try again later.";
        } else if (s.equalsIgnoreCase("2")) {
            alertText = "Sorry, you must be 18 years or above to play Rummy on CardArena.";
        } else if (s.equalsIgnoreCase("3")) {
            alertText = "Something went wrong. Please try again later.";
        } else if (s.equalsIgnoreCase("4")) {
            alertText = "Sorry, Access to CardArena is restricted for your location.";
        } else if (s.equalsIgnoreCase("5")) {
            alertText = "You are using old version, please upgrade your application. Reach out to CardArena official website for more information.";
        } else if (s.equalsIgnoreCase("6")) {
            alertText = StringManager.getInstance().getLobbyData().get(LobbyStrings.LOGIN_ERROR_ACCOUNT_DISABLE);
        } else {
            alertText = "Something went wrong. Please try again later. (" + s + ")";
        }
        // The dialog appears only when a context is given. The exit step below runs either way.
        if (context != null) {
            new LobbyAlertDialog(context, 8, alertText);
        }

        // Apps that are not platform apps log out at once through handleExit(0). handleExit
        // therefore also ends in logout when it calls this method for codes 7, 9 or 10.
        if (!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
            ConfigRummy.getInstance().handleExit(0);
        }
    }

    /**
     * Sets the host's last screen based on the code: 7 gives the player's delete reason, 3 gives
     * "Logout", and any other code except 8 gives "Rummy_Home". Code 8 clears the host session
     * instead. Nothing happens without a container.
     */
    public void navigateToScreen(int code) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (container != null) {
            if (code == 7) {
                String msg = container.getPlayer().getPlayerDeleteReason();
                getRummyCallbacks().setLastScreen(msg);
            } else {
                if (code == 3) {
                    getRummyCallbacks().setLastScreen("Logout");
                } else if (code == 8) {
                    getRummyCallbacks().clearSession();
                } else {
                    getRummyCallbacks().setLastScreen("Rummy_Home");
                }
            }
        }
    }

    /**
     * Sends one socket line to the handler for its prefix. The tests run in order and the first
     * match wins. A line matching no prefix is ignored. Some handlers strip the prefix and parse
     * JSON with Gson, while others store the whole line.
     */
    public void handleSocketProtocol(String protocol) {

        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // All leaderboard prefixes pass the whole line, unchanged, to LeaderboardUtil.
        if (protocol.startsWith(LeaderboardUtil.PROTOCOL_LB_INSERT ) || protocol.startsWith(LeaderboardUtil.PROTOCOL_LB_UPDATE) ||
                protocol.startsWith( LeaderboardUtil.PROTOCOL_LB_NUDGE) ||
                protocol.startsWith( LeaderboardUtil.PROTOCOL_LB_SCORE_UPDATE) ||
                protocol.startsWith( LeaderboardUtil.PROTOCOL_LB_REFRESH) ||
                protocol.startsWith( LeaderboardUtil.PROTOCOL_LB_RANK_UPDATE) ||
                protocol.startsWith( LeaderboardUtil.PROTOCOL_LB_REMOVE)) {

            LeaderboardUtil.handleProtocol(protocol);

        } else if (protocol.toLowerCase().startsWith("BBU#".toLowerCase())) {
            String bonusDetailsStr = protocol.replace("BBU#", "");
            new PlatformProtocolUtils().handleBonusDetails(bonusDetailsStr);
        } else if (protocol.toLowerCase().startsWith("BCU#".toLowerCase())) {
            // Released-bonus lines are skipped when there is no container. Only amounts above zero
            // are stored in the field and handled. Zero, negative or unparsable-to-null payloads
            // leave the previous value in place.
            if (container == null) {
                return;
            }
            String releasedBonusStr = protocol.replace("BCU#", "");
            Gson bonusDetailsGson = new Gson();
            ReleasedBonusDetails releasedBonusDetails = bonusDetailsGson.fromJson(releasedBonusStr, ReleasedBonusDetails.class);
            if (releasedBonusDetails != null && releasedBonusDetails.getReleasedBonusAmount() > 0) {
                this.releasedBonusDetails = releasedBonusDetails;
                PlatformProtocolUtils utils = new PlatformProtocolUtils();
                utils.handleReleasedBonus(releasedBonusDetails);
            }
        } else if (protocol.startsWith("showrummybanner#".toLowerCase())) {
            CommCenterUtils.INSTANCE.parseAndSaveCommunicationCenterPopUp(protocol.replaceFirst("showrummybanner#".toLowerCase(), ""));
        } else if (protocol.startsWith("carnivalChallengeBanner#")) {
            CommCenterUtils.INSTANCE.parseAndSaveCarnivalPopup(protocol.replaceFirst("carnivalChallengeBanner#", ""));
        } else if (protocol.startsWith("newRummyCommsA#")) {
            // The payload after the prefix goes to every registered listener in CommCenterUtils.
            CommCenterUtils.INSTANCE.notifyAllListeners(protocol.replaceFirst("newRummyCommsA#", ""));
        } else if (protocol.startsWith("ABTestingTooltipConfigs#")) {
            MlToolTipUtil.INSTANCE.parseToolTipModels(protocol.replaceFirst("ABTestingTooltipConfigs#", ""));
        } else if (protocol.startsWith("practicegamesicon#")) {
            PracticeGamesIconUtils.INSTANCE.applyPracticeGamesIconData(protocol.replaceFirst("practicegamesicon#", ""));
        } else if (protocol.startsWith("isShowShimmer#")) {
            CommCenterUtils.INSTANCE.saveShowShimmerFlag(protocol.replaceFirst("isShowShimmer#", ""));
        } else if (protocol.startsWith("UserRedeemrequests#")) {
            // Expects a JSON object with a "pendingRedeems" array and turns it into a typed list
            // through a TypeToken. A missing key or bad JSON is printed, and the stored redeem
            // requests are left unchanged.
            try {
                String redeemRequestsStr = protocol.replace("UserRedeemrequests#", "");
                JSONObject redeemRequestsObj = new JSONObject(redeemRequestsStr);
                JSONArray redeemRequestsArray = redeemRequestsObj.getJSONArray("pendingRedeems");

                Type listType = new TypeToken<ArrayList<UserRedeemRequests>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<UserRedeemRequests> list = gson.fromJson(redeemRequestsArray.toString(), listType);
                PlayerRepository.INSTANCE.setRedeemCancelRequests(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("AddCashBonusAck#")) {
            // This branch has no try block, so malformed JSON raises Gson's unchecked exception
            // out of handleSocketProtocol to its caller.
            String addCashbonusAS = protocol.replace("AddCashBonusAck#", "");
            Gson gson = new Gson();
            AddCashBonus addCashBonus = gson.fromJson(addCashbonusAS, AddCashBonus.class);
            PlayerRepository.INSTANCE.setAddCashBonus(addCashBonus);
        } else if (protocol.startsWith("tnyWinExpiry#")) {
            TourneyUtilKt.INSTANCE.saveWinExpiry(protocol.replaceFirst("tnyWinExpiry#", ""));
        } else if (protocol.startsWith("showLoginMissionScreen#")) {
            try {
                String keyStr = protocol.replace("showLoginMissionScreen#", "");
                // Boolean.parseBoolean returns true only for "true", ignoring case. Any other
                // text, including an empty payload, stores false.
                PlayerRepository.INSTANCE.setFunCashFlag(Boolean.parseBoolean(keyStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (protocol.startsWith("showTagUnlockScreen#")) {
            try {
                String showMissionsScreen = protocol.replace("showTagUnlockScreen#", "");
                PlayerRepository.INSTANCE.setSelfExcludedFlag(Boolean.parseBoolean(showMissionsScreen));
                DisplayUtils.getInstance().log("lobby missions checkfor lobbyIntialization in unhandled socket protocol::" + PlayerRepository.INSTANCE.isScratchCardExists());
                DisplayUtils.getInstance().log("lobby missions checkfor isClaimGVExecuted in unhandled socket protocol::" + PlayerRepository.INSTANCE.getThemeFlag());
                // The update flag is raised only when both repository checks hold. It is never
                // lowered here.
                if (PlayerRepository.INSTANCE.isScratchCardExists() && PlayerRepository.INSTANCE.getThemeFlag()) {
                    PlayerRepository.INSTANCE.setUpdateFlag(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("homepage#")) {
            try {
                String profileData = protocol.replace("homepage#", "");
                Gson gson = new Gson();
                // Parsed into an untyped HashMap, so Gson gives JSON numbers as Double and nested
                // objects as maps. Readers of the profile details must expect those types.
                HashMap<String, Object> responseMap = gson.fromJson(profileData, HashMap.class);
                PlayerRepository.INSTANCE.setProfileDetails((HashMap) responseMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("homePageDynamicUpdate#")) {
            try {
                String cardData = protocol.replace("homePageDynamicUpdate#", "");
                Gson gson = new Gson();
                // The declared generic type is not used by Gson here; the payload is parsed as a
                // plain HashMap with the same untyped values.
                HashMap<String, List<HashMap<String, String>>> responseMap = gson.fromJson(cardData, HashMap.class);
                PlayerRepository.INSTANCE.setDeviceInfo((HashMap) responseMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("ABEXP#")) {
            // The whole line, including the ABEXP# prefix, is saved as the theme name before
            // parsing. sendMltLog later logs exactly this value.
            Settings2.INSTANCE.setThemeName(protocol);
            // AB testing data from protocol
            String cardData = protocol.replace("ABEXP#", "");
            Gson gson = new Gson();
            ABExpModel abExpModel = gson.fromJson(cardData, ABExpModel.class);
            if (abExpModel != null) {
                PlayerRepository.INSTANCE.setAbExp(abExpModel);
            }
        } else if (protocol.startsWith("purchaseBonusDetails#")) {
            // Flushes the queued analytics events. Each event map gets the bonus data merged into
            // it, loses its eventName and userId keys, is sent through CTEventSender and the host
            // logger, and is then removed from the queue. The KYC flag is set false on both
            // success and failure.
            try {
                String bonusDetails = protocol.replace("purchaseBonusDetails#", "");
                Gson gson = new Gson();
                HashMap<String, Object> purchseBonusData = gson.fromJson(bonusDetails, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                PlayerRepository.INSTANCE.setKycFlag(false);

                List<HashMap<String, Object>> eventMaps = PlayerRepository.INSTANCE.getEventMaps();
                // Iterating over a copy allows removing each entry from the live list inside the
                // loop without a ConcurrentModificationException.
                for (HashMap<String, Object> eventDetails : new ArrayList<>(eventMaps)) {
                    if (purchseBonusData != null && purchseBonusData.size() > 0) {
                        eventDetails.putAll((HashMap) purchseBonusData);
                    }
                    // The name is read before the key is removed, so it can still be passed to the
                    // senders. The userId key is removed after merging, so the bonus data cannot
                    // put it back.
                    String eventName = (String) eventDetails.get("eventName");
                    if (eventDetails.containsKey("eventName")) {
                        eventDetails.remove("eventName");
                    }
                    if (eventDetails.containsKey("userId")) {
                        eventDetails.remove("userId");
                    }
                    CTEventSender.getInstance().pushEvent(eventName, eventDetails);
                    // Only the game-description page view also goes to the host's analytics
                    // callback; every other event goes only to the event sender and the logger.
                    if (eventName != null && eventName.equalsIgnoreCase("Rummy_c_gamedescription_pageview")) {
                        ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent("Rummy_c_gamedescription_pageview", eventDetails);
                    }
                    ConfigRummy.this.getRummyCallbacks().logErrorEvent(eventName, eventDetails);
                    PlayerRepository.INSTANCE.getEventMaps().remove(eventDetails);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PlayerRepository.INSTANCE.setKycFlag(false);
            }

        } else if (protocol.startsWith("carnivalIcon#")) {
            // Stores the whole line and forwards it under the "CarnivalIconProtocol" key. A
            // JSONException is wrapped in a RuntimeException, which the outer catch prints, so
            // nothing escapes this branch.
            try {
                DisplayUtils.getInstance().logWithTag("Carnival_landing", "" + protocol);
                PlayerRepository.INSTANCE.setPlayerMessage(protocol);
                try {
                    JSONObject object = new JSONObject();
                    object.put("CarnivalIconProtocol", protocol + "");
                    ConfigRummy.getInstance().getRummyCallbacks().handleServerMessage(object, "CarnivalIconProtocol", "carnival");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("ScoreAni#")) {
            // Works like the released-bonus branch: skipped without a container, and the points
            // are handled only when above zero.
            if (container == null) {
                return;
            }
            String releasedBonusStr = protocol.replace("ScoreAni#", "");
            Gson bonusDetailsGson = new Gson();
            ReleasedLBPoints releasedLBPoints = bonusDetailsGson.fromJson(releasedBonusStr, ReleasedLBPoints.class);
            if (releasedLBPoints != null && releasedLBPoints.getPoints() > 0) {
                PlatformProtocolUtils utils = new PlatformProtocolUtils();
                utils.handleReleasedLbPoints(releasedLBPoints);
            }
        } else if (protocol.startsWith("homepagedata#")) {
            try {
                // The whole line, prefix included, is stored. The same holds for the updated-data
                // branch below.
                PlayerRepository.INSTANCE.setKycMode(protocol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("homepageupdateddata#")) {
            try {
                PlayerRepository.INSTANCE.setBalanceText(protocol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("GV#")) {
            // A non-empty list replaces the stored GV data. Tourney home info is then sent
            // whenever the login state is FULL, even if the list was empty.
            try {
                String gvData = protocol.replace("GV#", "");
                Gson gson = new Gson();
                List<GVModel> list = gson.fromJson(gvData, new TypeToken<List<GVModel>>() {
                }.getType());
                if (list != null && !list.isEmpty()) {
                    PlayerRepository.INSTANCE.setGvData(list);
                }
                if (PlayerRepository.INSTANCE.getLoginState() == LoginState.FULL) {
                    LobbyUtils.getInstance().sendTourneyHomeInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("LBUpdate#")) {
            try {
                DisplayUtils.getInstance().logWithTag("cranivalPage", "LBUpdate::" + protocol);
                PlayerRepository.INSTANCE.setDeviceToken(protocol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocol.startsWith("challengeViewDetailsResponse#") ||
                protocol.startsWith("challengeSummaryResponse#") ||
                protocol.startsWith("cancelChallengeResponse#") ||
                protocol.startsWith("activateChallengeResponse#") ||
                protocol.startsWith("carnivalChallengeUpdate#") ||
                protocol.startsWith("CAR_RSPR#")) {
            // Each challenge response stores the whole line twice in the repository and forwards
            // it to the host under the "protocol" key. Failures are only logged.
            try {
                PlayerRepository.INSTANCE.addFavouriteGame(protocol);
                PlayerRepository.INSTANCE.setProtocol(protocol);
                try {
                    JSONObject object = new JSONObject();
                    object.put("protocol", protocol + "");
                    ConfigRummy.getInstance().rummyCallbacks.handleServerMessage(object, "Carnival socket_react_protocol_response", "carnival");
                } catch (Exception e) {
                    RummyLogger.logException(e);
                }
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        } else if (protocol.startsWith("activateChallengeCCResponse#")) {
            // Acts only while the visible game activity is the current context, and only if that
            // table's communication dialog is showing. Otherwise the response is dropped.
            if (container.getCurrentContext() == container.getCurrentVisibleGameActivity()) {
                String responseStr = protocol.replace("activateChallengeCCResponse#", "");
                ChallengeActivationModel responseModel = new Gson().fromJson(responseStr, ChallengeActivationModel.class);
                Table table = container.getCurrentVisibleGameActivity().getCurrentActiveTable();
                CommunicationDialog dialog = TableUtil.getInstance().getCommunicationDialog(table);
                if (dialog != null && dialog.isShowing()) {
                    dialog.loadDataForChallenge(responseModel);
                }
            }
        } else if (protocol.startsWith("reqAcepointsUpdateAck#")) {
            String acePointsAS = protocol.replace("reqAcepointsUpdateAck#", "");
            Gson gson = new Gson();
            AcePointsModel aceLevel = gson.fromJson(acePointsAS, AcePointsModel.class);
            // The parsed ace points go straight to the lobby display. Like the other unguarded
            // branches, malformed JSON propagates to the caller.
            LobbyUtils.getInstance().showAcePointsUpdate(aceLevel);
        } else if (protocol.startsWith("carnivalTabSpecificData#")) {
            String tabSpecificDataStr = protocol.replace("carnivalTabSpecificData#", "");
            // The carnival tab payload is only logged; nothing is stored.
            DisplayUtils.getInstance().log("carnival tab specific data::" + tabSpecificDataStr);
        } else if (protocol.startsWith("activeChallenge#")) {
            String tabSpecificDataStr = protocol.replace("activeChallenge#", "");
            Gson gson = new Gson();
            ActiveChallengesModel responseMap = gson.fromJson(tabSpecificDataStr, new TypeToken<ActiveChallengesModel>() {
            }.getType());
            // The parsed model is stored even when the payload parses to null.
            PlayerRepository.INSTANCE.setActiveChallenges(responseMap);
        }
    }

    public void clearSession() {
        // Ends the session by resetting the leaderboard config and emptying the accumulated user
        // details before the repository switches player. Both flags passed to switchPlayer are
        // true.
        leaderboardConfig.reset();
        userDetailsMap.clear();
        PlayerRepository.INSTANCE.switchPlayer(true, true);
    }

    public void handleLeaderboardUpdate(String leaderboardProtocol) {
        // Only lines that LeaderboardUtil treats as leaderboard-screen lines hide the nudge and
        // refresh the table UI.
        if(LeaderboardUtil.isLeaderboardScreen(leaderboardProtocol)) {
            getInstance().getLeaderboardConfig().setShowNudge(false);
            LeaderboardUtil.refreshTableUi(true);
        }
    }

    public boolean hasOpenTables(){
        // Reports false when there is no container as well as when the table map is empty. Logout,
        // exit and upgrade checks rely on this.
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if(container == null || container.getGameTablesMap().size() <= 0){
            return false;
        }
        return true;
    }

    /**
     * The floating game-switch dialog switches between open tables, so it is offered only while
     * at least one table is open.
     */
    public boolean isGameSwitchEnabled() {
        return hasOpenTables();
    }

    public boolean isCtTriggerEnabled(){
        return isCTTriggerTimeStampEnabled;
    }

    public boolean isConnectionTimeTrackingEnabled(){
        return connectionTimeTrackingEnabled;
    }

    /**
     * A case-insensitive linear search over StringConstants.RUMMY_ITEMS. A null screen never
     * matches, so it returns false.
     */
    public final boolean isRummyItem(String currentScreen) {
        for (int j = 0; j < StringConstants.RUMMY_ITEMS.size(); j++) {
            if (StringConstants.RUMMY_ITEMS.get(j).equalsIgnoreCase(currentScreen)) {
                return true;
            }
        }
        return false;
    }

    public final void loadAppSignature() {
        // configure runs this on a background thread. Until it finishes, getAppSignature returns
        // "Unknown".
        AppSignatureHelper helper = new AppSignatureHelper(context);
        setAppSignature(helper.getAppCode());
    }

    /**
     * Expects configure to have created the initializer. After initialising and resetting feature
     * flags, it posts pushUserDetails to the main thread, so user details are sent only after
     * initialisation.
     */
    public final void initializeInBackground() {
        initializer.initialize();
        DataRepository.INSTANCE.resetFeatureFlags();
        new android.os.Handler(Looper.getMainLooper()).post(this::pushUserDetails);
    }

    public void launchSplash() {
        // Only platform apps get a splash screen. FLAG_ACTIVITY_NEW_TASK is needed because the
        // start comes from the stored application context, not from an activity.
        if (getRummyModel().getAppType().isPlatform) {
            Intent intent = new Intent(getContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    public void configure(@NonNull Context applicationContext, @NonNull ModelRummy rummy, @NonNull RummyTheme rummyTheme) {
        // When a previous model's token differs from the new one, the user's cached state is
        // dropped. The initializer is cleared so a new one is made, the player state is reset (the
        // flag is true for the gaps, aps and oemaps1 app types), and login goes back to NONE.
        if(getRummyModel() != null && getRummyModel().getToken() != null &&
                !getRummyModel().getToken().equalsIgnoreCase(rummy.getToken())){
            //clear all user related cache
            initializer = null;
            ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).resetPlayerState(rummy.getAppType().equals(ModelRummy.AppType.gaps) || rummy.getAppType().equals(ModelRummy.AppType.aps) || rummy.getAppType().equals(ModelRummy.AppType.oemaps1));
            PlayerRepository.INSTANCE.setLoginState(LoginState.NONE);
        }

        // The context, model and theme are stored before the callback check, so they stay set even
        // when configure stops early.
        setContext(applicationContext);
        setRummyModel(rummy);
        DataRepository.INSTANCE.setRummyTheme(rummyTheme);
        // rummyCallbacks, apxorCallbacks and uxCamCallbacks must all be set before configure. If
        // any is missing, a toast appears and no initialisation, deep link or splash follows.
        if (rummyCallbacks == null || apxorCallbacks == null || uxCamCallbacks == null) {
            Toast.makeText(applicationContext, "Missing callbacks", Toast.LENGTH_SHORT).show();
            return;
        }

        // AsyncTask.execute uses the default serial executor, so the signature load finishes
        // before initializeInBackground starts.
        AsyncTask.execute(this::loadAppSignature);

        if (initializer == null) {
            initializer = new Initializer();
        }
        AsyncTask.execute(this::initializeInBackground);


        // loginMode is taken out of the data map and stored separately. For example, {loginMode,
        // screen} keeps only {screen} for deep linking, while a map holding only loginMode becomes
        // empty and leads to the splash screen.
        if (getRummyModel().getDataMap() != null && !getRummyModel().getDataMap().isEmpty()) {
            String loginMode = getRummyModel().getDataMap().get("loginMode");
            if (!TextUtils.isEmpty(loginMode)) {
                PlayerRepository.INSTANCE.setLoginMode(loginMode);
            }
            getRummyModel().getDataMap().remove("loginMode");
        }

        if (getRummyModel().getDataMap() != null && !getRummyModel().getDataMap().isEmpty()) {
            // With a tracked activity, the deep link is handled at once. Otherwise the map is
            // stored for later, and the splash screen is launched.
            if (getCurrentActivity() != null) {
                handleDeepLink(context, getRummyModel().getDataMap());
            } else {
                savePlayerDetails(getRummyModel().getDataMap());
                launchSplash();
            }
        } else {
            launchSplash();
        }

    }

    public Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
        // The same context is also passed to ClientApplication, so code that reads it from there
        // sees the value set by configure.
        ClientApplication.setContext(context);
    }

    public void savePlayerDetails(HashMap<String, String> playerDetails) {
        // Stores the map as the pending deep-link data in the player repository. The map is stored
        // as given.
        PlayerRepository.INSTANCE.setDeepLinkMap(playerDetails);
    }

    /**
     * Each exit code leads to one of three paths: a message and then logout, an immediate logout,
     * or a confirmation check that needs a tracked activity. The dynamic location controller is
     * reset first, for every code.
     */
    public void handleExit(int exitType) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Context context = getCurrentActivity();
        DynamicLocationController.INSTANCE.resetAll();
        // For codes 7, 9 and 10, the message is the delete reason, "MANDATORY_UPGRADE" or
        // "UNDER_MAINTENANCE", shown through showLoginError. Platform apps log out here; other
        // apps log out through showLoginError's own handleExit(0).
        if (exitType == 7 || exitType == 9 || exitType == 10) {
            String msg = "";
            if (exitType == 7) {
                msg = container.getPlayer().getPlayerDeleteReason();
            } else if (exitType == 9) {
                msg = "MANDATORY_UPGRADE";
            } else if (exitType == 10) {
                msg = "UNDER_MAINTENANCE";
            }

            // The error is shown with the current activity, or the stored context when none is tracked.
            showLoginError(context != null ? context : this.context, msg);
            if (getRummyModel().getAppType().isPlatform) {
                LobbyUtils.getInstance().logout(exitType);
            }
        } else if (exitType == 0 ||
                exitType == 3 ||
                exitType == 2 ||
                exitType == 6 ||
                exitType == 5 ||
                exitType == 8
        ) {
            // Codes 0, 2, 3, 5, 6 and 8 log out immediately with their code. There is no
            // open-table check and no dialog.
            LobbyUtils.getInstance().logout(exitType);
        } else {
            // For any other code, nothing happens without a tracked activity. If a table is open,
            // the cannot-logout dialog replaces the exit.
            if (context != null) {
                if (!showCannotLogoutDialog(context)) {
                    boolean isTourneyText = false;
                    String exitText = "";
                    if (container.getPlayer().getRegsiteredTourneysWithSngChecks().size() > 0) {
                        isTourneyText = true;
                        exitText = StringManager.getInstance().getLobbyData().get(LobbyStrings.ALERT_TEXT_LOGOUT_SNG).replace("<EXIT_TYPE>", "Exit");
                    } else {
                        exitText = StringManager.getInstance().getLobbyData().get(LobbyStrings.ALERT_TEXT_LOGOUT).replace("<EXIT_TYPE>", "Exit");
                    }
                    // Code 4 always asks for confirmation. Code 1 asks only when the player is in
                    // registered tourneys. Every other code, including 1 without tourneys, logs
                    // out directly.
                    if (exitType == 4) {
                        ExitDialogs exitDialog = new ExitDialogs(context, exitType, exitText);
                        exitDialog.show();
                    } else if (exitType == 1 && isTourneyText) {
                        ExitDialogs exitDialog = new ExitDialogs(context, exitType, exitText);
                        exitDialog.show();
                    } else {
                        LobbyUtils.getInstance().logout(exitType);
                    }
                }
            }
        }
    }

    public void logBuildVersion() {
        try {
            // Logs the environment type with a fixed build number. Any failure, such as a missing
            // model, is printed and not thrown.
            String appType = ConfigRummy.getInstance().getRummyModel().getEnvironmentType().toString();
            String buildVersion = appType + " " + 7062009L;
            DisplayUtils.getInstance().logWithTag("LoadRummy", "Build Version : 7.6.2 |  " + buildVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a relaunch event, restarts the app's launch activity in a cleared task, finishes the
     * activity stack and kills the process, so nothing after killProcess runs. The context must be
     * an Activity. With another context, the cast fails after the launch intent has started, the
     * exception is printed and the process is not killed.
     */
    public void relaunchApp(Context context, String eventName) {
        try {
            CTEventSender.getInstance().pushEvent("Rummy_Generic_Event", CTEncoder.getInstance().buildReasonInfoEvent("App_relaunch", eventName));

            Intent i = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            ((Activity) context).finishAffinity();
            //Kill the process of your application
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showCannotLogoutDialog(Context context) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Returns true and shows a dialog when any game table is open. Platform apps get dialog
        // type 5 with the while-playing text, and other apps get type 4 with the cannot-logout
        // text.
        if (container != null && container.getGameTablesMap().size() > 0) {
            if (getRummyModel().getAppType().isPlatform) {
                new LobbyAlertDialog(context, 5, StringManager.getInstance().getLobbyData().get(LobbyStrings.ALERT_LOGOUT_WHILE_PLAYING));
            } else {
                new LobbyAlertDialog(context, 4, StringManager.getInstance().getLobbyData().get(LobbyStrings.ALERT_CANT_LOGOUT_WHILE_PLAYING));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses the tourney info and stores it in the container. When it names a tourney, a register
     * message is built with the voucher id, "NA" and the click location, and sent on the "Lobby"
     * channel. Null or empty input is skipped, and failures are logged.
     */
    public void handleTourneyHomeInfo(String tourneyInfo) {
        try {
            if (tourneyInfo != null && !tourneyInfo.isEmpty()) {
                Gson gson = new Gson();
                TourneyHomeInfo tourneyHomeInfo = gson.fromJson(tourneyInfo, TourneyHomeInfo.class);
                ((ApplicationContainer) (ApplicationContext.getInstance().getAbstractContainer())).setTourneyHomeInfo(tourneyHomeInfo);
                if (tourneyHomeInfo.getTourneyInfo() != null) {
                    LobbyEncoder encoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
                    String messageToSend = encoder.buildTourneyRegisterColonMessage(tourneyHomeInfo.getTourneyInfo().getTourneyID(),
                            tourneyHomeInfo.getVoucherId(), "NA", tourneyHomeInfo.getClickLocation());
                    MessageSendHandler.getInstance().sendLobbyMessage("Lobby", messageToSend);
                }
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so cancelling by that tag on this queue cancels all
        // requests added here.
        req.setTag("TAG");
        getRequestQueue().add(req);
    }

    public void setLobbyMessage(String registerColonMsg) {

        try {
            // The message goes to the current lobby activity's closeCarnivalOnTab. handleDeepLink
            // passes an empty string. A tracked activity of another type makes the cast fail,
            // which is printed and ignored.
            if (getCurrentActivity() != null) {
                ((RummyLobbyActivity) getCurrentActivity()).closeCarnivalOnTab(registerColonMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSelfExclusion(String msg) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        // With a named player, the reason is stored first. "Self Exclusion", "Time Out" and
        // "MANDATORY_UPGRADE", compared ignoring case, also mark the player and repository as
        // self-excluded. The exit check then runs, and it waits until no table is open.
        if (container != null && container.getPlayer().getPlayerName() != null) {
            container.getPlayer().setPlayerDeleteReason(msg);
            if (msg.equalsIgnoreCase("Self Exclusion") || msg.equalsIgnoreCase("Time Out") || msg.equalsIgnoreCase("MANDATORY_UPGRADE")) {
                container.getPlayer().setSelfExcluded(true);
                PlayerRepository.INSTANCE.setSelfExcluded(true);
            }
            checkSelfExclusionExit();
        } else if ("Self Exclusion".equalsIgnoreCase(msg) && ConfigRummy.getInstance().getRummyCallbacks() != null) {
            ConfigRummy.getInstance().getRummyCallbacks().setSoundState(false, msg);
        }
    }

    public void sendMltLog() {
        try {
            // Logs the theme name stored by the ABEXP# branch of handleSocketProtocol, which is
            // the whole ABEXP# line.
            String versionName = Settings2.INSTANCE.getThemeName();
            MLTLoggerUtils.INSTANCE.logString(MLTType.RUMMY_PLATFORM_PROTOCOL, versionName);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public boolean showUpgradeWarning(Context context) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Any open table blocks the upgrade: a full-screen alert appears and true is returned. The
        // container must exist.
        if (container.getGameTablesMap().values().iterator().hasNext()) {
            new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1).showAlert(StringManager.getInstance().getLobbyData().get(LobbyStrings.APP_CANNOT_BE_UPGRADED));
            return true;
        }
        return false;
    }

    public void setAppSignature(String appSignature) {
        this.appSign = appSignature;
    }

    public String getAppSignature() {
        return this.appSign;
    }

    public void checkPlatformUpgrade() {
        try {
            // Platform apps show the pending upgrade notification once, and only when no table is
            // open.
            if (getRummyModel().getAppType().isPlatform) {
                if (!hasOpenTables()) {
                    if (isPlatformUpgradeAvailable) {
                        ConfigRummy.this.getInstance().getRummyCallbacks().showNotification(getCurrentActivity());
                        isPlatformUpgradeAvailable = false;
                    }
                }
            }else{
                // Apps that are not platform apps read the player status from the private
                // callbacks, also only with no open table. Status 1 exits with code 9, 2 shows the
                // "Upgrade" dialog, 10 shows the "UNDER_MAINTENANCE" dialog, and other statuses do
                // nothing.
                if (!hasOpenTables()){
                    if(ConfigRummy.this.getInstance().getPrivateCallbacks()!=null){
                        int playerStatus = ConfigRummy.this.getInstance().getPrivateCallbacks().getStatus();
                        if(playerStatus == 1){
                            ConfigRummy.this.getInstance().handleExit(9);
                        }else if(playerStatus == 2){
                            if(ConfigRummy.this.getInstance().getUpgradeCallbacks()!=null) {
                                ConfigRummy.this.getInstance().getUpgradeCallbacks().showUpgradeDialog("Upgrade", ConfigRummy.this.getInstance().getCurrentActivity());
                            }
                        }else if(playerStatus == 10){
                            if(ConfigRummy.this.getInstance().getUpgradeCallbacks()!=null) {
                                ConfigRummy.this.getInstance().getUpgradeCallbacks().showUpgradeDialog("UNDER_MAINTENANCE", ConfigRummy.this.getInstance().getCurrentActivity());
                            }
                        }


                    }

                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setApxorCallbacks(ApxorCallbacks apxorCallbacks) {
        this.apxorCallbacks = apxorCallbacks;
    }

    public ApxorCallbacks getApxorCallbacks() {
        return apxorCallbacks;
    }

    /**
     * Exits with code 7 only when there are no open tables and the player is processed and either
     * blocked or self-excluded. A call made during a game does nothing, so the check has to run
     * again after the tables close.
     */
    public void checkSelfExclusionExit() {

        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        if (container != null) {
            Player player = container.getPlayer();
            if (container.getGameTablesMap().size() == 0 && player != null && player.isLackProcessed()
                    && (player.isUserAccountBlocked() || player.isSelfExcluded())) {
                handleExit(7);
            }
        }

    }

    public HashMap<String, String> getLocationDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (ConfigRummy.getInstance().getRummyModel() != null) {
            ConfigRummy.getInstance().getRummyModel().getLocationData().equals(new ModelRummy.LocationData());
        }
        return hashMap;
    }

    public void setBonusDetails(BonusDetails bonusDetails) {
        this.bonusDetails = bonusDetails;
    }

    public void setReleasedBonusDetails(ReleasedBonusDetails releasedBonusDetails) {
        this.releasedBonusDetails = releasedBonusDetails;
    }

    public ReleasedBonusDetails getReleasedBonusDetails() {
        return releasedBonusDetails;
    }

    public void setPrivateCallbacks(PrivateCallbacks callbacks) {
        this.privateCallbacks = callbacks;
    }

    public PrivateCallbacks getPrivateCallbacks() {
        return privateCallbacks;
    }

    public void forwardToContainer(String data) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // Passes the data to the container to open the lobby connection. A missing container
            // or a failure is logged, not thrown.
            container.createLobbyConnection(data);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public void setSplashCallbacks(SplashCallbacks callbacks) {
        this.splashCallbacks = callbacks;
    }

    public void setUpgradeCallbacks(UpgradeCallbacks upgradeCallbacks) {
        this.upgradeCallbacks = upgradeCallbacks;
    }

    public final void setRummyModel(ModelRummy rummyModel) {
        this.rummyModel = rummyModel;
    }

    public ModelRummy getRummyModel() {
        return rummyModel;
    }

    public String getPlayerName() {
        ApplicationContainer applicationContainer = (ApplicationContainer) (ApplicationContext.getInstance().getAbstractContainer());
        if (applicationContainer.getPlayer() != null) {
            return applicationContainer.getPlayer().getPlayerName();
        }
        return null;
    }

    /**
     * Stores the new location configs, then pushes them to the home screen when the tracked
     * activity is the lobby. Otherwise they are only stored.
     */
    public void updateLocationConfigs(LocationUpdatedConfigs updatedLocationConfgs) {
        try {
            this.updatedLocationConfgs = updatedLocationConfgs;
            Context context = ConfigRummy.getInstance().getCurrentActivity();
            if (context != null && context instanceof RummyLobbyActivity) {
                ((RummyLobbyActivity) context).updateHomeLocation(updatedLocationConfgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRummyCallbacks(RummyCallbacks callbacks) {
        this.rummyCallbacks = callbacks;
    }

    public void setLobbyCallbacks(LobbyCallbacks lobbyCallbacks) {
        this.lobbyCallbacks = lobbyCallbacks;
    }

    public LobbyCallbacks getLobbyCallbacks() {
        return lobbyCallbacks;
    }

    public Context getCurrentActivity() {
        // Resolves ActivityListener's weak reference. The result is null when no activity is
        // tracked or the activity has been collected, and many methods here take that to mean
        // there is no UI to show dialogs on.
        return ActivityListener.getCurrentActivityRef() == null ? null : ActivityListener.getCurrentActivityRef().get();
    }

    public void setRummyConfig(RummyConfig rummyConfigModel) {
        this.rummyConfigModel = rummyConfigModel;
    }

    public String getSocketUrl() {
        String url = "wss://welcome.cardarena.example:7789/websocket";
        try {
            RummyConfig config = getRummyConfig();
            if (config != null) {
                LobbyConfig lobbyConfig = config.getLobbyConfig();
                if (lobbyConfig != null && lobbyConfig.getDns() != null && lobbyConfig.getWebsocketPort() != 0) {
                    url = "wss://" + lobbyConfig.getDns() + ":" + lobbyConfig.getWebsocketPort() + "/websocket";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public void setRummyInAppStatusCallback(RummyInAppStatusCallback callback) {
        this.rummyInAppStatusCallback = callback;
    }

    public LeaderboardConfig getLeaderboardConfig() {
        return leaderboardConfig;
    }

    /** The platform socket's leaderboard lines (RummyLBInsert#, RummyLBUpdate#, ...): the table leaderboards' data. */
    public void setLBData(String data) {
        // Each line is passed unchanged to LeaderboardUtil.handleProtocol, the same handler that
        // handleSocketProtocol uses for leaderboard prefixes.
        LeaderboardUtil.handleProtocol(data);
    }

    public DownloadTrackerClass getDfListener() {
        return dfListener;
    }

    public void setDfListener(DownloadTrackerClass dfListener) {
        this.dfListener = dfListener;
    }

    public File getExternalFilesDir() {
        // A null type asks Android for the app's own external files root. The result can be null
        // when shared storage is unavailable.
        return context.getExternalFilesDir(null);
    }

    public void setRummySchoolConfig(RummySchoolConfig configModel) {
        // The config is logged before it is stored. A null value replaces the default empty
        // config.
        DisplayUtils.getInstance().logWithTag("Video Download ", "RummySchoolConfigModel: " + configModel);
        rummySchoolConfigModel = configModel;
    }

    public void setMltLoggingEnabled(boolean isMLTLoggingEnabled) {
        this.isMLTLoggingEnabled = isMLTLoggingEnabled;
    }

    public boolean isMltLoggingEnabled() {
        return isMLTLoggingEnabled;
    }

    public void setCTTriggerTimeStampEnabled(boolean ctTriggerTimeStampEnabled) {
        isCTTriggerTimeStampEnabled = ctTriggerTimeStampEnabled;
    }

    public void setConnectionTimeTrackingEnabled(boolean connectionTimeTrackingEnabled) {
        this.connectionTimeTrackingEnabled = connectionTimeTrackingEnabled;
    }

    /** The downloaded-update prompt is held back while the restart snackbar is already on screen. */
    public boolean isPromptSuppressed() {
        return restartSnackBar != null && restartSnackBar.isShown();
    }

    public Boolean getInAppUpdateDownloadComplete() {
        // Returns the boxed flag, which starts as false.
        return inAppUpdateDownloadComplete;
    }
}
