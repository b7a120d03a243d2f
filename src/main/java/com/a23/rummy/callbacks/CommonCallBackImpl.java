/*
 * Connects the shared games platform to the rummy app: most overrides of the platform callbacks
 * pass their arguments to a rummy singleton and return. ConfigRummy receives deep links, user
 * details, navigation and session clearing. PlayerRepository and DataRepository hold observable
 * player state, UXCamHelper takes the session-recording calls, and the analytics helpers take
 * events. Many interface members call other members of this class, so several platform entry
 * points end in the same ConfigRummy.handleDeepLink or UXCamHelper call. Most calls catch and
 * print or log their exceptions, but getSessionToken and showSettingsPage rethrow them wrapped in
 * RuntimeException.
 */
package com.a23.rummy.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import com.a23.clevertap.util.CTUtil;
import com.example.games.GamesApplication;
import com.example.games.Utils.AppsFlyerHelper;
import com.a23.games.Utils.DateTime;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.mixpanel.MixPanelHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.app.games.communication.CommunicationCallback;
import com.a23.games.permissions.model.LocationData;
import com.app.location.DynamicLocationController;
import com.app.location.LocationFeature;
import com.a23.rummy.InAppUpdateUtil;
import com.a23.rummy.RummyApplication;
import com.a23.rummy.UXCamHelper;
import com.a23.rummy.lobby.utils.VersionModel;
import com.a23.rummy.plotline.PlotlineEventsHelper;
import com.a23.rummy.review.ReviewUtilBase;
import com.example.pendo_plotline.PlotlineCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensalia.models.LocationUpdatedConfigs;
import com.rensalia.models.rummySchool.RummySchoolConfig;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.NudgeTypes;
import com.pelnetec.game.utils.VideoDownloadUtils;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.GpsUpdateModel;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.a23.rummy.lobby.dialogues.UpgradeAlertDialog;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Implements thirteen interfaces: CommunicationCallback, PlotlineCallback and eleven
 * AppDataContainer callbacks. DeepLinkHandler and DeeplinkHandler differ only in case, so Java
 * treats them as two separate types, and both are served by the same routing.
 */
public abstract class CommonCallBackImpl implements CommunicationCallback, PlotlineCallback, AppDataContainer.SessionManager,
        AppDataContainer.HostCallback, AppDataContainer.BaseActivity, AppDataContainer.NotificationSettings,
        AppDataContainer.DeeplinkRouter, AppDataContainer.DeepLinkHandler, AppDataContainer.DeeplinkHandler,
        AppDataContainer.WebViewObserver, AppDataContainer.AnalyticsTracker, AppDataContainer.AnalyticsManager,
        AppDataContainer.PlatformEventLogger {

    /**
     * Used as the target Context by updateUserProfile, openScreen, trackPurchase,
     * trackUserProperties and openDeeplink(HashMap). Methods that take their own Context parameter
     * shadow it.
     */
    public final Context context;
    /**
     * Holds this same instance as a PlotlineCallback, so trackConversion can pass it to
     * PlotlineEventsHelper.initialize.
     */
    public PlotlineCallback selfCallback;

    public CommonCallBackImpl(Context context) {
        this.context = context;
        // Assigned in the constructor, so the field is non-null once the object exists. It is
        // public and not final, so replacing it changes the callback that trackConversion gives to
        // PlotlineEventsHelper.
        this.selfCallback = this;
    }

    @Override
    public void sendAnalyticsEvent(String action, String label) {
        try {
            // Passes action and label on as a user identity. Any exception is printed and
            // swallowed, so the platform caller never sees a failure.
            UXCamHelper.getInstance().setUserIdentity(action, label);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no body, so the platform's toast request has no effect here.
     */
    @Override
    public void showToast(String message) {
    }

    /**
     * A null url throws NullPointerException from toLowerCase; nothing here catches it.
     */
    @Override
    public void openUrl(String url) {
        // The review prefix opens the in-app review flow instead of the URL
        if(url.toLowerCase().startsWith("ShowGoogleAppReview#".toLowerCase())){
            // Only sets the eligibility flag; any text after the '#' is ignored.
            ReviewUtilBase.setEligible(true);
        }
        else {
            // Every URL without the review prefix goes to handleLeaderboardUpdate as given.
            ConfigRummy.getInstance().handleLeaderboardUpdate(url);
        }
    }

    @Override
    public void sendGameEvent(HashMap<String, String> params, String roomId) {
        // roomId is not used; only the params map is added to the user details.
        ConfigRummy.getInstance().addUserDetails(params);
    }

    @Override
    public void logFirebaseEvent(String name, HashMap<String, Object> params, String message) {
        try {
            UXCamHelper.getInstance().logEvent(name, params, message);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTitledDialog(String blessing, String currentScreen, String intent) {
        try {
            UXCamHelper.getInstance().blurScreen(blessing, currentScreen, intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLoginState(String userName, boolean isLoggedIn, String data) {
        try {
            UXCamHelper.getInstance().setUserBoolProperty(userName, isLoggedIn, data);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackScreen(HashMap<String, String> params) {
        ConfigRummy.getInstance().savePlayerDetails(params);
    }

    @Override
    public void dismissLoader() {
    }

    @Override
    public Boolean isLocationEnabled(LocationFeature field) {
        // Asks isBlockEnabled, while checkLocationPermission asks isBlockActive on the same
        // utility, so the two methods can answer differently for the same feature.
        return LobbyDynamicLocationUtils.INSTANCE.isBlockEnabled(field);
    }

    @Override
    public void showSnackbar(View view, String message) {
        try {
            UXCamHelper.getInstance().markSensitiveView(view, message);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the config in ConfigRummy, then DynamicLocationController, then
     * LobbyDynamicLocationUtils. It sends a GPS update to the server only when a location fix is
     * already known.
     */
    @Override
    public void onLocationConfigUpdated(LocationUpdatedConfigs config) {
        //Update location config in ConfigRummy class
        ConfigRummy.getInstance().updateLocationConfigs(config);

        //Update location config in DynamicLocationController class
        DynamicLocationController.INSTANCE.postPair(new Pair<>(config.getLocationGames(), config.getUserLocationCompliance()));

        // Runs after postPair, so the pair posted above is published before the enabled flag
        // changes.
        DynamicLocationController.INSTANCE.setLocationEnabled(config.getLocationGames());

        //Update location config in LobbyDynamicLocationUtils
        LobbyDynamicLocationUtils.INSTANCE.updateBlockConfigs(config);

        LocationData locationData = AppDataContainer.getInstance().getLocationData();
        if (locationData != null) {
            // Passes getLocationGames() as isGlobalCompliant. For example, true is sent as "N" and
            // false as "Y" (see showConfirmation).
            showConfirmation(locationData.getLatitude(), locationData.getLongitude(), locationData.getState(), config.getLocationGames());
        }

    }

    /**
     * Logout sequence: send the analytics event, send the tracking stop, close the connection,
     * navigate, then clear the session. userId and sessionId are unused, and an exception in any
     * step skips the steps after it.
     */
    @Override
    public void startGameSession(String userId, String sessionId, String data) {
        try {
            CleverTapEvents.getInstance().sendLogoutConfirmEvent(data);
            CommunicationHandler.getInstance().sendTrackingEvent("Logout", "stop");
            CommunicationHandler.getInstance().closeConnection("Logout");
            ConfigRummy.getInstance().navigateToScreen(3);
            ConfigRummy.getInstance().clearSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareContent(Context context, HashMap<String, String> data) {
        // Common deep-link sink. openDeeplink, handleDeepLink(Context, map), openPaymentPage,
        // trackPurchase and trackUserProperties all route their maps the same way.
        ConfigRummy.getInstance().handleDeepLink(context, data);
    }

    /**
     * Has no body; the token is not stored here.
     */
    @Override
    public void setUserToken(String data) {

    }

    /**
     * Has no body. Platform web views reach Plotline through loadWebView and onWebViewCreated
     * instead.
     */
    @Override
    public void attachWebView(WebView webView) {

    }

    @Override
    public void onAction(String s, JSONObject adsParams) {
        try {
            // Stored before the null check, so a null adsParams also replaces the previous params.
            CommunicationHandler.getInstance().setAdsParams(adsParams);
            if(adsParams != null) {
                // Converts the org.json object to a Gson tree by reparsing its text. The tree is
                // then written back to JSON so Gson can read it as a plain HashMap.
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(adsParams.toString());
                Gson gson = new Gson();
                String jsonObjectLinkedTreeMap = gson.toJson(jsonObject);
                // Gson's untyped map reading turns JSON numbers into Double. For example,
                // {"amount":5} is pushed as amount=5.0, and nested objects become maps.
                HashMap<String, Object> m = new Gson().fromJson(jsonObjectLinkedTreeMap, HashMap.class);
                CTUtil.INSTANCE.pushEvent(s, m);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshWallet() {
        // Bumps the player update before refreshing the balance and profile views. refreshSession
        // performs only this first step.
        PlayerRepository.INSTANCE.bumpPlayerUpdate();
        AppDataContainer.getInstance().refreshBalanceView();
        AppDataContainer.getInstance().refreshProfileData();
    }

    @Override
    public Boolean checkLocationPermission(LocationFeature field) {
        return LobbyDynamicLocationUtils.INSTANCE.isBlockActive(field);
    }

    @Override
    public void setUserId(String context) {
        // The String parameter named context is handed to AppsFlyerHelper's logout call.
        AppsFlyerHelper.getInstance().onLogout(context);
    }

    @Override
    public void reloadHome() {

    }

    @Override
    public void openPaymentPage(Context context, HashMap<String, String> data) {
        // Routed exactly as shareContent routes its map.
        ConfigRummy.getInstance().handleDeepLink(context, data);
    }

    @Override
    public void setLanguage(String language) {
        AppsFlyerHelper.getInstance().setLanguage(language);
    }

    @Override
    public void updateUserProfile(HashMap<String, String> data) {
        try {
            // Details are merged even when no activity is in front. The deep link is routed only
            // when ConfigRummy has a current activity, and it uses the stored context rather than
            // that activity.
            ConfigRummy.getInstance().mergeUserDetails(data);
            if (ConfigRummy.getInstance().getCurrentActivity() != null) {
                ConfigRummy.getInstance().handleDeepLink(context, data);
            }
        }catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void submitKycDetails(String data, String description, String status) {
        try {
            // Forwards the three strings unchanged as a user property.
            UXCamHelper.getInstance().setUserProperty(data, description, status);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSetting(String key, String value) {
        try {
            // The key and value go to the short-break-off call, the same call onScreenEvent makes.
            UXCamHelper.getInstance().allowShortBreakFalse(key, value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache() {
        try {
            // Reconnects the socket with the "fromSocket" tag. The front activity is used when
            // there is one, otherwise the platform's fragment activity.
            Context context = ConfigRummy.getInstance().getCurrentActivity();
            if(context != null) {
                // A front activity that is not a RummyLobbyActivity throws ClassCastException
                // here. The catch below prints it, and no reconnect happens.
                RummyLobbyActivity lobbyActivity = (RummyLobbyActivity) context;
                CommunicationHandler.getInstance().reconnect(lobbyActivity,"fromSocket");
            } else {
                CommunicationHandler.getInstance().reconnect(AppDataContainer.getInstance().getFragmentActivity(),"fromSocket");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyRummySchoolConfig(RummySchoolConfig config) {
        ConfigRummy.getInstance().setRummySchoolConfig(config);
        // Rummy Basics runs from the same answer: its lesson on the table (user interaction) or its videos
        com.pelnetec.startup.RummyBasicsConfig basics = new com.pelnetec.startup.RummyBasicsConfig();
        // Rummy Basics counts as enabled exactly when Learn Rummy is enabled in the school config.
        basics.setEnabled(config.isLearnRummyEnabled());
        basics.setPrimarySourceAvailable(config.isUserInteraction());
        // Videos count only if video interaction is on and at least one asset is listed. For
        // example, interaction on with an empty asset list gives false.
        basics.setSecondarySourceAvailable(config.isVideoInteraction() && config.getVideoAssets() != null && !config.getVideoAssets().isEmpty());
        ConfigRummy.getInstance().setRummyBasicsConfig(basics);
        // The downloader always takes the new config, but downloads start only when an activity is
        // in front.
        VideoDownloadUtils.INSTANCE.updateFromConfig(config);
        AppHelper.getInstance().log("Video Download", "Start Download process in Commoncallback");
        if (ConfigRummy.getInstance().getCurrentActivity() != null) {
            VideoDownloadUtils.INSTANCE.startVideoDownloads();

        }
    }

    @Override
    public boolean isNotificationEnabled() {
        // Reads the notification switch from the cached version model, and answers false until
        // that model exists.
        VersionModel versionModel = RummyApplication.getVersionModelFromCompanion();
        if(versionModel != null) {
            return versionModel.isNotificationEnabled();
        }
        return false;
    }

    @Override
    public boolean checkStoragePermission(Activity activity) {
        // True only while the given activity is the splash screen. A null activity fails both
        // checks and gives false.
        return activity != null && activity instanceof SplashActivity;
    }

    @Override
    public void loadWebView(WebView webView) {
        // Lets PlotlineEventsHelper observe this page; onWebViewCreated also ends here.
        PlotlineEventsHelper.getInstance().attachWebView(webView);
    }

    @Override
    public void requestAppUpdate(Context context) {
        try {
            // Used for the app-update request: the only effect is initialising session recording
            // with the given context. onContextUpdated does the same.
            UXCamHelper.getInstance().initialize(context);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPromoBanner(String data) {
        // The string goes to ConfigRummy's socket protocol handling as-is.
        ConfigRummy.getInstance().handleSocketProtocol(data);
    }

    @Override
    public void handleResultCode(String userId, int value, String data) {
        try {
            // onEvent also ends here, with its event name as userId and its count as value.
            UXCamHelper.getInstance().setUserIntProperty(userId, value, data);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleDeepLink(String link) {
        try {
            // The link's query parameters form the deep-link map that ConfigRummy routes.
            android.net.Uri uri = android.net.Uri.parse(link);
            HashMap<String, String> linkMap = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                // For a repeated name, getQueryParameter returns only the first value, already
                // decoded. An opaque URI such as "mailto:a" makes getQueryParameterNames throw,
                // and the catch below prints it.
                linkMap.put(name, uri.getQueryParameter(name));
            }
            ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().getContext(), linkMap);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSoundEnabled(boolean isOn) {
        // true launches the login flow, while false only resets the stored login state to NONE.
        if(isOn) {
            LoginUtil.launchLogin(ConfigRummy.getInstance().getContext());
        }
        else {
            PlayerRepository.INSTANCE.setLoginState(com.pelnetec.db.LoginState.NONE);
        }
    }

    /**
     * Has no body; the reward map is ignored.
     */
    @Override
    public void showRewardPopup(HashMap<String, Object> reward) {

    }

    @Override
    public void showFragment(FragmentActivity fragment, HashMap<String, String> params) {
        // Creates a new GameStartUtils for each call; nothing is kept between calls.
        new GameStartUtils().handleDeepLink(fragment, params);

    }

    @Override
    public void copyToClipboard(String text) {
        // Text goes to ConfigRummy's copy helper unchanged.
        ConfigRummy.getInstance().copyText(text);
    }

    @Override
    public void setBadgeCount(int count) {
        try {
            // Failures are logged through RummyLogger, not printed.
            ConfigRummy.getInstance().setBadgeCount(count);
        }catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void toggleFeature(boolean isEnabled, String featureName) {
        // featureName is ignored; only the boolean picks between NUDGE and NONE.
        NudgeTypes nudgeType;
        if (isEnabled)
            nudgeType = NudgeTypes.NUDGE;
        else
            nudgeType = NudgeTypes.NONE;

        ConfigRummy.getInstance().postNudgeMission(nudgeType);
    }

    @Override
    public void openScreen(String screenName, Bundle params) {
        // screenName becomes the Firebase event name, and the Bundle becomes its parameters.
        FirebaseAnalytics.getInstance(context).logEvent(screenName, params);
    }

    @Override
    public void trackPurchase(HashMap<String, String> params) {
        ConfigRummy.getInstance().handleDeepLink(context, params);
    }

    @Override
    public Boolean isBonusDescriptionEnabled() {
        // Answers with VersionUpdateHelper's free-user flag.
        return com.a23.games.Utils.VersionUpdateHelper.getInstance().isFreeUser();
    }

    @Override
    public void logAppEvent(String eventName, HashMap<String, Object> pramsMap) {
        PlotlineEventsHelper.getInstance().trackEvent(eventName, pramsMap);
    }

    @Override
    public void logCustomEvent(String eventName, HashMap<String, Object> event) {
        try {
            // Uses the static GamesApplication.appContext, not the stored context field.
            AppsFlyerHelper.getInstance().logEvent(GamesApplication.appContext, eventName, event);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendNotificationEvent(String eventName, HashMap<String, Object> params) {
        // Event name and map go to Mixpanel unchanged.
        MixPanelHelper.getInstance().sendEvent(eventName, params);
    }

    @Override
    public void syncContacts(JsonArray array) {
        // The JSON array is passed to GamePassUtils.protocolSet unchanged.
        GamePassUtils.INSTANCE.protocolSet(array);
    }

    @Override
    public void restartApp() {
        // Only asks for an in-app update check; the app is not restarted here.
        InAppUpdateUtil.getInstance().checkForUpdate();
    }

    @Override
    public void navigateTo(String screenName) {
        // A one-entry map keyed "Location". For example, navigateTo("GameTabs") routes what
        // resetGame routes, but with ConfigRummy's context and no null check.
        HashMap<String, String> target = new HashMap<>();
        target.put("Location", screenName);
        ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().getContext(), target);
    }

    @Override
    public void updateUserDetails(HashMap<String, String> userDetails) {
        // Same merge as updateProfileData and trackSessionStart.
        ConfigRummy.getInstance().mergeUserDetails(userDetails);
    }

    @Override
    public void onDataReceived(HashMap<String, String> trackingInfo) {
        ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().getContext(), trackingInfo);
    }

    @Override
    public void callApi(String endPoint, HashMap<String, String> params, String headers) {
        // endPoint and headers are unused. params must be non-null because containsKey is called
        // on it.
        ConfigRummy.getInstance().addUserDetails(params);
        if(params.containsKey("total")) {
            // A "total" entry also becomes the shown balance text; for example, {"total":"150"}
            // sets "150".
            PlayerRepository.INSTANCE.setBalanceText(params.get("total"));
        }
    }

    /**
     * Routes a log line to one of three journey logs in AppDataContainer. logTokenError and
     * logEvent(String) also feed it.
     */
    @Override
    public void storeValue(String message, String journey) {
        AppHelper.getInstance().log("CommonCallBackImpl", "requestFormatObject: addLogsToMap()" + message + ", journey:" + journey);
        // The matching ignores case and is done on the literal, so "Carnival" reaches the carnival
        // log. A null or unknown journey falls to the user-login log.
        if ("userLogin".equalsIgnoreCase(journey)) {
            AppDataContainer.getInstance().addUserLoginLog(message);
        } else if ("carnival".equalsIgnoreCase(journey)) {
            AppDataContainer.getInstance().addCarnivalLog(message);
        } else if ("homepage".equalsIgnoreCase(journey)) {
            AppDataContainer.getInstance().addHomepageLog(message);
        } else AppDataContainer.getInstance().addUserLoginLog(message);
    }

    @Override
    public ActivityResultLauncher<IntentSenderRequest> createIntentSenderLauncher(Activity activity) {
        // The activity argument is ignored. ConfigRummy's launcher is used while a rummy activity
        // is current, otherwise the application's.
        if (ConfigRummy.getInstance().getCurrentActivity() != null) {
            return ConfigRummy.getInstance().getIntentSenderLauncher();
        } else {
            return RummyApplication.getInstance().getIntentSenderLauncher();
        }

    }

    @Override
    public void handleServerResponse(JSONObject data, String eventType, String journey) {
        MLTLoggerHelper.INSTANCE.logJsonWithJourney(data, eventType, journey);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        ConfigRummy.getInstance().setLoaderVisible(visible);
    }

    @Override
    public void showConfirmation(String latitude, String longitude,
                                 String state, boolean isGlobalCompliant) {
        // Each missing coordinate or state is sent as the literal "NA".
        final String lat = (latitude == null) ? "NA" : latitude;
        final String lon = (longitude == null) ? "NA" : longitude;
        final String state_ =  (state == null) ? "NA" : state;
        // The compliance flag is inverted into a string: true sends "N", false sends "Y".
        GpsUpdateModel gpsUpdateModel = new GpsUpdateModel((isGlobalCompliant ? "N" :
                "Y"), lat, lon, state_);
        // The encoder is chosen by the "Lobby" key and the build type, and cast to LobbyEncoder
        // without a check; this call is not inside a try.
        LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", lobbyEncoder.buildGpsUpdateMessage(gpsUpdateModel));
    }

    @Override
    public void postJson(Context context, JsonObject jsonObject, String message) {
        AppHelper.getInstance().log("CommonCallBackImpl", "setVersionDataFromServer():" + jsonObject);
        try {
            // Parses the server JSON into a VersionModel. A parse failure is logged by the catch,
            // and no dialog is made.
            VersionModel playerProfile = new Gson().fromJson(jsonObject, VersionModel.class);
            String version = LobbyUtils.getInstance().getAppVersion();

            if (context != null) {
                // Any update dialog still showing is dismissed first, so UpdateUtils holds at most
                // one live upgrade dialog.
                if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                    UpdateUtils.getInstance().getDialogue().dismiss();
                }
                Context pContext = context;
                // The given message is passed into the dialog. With a null context the parse still
                // happens but no dialog is built.
                UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(pContext, playerProfile, version, true, message);
                UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
            }
        }catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void trackUserProperties(HashMap<String, String> properties) {
        // Routed as a deep link, like shareContent.
        ConfigRummy.getInstance().handleDeepLink(context, properties);
    }

    @Override
    public void updateBalance(String currency, String balance) {
        try {
            // currency and balance go to UXCamHelper's add-cash short-break call.
            UXCamHelper.getInstance().allowShortBreakAddCash(currency, balance);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestLocationUpdates(Context data) {
        // Only stores the context in RummyApplication.
        RummyApplication.setContext(data);
    }

    @Override
    public void showMessage(String data) {
        // The string becomes the shown balance text.
        PlayerRepository.INSTANCE.setBalanceText(data);
    }

    @Override
    public HashMap<String, String> getDeviceInfo() {
        // Returns whatever value PlayerRepository's home-page data holder currently has.
        return PlayerRepository.INSTANCE.getHomePageDynamicData().getValue();
    }

    @Override
    public void updateContactPermissions(List<String> grantedPermissions, Boolean contactSyncAcceptState) {
        // A null accept state leaves the stored value unchanged, but the permission list is always
        // replaced.
        if(contactSyncAcceptState != null) {
            DataRepository.INSTANCE.getContactSyncAccepted().postValue(contactSyncAcceptState);
        }
        DataRepository.INSTANCE.setGrantedPermissions(grantedPermissions);
    }

    @Override
    public void setMusicEnabled(boolean isOn) {
         // Inverted: isOn true unmutes the music, false mutes it.
         ConfigRummy.getInstance().setMusicMuted(!isOn);
    }

    @Override
    public void setVibrationEnabled(boolean isOn) {
        com.pelnetec.preferences.AppDataPref.getInstance().setGameVibration(isOn);
    }

    /**
     * Has no body; no payment is started here.
     */
    @Override
    public void startPayment(Context context, String orderId, HashMap<String, String> params, String key, String data) {

    }

    @Override
    public void trackEvent(String eventName, JSONObject eventData, String description) {

        // The arguments are reordered for the logger: eventName becomes the event type and
        // description becomes the journey. handleServerResponse passes its arguments straight
        // through.
        MLTLoggerHelper.INSTANCE.logJsonWithJourney(eventData, eventName, description);

    }

    @Override
    public void showLoginScreen(String action) {
        // action is passed through as the login reason.
        LoginUtil.moveToLogin(ConfigRummy.getInstance().getContext(), action);
    }

    @Override
    public void saveUserPreference(String currency, String data) {
        try {
            // Starts a short break with the two strings, like onPlayerEvent does.
            UXCamHelper.getInstance().allowShortBreakTrue(currency, data);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setReferralCode(String data) {
        // Stores the referral code in PlayerRepository.
        PlayerRepository.INSTANCE.setReferralCode(data);
    }

    @Override
    public void sendAdjustEvent(HashMap<String, String> params) {
        // Finishes the front activity and the game activity, when present, before routing to the
        // tourney screen.
        Activity activityFinishable = AppDataContainer.getInstance().getCurrentActivity();
        if(activityFinishable != null) {
            activityFinishable.finish();
        }
        Activity gameActivity = AppDataContainer.getInstance().getGameActivity();
        if(gameActivity != null) {
            gameActivity.finish();
        }
        // Writes into the caller's map and replaces any existing Location entry, so the caller
        // sees the change.
        params.put("Location","Tourney");
        ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().getContext(),params);
    }

    @Override
    public void showBottomSheet(FragmentActivity fragment, String params) {
        try {
            // Posted to the main looper, so the icon is hidden later even when called from another
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                hideActiveTableIcon(fragment);
            });
            // The log entry is built right away, so it can be written before the posted hide runs.
            // JSONObject.put can throw JSONException, which the catch prints.
            JSONObject json = new JSONObject();
            json.put("status", "hideActiveTableIcon");
            json.put("from", params);
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json,"hideActiveTable","addCashJourney");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openSupportChat(String data) {
        new StringBuilder().append("setLBData: ").append(data);
        // The data is stored with ConfigRummy.setLBData.
        ConfigRummy.getInstance().setLBData(data);
    }

    /**
     * Logs the questionnaire string, applies the school config, then marks this as a platform login
     * and completes the login.
     */
    @Override
    public void trackConversion(HashMap<String, String> params) {
        AppDataContainer.getInstance().addUserLoginLog("PL loginSuccess and move to rummy");
        // The questionnaire string is only logged; nothing else reads it here.
        if (params.containsKey("rummyQuestionnare")) {
            String rummyQuestionnaireStr = params.get("rummyQuestionnare");
            AppHelper.getInstance().log("CommonCallBackImpl", "rummyQuestionnare str: " + rummyQuestionnaireStr);
        }
        // A null config skips the school setup below. Malformed JSON throws from Gson before the
        // lobby move, because no catch surrounds it.
        String rummySchoolConfigStr = params.get("rummySchoolConfig");
        AppHelper.getInstance().log("CommonCallBackImpl", "rummySchoolConfig str: " + rummySchoolConfigStr);
        // Mended: the login's school config was only logged, so the school never had it.
        if (rummySchoolConfigStr != null) applyRummySchoolConfig(new Gson().fromJson(rummySchoolConfigStr, RummySchoolConfig.class));
        // The flag is set before moveToLobby so that login handling sees a platform login.
        LoginUtil.platformLoginStatus = true;
        // Runs before the Plotline setup, so a Plotline failure below cannot undo the move to the
        // lobby.
        LoginUtil.moveToLobby(params);
        try {
            FragmentActivity fragmentActivity = AppDataContainer.getInstance().getFragmentActivity();
            // Plotline is set up only when the platform has a fragment activity; otherwise the
            // login completes without it.
            if(fragmentActivity != null) {
                // Initialises with the Plotline key, the login id, this callback and the current
                // time formatted with a "|" separator.
                PlotlineEventsHelper.getInstance().initialize(fragmentActivity, AppDataContainer.getInstance().getAppConfig().getPlotlineApiKey(),
                                AppDataContainer.getInstance().getUserDetails().loginId ,
                        selfCallback ,
                        DateTime.formatShortDateTime(System.currentTimeMillis(),"|"));
                // identify uses the numeric user id and the "plotline" tag, while initialize above
                // takes the login id.
                PlotlineEventsHelper.getInstance().identify(AppDataContainer.getInstance().getAppConfig().getPlotlineApiKey(),AppDataContainer.getInstance().getUserDetails().userId,
                        "plotline");

                PlotlineEventsHelper.getInstance().setUserId(AppDataContainer.getInstance().getUserDetails().userId);
            }}catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }

    @Override
    public void refreshSession() {
        // Same as the first step of refreshWallet, without the view refreshes.
        PlayerRepository.INSTANCE.bumpPlayerUpdate();
    }

    @Override
    public void resetGame() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("Location","GameTabs");
            // Routes to GameTabs only when the static application context is set; otherwise
            // nothing happens.
            if(GamesApplication.appContext != null) {
                ConfigRummy.getInstance().handleDeepLink(GamesApplication.appContext, params);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserAttribute(String attribute, String value) {
        try {
            // Forwards the two strings as a screen tag; onStatusEvent also ends here.
            UXCamHelper.getInstance().tagScreenName(attribute, value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no body; the code, score and reason are ignored.
     */
    @Override
    public void showErrorDialog(int code, String score, String reason) {

    }

    @Override
    public String getSessionToken() {
        try {
            // null when there is no rummy model or it has no token. The model is fetched anew on
            // each check.
            if (ConfigRummy.getInstance().getRummyModel() != null && ConfigRummy.getInstance().getRummyModel().getToken() != null)
                return ConfigRummy.getInstance().getRummyModel().getToken();
            else
                return null;
        }catch (Exception e) {
            // Unlike most methods here, a failure reaches the caller wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showRationale(Context context, String message) {
        try {
            // Needs both a context and a cached version model; otherwise nothing happens and
            // message is unused.
            if(context != null && RummyApplication.getVersionModelFromCompanion() != null) {
                String version = LobbyUtils.getInstance().getAppVersion();
                if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                    UpdateUtils.getInstance().getDialogue().dismiss();
                }
                // Built like postJson's dialog, but from the cached version model with the fixed
                // reason "displayUpgradeDialog".
                UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, RummyApplication.getVersionModelFromCompanion(),
                        version, true, "displayUpgradeDialog");
                UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotificationsEnabled(boolean isOn) {
        try {
            // The "addCashSuccess" event fires for both true and false, before the flag is stored.
            AppDataContainer.getInstance().notifyEvent("addCashSuccess");
            PlayerRepository.INSTANCE.setFlagOne(isOn);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        // The navigation and session clearing of startGameSession, without its events, without
        // closing the connection, and outside any try.
        ConfigRummy.getInstance().navigateToScreen(3);
        ConfigRummy.getInstance().clearSession();
    }

    @Override
    public void openExternalLink(Context context, String link) {
        // Cleared before moving to login, opposite to trackConversion, which sets it before moving
        // to the lobby.
        LoginUtil.platformLoginStatus = false;
        LoginUtil.moveToLogin(context,link);
    }

    // The platform's session manager (AppDataContainer.SessionManager) is this host: each member
    // hands on to the host method that does its job.
    @Override
    public void openLaunchLogin(Context context, String from) {
        // from becomes the link argument, so this path also clears platformLoginStatus.
        openExternalLink(context, from);
    }

    @Override
    public void logLoginEvent(JSONObject data, String eventType, String journey) {
        // Same three arguments, same order, so the journey logger receives them unchanged.
        handleServerResponse(data, eventType, journey);
    }

    @Override
    public void logTokenError(String token, String error, String from) {
        // The token is dropped. For example, error "API fail" from "/wallet" stores
        // "tokenError:API fail, from:/wallet" in the user-login log.
        storeValue("tokenError:" + error + ", from:" + from, "userLogin");
    }

    // The platform's API-failure loggers (AppDataContainer.AnalyticsTracker, AnalyticsManager,
    // PlatformEventLogger) are called as the session manager's token error is, ("", "API fail", api)
    // after the logout that a refused call starts: the same log.
    @Override
    public void logApiError(String token, String error, String from) {
        logTokenError(token, error, from);
    }

    @Override
    public void logApiFailure(String token, String error, String from) {
        logTokenError(token, error, from);
    }

    @Override
    public void logEvent(String timeStamp, String type, String data) {
        // timeStamp takes the dropped token slot, so logEvent("t","x","y") stores "tokenError:x,
        // from:y".
        logTokenError(timeStamp, type, data);
    }

    @Override
    public void logEvent(String eventName) {
        // The raw event name is stored in the user-login log.
        storeValue(eventName, "userLogin");
    }

    /** The analytics screen tag of the page opened next (Active Offers): UXCam's screen name. */
    @Override
    public void setScreenTag(String screenTag) {
        try {
            // The device manufacturer is sent as the second argument with the tag.
            UXCamHelper.getInstance().tagScreenName(screenTag, android.os.Build.MANUFACTURER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLobbyEvent(Context context) {
        // Hands the context to startLocationService.
        startLocationService(context);
    }

    @Override
    public void setScreenName(String screenName) {
        com.a23.games.preferences.PreferenceHelper.getInstance().saveScreenName(screenName);
    }

    @Override
    public void stopLoginTimer() {
        // Its only effect is disabling session recording, through finishActivity.
        finishActivity();
    }

    @Override
    public void finishActivity() {
        try {
            UXCamHelper.getInstance().disableUXCam();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean isDateFormatToCurrentYear() {
        // Answers with the KYC-verified flag from ConfigRummy's rummy callbacks.
        return ConfigRummy.getInstance().getRummyCallbacks().isKycVerified();
    }

    @Override
    public void showSettingsPage(FragmentActivity fragment, String params) {
        try {
            // Counterpart of showBottomSheet, but failures here are rethrown as RuntimeException
            // instead of printed.
            new Handler(Looper.getMainLooper()).post(() -> showActiveTableIcon(fragment));
            JSONObject json = new JSONObject();
            json.put("status", "showActiveTableIcon");
            json.put("from", params);
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json,"showActiveTable","addCashJourney");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dismissAllDialogs() {
        // Clears the CommunicationHandler listener; no dialog is touched here.
        CommunicationHandler.getInstance().setListener(null);
    }

    @Override
    public void clearAcceptedBitmapData() {
        // Clears RummyApplication's current-activity reference.
        RummyApplication.setCurrentActivity(null);
    }

    @Override
    public void trackSessionStart(HashMap<String, String> params) {
        ConfigRummy.getInstance().mergeUserDetails(params);
    }

    /**
     * Static so the main-looper posts in showBottomSheet can call it; it dismisses the switch
     * dialog.
     */
    public static void hideActiveTableIcon(FragmentActivity fragmentActivity) {
        ActivityListener.dismissSwitchDialog(fragmentActivity);
    }

    /**
     * Shows the switch dialog with its flag set to true; showSettingsPage posts this to the main
     * thread.
     */
    public static void showActiveTableIcon(FragmentActivity fragmentActivity) {
        ActivityListener.showSwitchDialog(fragmentActivity, true);
    }

    /*
     * The platform's host events (CommunicationHandler, with the device info it reads) go to the
     * session recorder as the other UXCam forwards above do.
     */
    @Override
    public void onContextUpdated(Context context) {
        try {
            // Same call as requestAppUpdate: session recording is initialised with the new
            // context.
            UXCamHelper.getInstance().initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(String eventName, int count, String deviceInfo) {
        // Ends in UXCamHelper.setUserIntProperty(eventName, count, deviceInfo), through
        // handleResultCode.
        handleResultCode(eventName, count, deviceInfo);
    }

    /** Location rewards are the platform's own screen; the rummy side keeps none to turn off. */
    @Override
    public void onLocationRewardsDisabled() {
    }

    /** A KYC step that leaves for another app ("kyc mobile true", "upload PanCard true"): a short break. */
    @Override
    public void onPlayerEvent(String event, String deviceInfo) {
        try {
            // Same short-break-on call as saveUserPreference.
            UXCamHelper.getInstance().allowShortBreakTrue(event, deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Back on a platform screen: the short break ends. */
    @Override
    public void onScreenEvent(String screenName, String deviceInfo) {
        try {
            // Same short-break-off call as saveSetting.
            UXCamHelper.getInstance().allowShortBreakFalse(screenName, deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusEvent(String eventName, String deviceInfo) {
        // Ends in UXCamHelper.tagScreenName(eventName, deviceInfo).
        setUserAttribute(eventName, deviceInfo);
    }

    /** A screen's start/stop ("kyc", "start"): its recording is blurred while it shows. */
    @Override
    public void onTrackingEvent(String event, String message, String deviceInfo) {
        // Ends in UXCamHelper.blurScreen with the three strings in the same order.
        showTitledDialog(event, message, deviceInfo);
    }

    /** The wallet's fresh profile: the rummy side keeps the player's details (its loader is hideLoader). */
    @Override
    public void updateProfileData(HashMap<String, String> profile) {
        // Same merge as updateUserDetails.
        ConfigRummy.getInstance().mergeUserDetails(profile);
    }

    /** Whether pushes go to the player: the version's notification switch (isNotificationEnabled). */
    @Override
    public boolean isEnabled() {
        // false when no version model is cached.
        return isNotificationEnabled();
    }

    /*
     * The platform's dialogs (pseudo bonus, real-time and RSTS campaigns) hand their deep links to
     * the host, which routes them as shareContent does (ConfigRummy.handleDeepLink).
     */
    @Override
    public void openDeeplink(HashMap<String, String> deepLink) {
        // Uses the stored context field, since the map arrives without one.
        shareContent(context, deepLink);
    }

    @Override
    public void openLobby() {
        // GameTabs is reached only when GamesApplication.appContext is set.
        resetGame();
    }

    @Override
    public void handleDeepLink(Context context, HashMap<String, String> deepLink) {
        // Same routing as shareContent, with the caller's context.
        shareContent(context, deepLink);
    }

    @Override
    public void openDeeplink(Context context, Object deeplinkData) {
        // Anything that is not a Map, null included, is ignored without a log.
        if (deeplinkData instanceof java.util.Map) {
            HashMap<String, String> deepLink = new HashMap<>();
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) deeplinkData).entrySet()) {
                // Copied into a new map, so the caller's map is untouched. Keys and values go
                // through String.valueOf, so {id=7} becomes {id="7"}, null values stay null and a
                // null key becomes "null".
                deepLink.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            shareContent(context, deepLink);
        }
    }

    /** A platform dialog's web page: Plotline watches it as loadWebView does for the pages. */
    @Override
    public void onWebViewCreated(WebView webView) {
        // Unlike attachWebView, which has no body, this path gives the page to
        // PlotlineEventsHelper.
        loadWebView(webView);
    }
}
