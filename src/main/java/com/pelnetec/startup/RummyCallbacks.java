package com.pelnetec.startup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensalia.models.BlankHoursClickListeners;
import com.rensalia.models.ResultCallback;
import com.pelnetec.common.WebviewFragmentModel;
import com.pelnetec.game.fragments.LeaderBoardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Host-app hooks the rummy module calls for navigation, dialogs, user state, preferences,
 * analytics and connectivity. Implementations decide threading and persistence, since this
 * interface states nothing about either.
 */
public interface RummyCallbacks {

    void showOfferDialog(String title, String msg, ResultCallback okPositiveCallback);

    void openRulesScreen(Context context);

    void openAccountScreen(Context context);

    void openLobbyScreen(Context context);

    void openTournamentLink(Context context, String tournamentId);

    void setSoundState(boolean keepSession, String logoutSourceAction);

    String getUserId();

    String getDeviceId();

    void showToast(String toast);

    boolean isPushEnabled();

    void onActivityResultReceived(ActivityResult result);

    void setReferralCode(String playerInfoReferralCode);

    boolean isAppInstalled(Context context, String packageName);

    HashMap<String, Object> getPreferenceMap(String key);

    void shareContent(ArrayList<String> mList, String message, Context context, ResultCallback onSuccess);

    void openProfileWithParams(Context context, HashMap<String, String> params);

    void handleDeepLink(String aAction);

    String getAuthToken();

    void openWebViewWithParams(Context context, String settingsIdentifier, HashMap<String, String> params, String aLoggedInUser);

    void sendAnalyticsEvent(String eventName, HashMap<String, Object> params);

    void openSettingsScreen(Context context);

    void storeUserPreferences(HashMap updateKey);

    boolean isNetworkAvailable(Context context);

    void openInviteScreen(Context context);

    /**
     * Stores a timestamp under the given key; the Long may be null, as nothing here rules it out.
     */
    void setTimestamp(String keyPlayerInfoLastUpdate, Long server18Timestamp);

    boolean isGuestUser();

    void showConfirmDialog(String confirmTitle, String confirmMsg, ResultCallback onSuccess);

    Map<String, String> getHeaders();

    void onLogout();

    boolean isFeatureEnabled(String featureConfig);

    /**
     * Takes the numeric error code together with a message so the host can choose how to present
     * it.
     */
    void showErrorMessage(Context context, int cannotConnectServerErrorCode, String localServerErrorMessage);

    void trackEvent(String type);

    void openMenu(Context context);

    void showInfoDialog(Context context);

    String getUserName();

    boolean isValidPackage(String packageName);

    void setSessionToken(@NotNull String token);

    /**
     * Returns a dialog for the caller to show; this method is not required to display it.
     */
    DialogFragment createFragmentDialog(Context context, String serverErrorMsg, BlankHoursClickListeners okPositiveBtnClickListener);

    boolean isTablet();

    boolean isDebugBuild();

    void setMuted(boolean isVisible);

    void openHelpScreen(Context context);

    void openLeaderboard(FragmentActivity applicationActivity);

    void setLoadingState(boolean isGameReady);

    void trackScreenView(String screenName, HashMap<String, Object> params);

    void resetState();

    void logRummyEvent(String wsSendMessageEvent, HashMap<String, Object> attrs);

    void refreshBalance();

    void logErrorEvent(String eventType, HashMap<String, Object> extraData);

    void logPurchaseEvent(String eventType, HashMap<String, Object> extraData);

    void clearCache();

    void styleBanner(Context context, View promoBanner, TextView bannerName, RelativeLayout actionContainer);

    void updateSettings(HashMap<String, Object> hashMap);

    String getLocale();

    void saveStringPreference(String playerInfoBalance, String total);

    void reconnectSocket();

    void handleServerMessage(JSONObject message, String event, String subEvent);

    void dismissAll();

    void showSnackbar(String msg);

    WebviewFragmentModel getWebViewModel(String url, boolean isFromPreLoginPage);

    /**
     * Parameter meanings follow the implementation; the names here give no contract beyond their
     * types.
     */
    void updateLeaderBoard(LeaderBoardView leaderboardView, String string, boolean b, String updatePlayerList, String updateWinnerList);

    void launchWithParams(Context context, HashMap<String, String> hashMap);

    void openPaymentScreen(Context context);

    void hideLoader();

    void applyConfig(HashMap<String, String> config);

    boolean isKycVerified();

    void openUrlInWebView(Context context, String url);

    void openStoreLink(Context context, String channelId);

    void showNotification(Context context);

    String getAvatarUrl();

    void updateUserFlag(String flag, boolean value, String extra);

    boolean isSoundOn();

    double getBalanceAmount();

    void setLastScreen(String lastScreen);

    void showRateDialog(Context context);

    void setRegion(String region);

    void showRewardScreen(Context drawerActivity);

    void startGame(String gid);

    String getTableId();

    void showPromoBanner(Context context, int bannerId, String actionType, String scope);

    String getMyTourneysUrl();

    /** The host's customer-support phone number (shown in report-a-problem and alert texts). */
    String getSupportNumber();

    /** The host's customer-support e-mail address (shown in report-a-problem and alert texts). */
    String getSupportEmail();

    boolean isPlaying();

    WebviewFragmentModel getDefaultWebviewModel();

    void openTableSelection(FragmentActivity homeActivity);

    void openUrlExternal(Context context, String url);

    void openCashierScreen(Context context);

    void showActivityForResult(FragmentActivity context, int requestCode);

    void sendInvitation(String content, Context activity, ResultCallback resultCallback, String firebaseDeepLinkKey);

    void setOfflineMode(boolean connected);

    Fragment getCurrentFragment();

    void dismissLoader();

    void hideKeyboard(Context context);

    void onSessionExpired();

    void clearSession();

    void logAppEvent(String eventType, HashMap<String, Object> extraData);

    boolean canShowDialogIn(FragmentActivity context);

    /**
     * Campaign (UTM) parameters of the install, added to the lobby-redirect event. A host that
     * does not track them has none.
     */
    default Map<String, String> getUtmParams() {
        return java.util.Collections.emptyMap();
    }

    /**
     * Whether the host keeps the lobby from opening its add-cash screen; an "Add Cash" tap on a
     * lobby row then goes the join way. A host without such a block answers false.
     */
    default boolean isAddCashBlocked() {
        return false;
    }

    /** Opens the host's add-cash screen (showErrorMessage is the host's add-cash opener, with the click source). */
    default void openAddCash(Context context, int amount, String source) {
        showErrorMessage(context, amount, source);
    }

    /** Opens the host's add-cash screen with a bonus code (showPromoBanner is the host's opener for that). */
    default void openAddCashWithBonus(Context context, int amount, String bonusCode, String source) {
        showPromoBanner(context, amount, bonusCode, source);
    }

    /** Whether the app-upgrade prompt may open now (UpgradeAppListenerBase asks before showing it). */
    boolean canShowUpgradeDialog();

    /** A diagnostic line of the login flow, with the flow's tag. */
    default void logMessage(String message, String tag) {
        com.pelnetec.logging.RummyLogger.logMessage(tag + ": " + message);
    }

    /** Opens the host's contact-us screen (the host's screen opener, location "openContactUs"). */
    default void openCustomerCare(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Location", "openContactUs");
        launchWithParams(context, params);
    }

    /** Opens the host's KYC verification screen (showInfoDialog is the host's KYC opener). */
    default void openVerification(Context context) {
        showInfoDialog(context);
    }

    /** Where the host's app-update flow was triggered from (kept by the host's AppDataContainer). */
    default String getTriggerLocation() {
        return com.a23.games.common.AppDataContainer.getInstance().getTriggerLocation();
    }

    /** Back on the lobby's home tab: whether the host consumed it (canShowDialogIn is the host's back handler). */
    default boolean handleHomeBack(FragmentActivity activity) {
        return canShowDialogIn(activity);
    }

    /** A lobby location fetch starts (reconnectSocket is the host's step that drops its location-deny dialog). */
    default void onLocationFetchStart() {
        reconnectSocket();
    }

    /** Location data arrived for a waiting deep link (dismissLoader is the host's loader hider). */
    default void onLocationDataReceived() {
        dismissLoader();
    }

    /** The host's location check for a pending deep link (openRulesScreen is the host's location-config check). */
    default void processLocationFlow(Context context) {
        openRulesScreen(context);
    }

    /** The lobby's chips position and balance for the host (storeUserPreferences keeps the host's map). */
    default void sendChipsPosition(HashMap chipsMap) {
        storeUserPreferences(chipsMap);
    }

    /** A display unit's data for the host (applyConfig adds it to the host's list). */
    default void sendDisplayUnitData(HashMap unitDataMap) {
        applyConfig(unitDataMap);
    }

    /** Whether a deep link waits for the location result. */
    boolean hasPendingDeepLink(Context context);

    /** Starts the lobby's hidden card-validation web view. */
    void initCardsValidation(FragmentActivity activity);

    /** The carnival page covers (true) or leaves (false) the home page. */
    void setCarnivalVisible(boolean visible);

    /** Hands the header's notification-nudge icon, wallet text and badge layout to the host. */
    void setupNotificationNudge(Context context, View nudgeIcon, TextView walletText, RelativeLayout badgeLayout);

    /** Opens the host's scratch-card / gift-voucher screen (hideKeyboard is the host's offers opener). */
    default void openScratchCards(Context context) {
        hideKeyboard(context);
    }
}
