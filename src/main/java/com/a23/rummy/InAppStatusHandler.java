/*
 * Adapts the host app to the platform's callback interfaces. One object, registered with
 * ConfigRummy when it is built, implements the rummy in-app status callback and AppDataContainer's
 * journey tracker, game callbacks, data store, launch helper, platform listener and logout
 * callback. Most members forward straight to an inherited CommonCallBackImpl method or to a
 * singleton such as ConfigRummy, PlayerRepository, CommunicationHandler or LocationTracker. Some
 * first reshape their arguments, for example turning a balance map into string values or a single
 * name into a one-entry map. The login and version checks read the version model RummyApplication
 * keeps, and return false when it is absent.
 */
package com.a23.rummy;

import android.content.Context;

import com.a23.games.common.AppDataContainer;
import com.a23.rummy.callbacks.CommonCallBackImpl;
import com.a23.rummy.lobby.utils.GetAppDetails;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.a23.rummy.lobby.utils.VersionModel;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.RummyInAppStatusCallback;

public class InAppStatusHandler extends CommonCallBackImpl implements RummyInAppStatusCallback, AppDataContainer.JourneyTracker, AppDataContainer.GameCallbacks, AppDataContainer.DataStore, AppDataContainer.LaunchHelper, AppDataContainer.PlatformListener, AppDataContainer.LogoutCallback {


    public InAppStatusHandler(Context mContext) {
        super(mContext);
        // Registration happens in the constructor, so building a handler is all it takes for
        // ConfigRummy to hold it as its in-app status callback.
        ConfigRummy.getInstance().setRummyInAppStatusCallback(this);

    }

    @Override
    public void checkForUpdates(Context context) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void startLocationService(final Context context) {
        // App details are fetched only when the version model says app tracking is enabled. With
        // no version model, the call on null throws, the catch prints the trace, and nothing is
        // fetched, so no exception escapes.
        try {
            VersionModel currentVersionModel = RummyApplication.getVersionModelFromCompanion();
            if (currentVersionModel.getAppTrackingEnabled())
                new GetAppDetails().fetchAppDetails(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoggedIn() {
        VersionModel currentVersionModel = RummyApplication.getVersionModelFromCompanion();
        // Without a version model the player counts as logged out. With one, only LoginState.FULL
        // counts as logged in, and any other state returns false.
        if (currentVersionModel != null) {
            return com.pelnetec.db.PlayerRepository.INSTANCE.getLoginState() == com.pelnetec.db.LoginState.FULL;
        }
        return false;
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        // Starts false, so a missing version model or any exception along the way returns false.
        boolean status = false;
        try {
            VersionModel currentVersionModel = RummyApplication.getVersionModelFromCompanion();
            if (currentVersionModel == null) {
                return false;
            }

            String latestVersion = currentVersionModel.getLatestVersion();
            String currentVersionName = AppDataContainer.getInstance().getAppConfig().versionName;


            // Passes the running app's versionName first and the version model's latest version
            // second, and returns the comparison's result as is.
            status = UpdateUtils.isNewerVersion(currentVersionName, latestVersion);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public void onStatusUpdate(String status) {


    }

    @Override
    public void onDestroy() {

    }

    // The platform's journey tracker (AppDataContainer.JourneyTracker) is this host: each member
    // hands on to the host method that does its job.
    @Override
    public void onBalanceUpdated(String status, java.util.Map<String, ?> balanceMap, String source) {
        // Converts the balance map to strings first. The host call takes source, map, status, not
        // the callback's status-first order.
        callApi(source, strings(balanceMap), status);
    }

    @Override
    public void updateFunBalance(java.util.Map<String, ?> balanceMap, String journeyKey) {
        // Uses the same string conversion as onBalanceUpdated, with the journey key as the second
        // argument.
        sendGameEvent(strings(balanceMap), journeyKey);
    }

    /**
     * Copies every entry through String.valueOf, so a null value becomes the text "null" and a
     * number keeps its printed form, e.g. {"cash": 150.5} becomes {"cash": "150.5"}. A null map
     * throws NullPointerException.
     */
    private static java.util.HashMap<String, String> strings(java.util.Map<String, ?> map) {
        java.util.HashMap<String, String> out = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, ?> e : map.entrySet()) {
            out.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return out;
    }

    @Override
    public void handleTokenError(Context context, String from) {
        // Token errors and screen navigation both end in the host's openExternalLink, with the
        // source or screen name as its second argument.
        openExternalLink(context, from);
    }

    @Override
    public boolean hasPendingNavigation(androidx.fragment.app.FragmentActivity activity) {
        // Answers with the host's storage-permission check. isLaunchScreen asks the same check, so
        // both give the same result for an activity.
        return checkStoragePermission(activity);
    }

    @Override
    public void navigateToScreen(androidx.fragment.app.FragmentActivity activity, String screen) {
        openExternalLink(activity, screen);
    }

    @Override
    public boolean isSignupLocked() {
        return isNotificationEnabled();
    }

    @Override
    public void logGpsStatus(String latitude, String longitude, String state, boolean allowed) {
        showConfirmation(latitude, longitude, state, allowed);
    }

    @Override
    public void saveVersionInfo(Context context, com.google.gson.JsonObject versionInfo, String from) {
        postJson(context, versionInfo, from);
    }

    // the platform's data store (AppDataContainer.DataStore): the login's school config goes to the school,
    // a profile ack to the same version handling as saveVersionInfo
    @Override
    public void saveRummySchoolConfig(com.rensalia.models.rummySchool.RummySchoolConfig config) {
        applyRummySchoolConfig(config);
    }

    @Override
    public void saveUserProfile(com.a23.games.activity.PlatformAddcashlimitV2 context, com.google.gson.JsonObject profile, String from) {
        postJson(context, profile, from);
    }

    @Override
    public void setKycFlag(boolean kyc) {
        // Writes straight into PlayerRepository's show-player flag; onKycStatusChanged also goes
        // through here.
        com.pelnetec.db.PlayerRepository.INSTANCE.setShowPlayerFlag(kyc);
    }

    @Override
    public void showRestrictionMessage(String reason) {
        // The reason text goes unchanged to ConfigRummy's self-exclusion handling.
        ConfigRummy.getInstance().handleSelfExclusion(reason);
    }

    @Override
    public void updateProfileMap(java.util.HashMap<String, String> profileMap) {
        updateUserDetails(profileMap);
    }

    @Override
    public void updateWalletBalance(String balance) {
        showMessage(balance);
    }

    // the game side's callbacks (RummyCallbacksImpl hands them to AppDataContainer.getGameCallbacks())
    @Override
    public void handleServerMessage(org.json.JSONObject message, String event, String journey) {
        handleServerResponse(message, event, journey);
    }

    @Override
    public void openCashierScreen(Context context, String addCashData) {
        if (addCashData == null || addCashData.isEmpty()) {
            // the lobby's own Add Cash (a cash row's button) names no add-cash data: the add-cash screen through the router
            java.util.HashMap<String, String> r = new java.util.HashMap<>();
            r.put("Location", "openAddCash");
            r.put("addCashSrc", "Rummy");
            com.app.games.communication.CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "");
            // Returning here keeps the router path from also calling openAddCash.
            return;
        }
        // Any non-empty add-cash data goes to CommunicationHandler.openAddCash exactly as given.
        com.app.games.communication.CommunicationHandler.getInstance().openAddCash(context, addCashData);
    }

    @Override
    public void saveStringPreference(String key, String value) {
        saveSetting(key, value);
    }

    // the platform's launch helper (AppDataContainer.LaunchHelper): the location tracker's launcher,
    // launch-screen check and journey log are the host's
    @Override
    public androidx.activity.result.ActivityResultLauncher getIntentSenderLauncher(androidx.fragment.app.FragmentActivity activity) {
        // Returns whatever launcher the host creates for the activity; nothing is kept here.
        return createIntentSenderLauncher(activity);
    }

    @Override
    public boolean isLaunchScreen(androidx.fragment.app.FragmentActivity activity) {
        // Same storage-permission check as hasPendingNavigation.
        return checkStoragePermission(activity);
    }

    @Override
    public void logLaunchEvent(String message, String journey) {
        storeValue(message, journey);
    }

    // the platform socket's listener (AppDataContainer.PlatformListener, SocketResponseDecoder's lines
    // and the platform's screens): each member hands on to the host method that does its job
    @Override
    public void onGamePassesReceived(com.google.gson.JsonArray passes) {
        syncContacts(passes);
    }

    @Override
    public void onSocketResponse(String socketLine) {
        showPromoBanner(socketLine);
    }

    @Override
    public void onRummyLeaderboardUpdate(String socketLine) {
        openSupportChat(socketLine);
    }

    @Override
    public void onMissionsNudge(boolean nudge, String from) {
        toggleFeature(nudge, from);
    }

    @Override
    public void onOfferNudge(boolean nudge) {
        // Offer nudges skip the host and go straight to ConfigRummy.
        ConfigRummy.getInstance().postNudgeOffer(nudge);
    }

    @Override
    public void onUapUpdated(int count) {
        setBadgeCount(count);
    }

    @Override
    public void onPgOrderUpdated() {
        refreshSession();
    }

    @Override
    public void onAceLevelUpdated(java.util.HashMap<String, String> aceLevel) {
        updateUserDetails(aceLevel);
    }

    @Override
    public void onAceLevelNameUpdated(String aceLevelName) {
        // Wraps the single name in a one-entry map under "aceLevelName", so it takes the same
        // updateUserDetails path as a full ace-level map. For example, "Gold" becomes
        // {"aceLevelName": "Gold"}.
        java.util.HashMap<String, String> details = new java.util.HashMap<>();
        details.put("aceLevelName", aceLevelName);
        updateUserDetails(details);
    }

    @Override
    public void onKycStatusChanged(boolean kycPending) {
        // Goes through setKycFlag, so kycPending lands in PlayerRepository's show-player flag.
        setKycFlag(kycPending);
    }

    @Override
    public void onLogout(String socketLine, String type, String from) {
        startGameSession(socketLine, type, from);
    }

    /**
     * The platform's logout (LogoutPresenterImpl) ends the lobby's session too: the lobby's own logout (BYE#, login state
     * NONE, the player's data dropped), and the lobby closes under the login screen the logout opened.
     */
    @Override
    public void onLogout() {
        // handleExit(3) runs before the lobby activity is looked up and finished.
        ConfigRummy.getInstance().handleExit(3);
        // If there is no lobby reference, or its get() returns null, the result is null and
        // finish() is skipped. getLobby() is called once for the null check and once to read it.
        android.app.Activity lobby = com.pelnetec.tracking.ActivityListener.getLobby() == null ? null : com.pelnetec.tracking.ActivityListener.getLobby().get();
        if (lobby != null) {
            lobby.finish();
        }
    }

    /** A logout whose call failed, ended here: its line ("Logout#") ends the lobby's session as the lobby's LogoutHandler does. */
    @Override
    public void onLogoutComplete(String logoutLine) {
        // The logout line is not read; every completed logout takes the same path as onLogout().
        onLogout();
    }

    @Override
    public void onVersionUpdate(String version) {
        restartApp();
    }

    @Override
    public void showMandatoryUpgrade(com.a23.games.loginredesign.A23GamesLoginActivity activity, String from) {
        showRationale(activity, from);
    }

    @Override
    public void exitGame() {
        hideKeyboard();
    }

    @Override
    public void hideLoader() {
        // Always asks the host to hide the loading view by passing false.
        setLoadingVisible(false);
    }

    @Override
    public boolean isLocationCheckRequired(com.app.location.LocationFeature feature) {
        return checkLocationPermission(feature);
    }

    @Override
    public boolean isLocationCheckPending() {
        // Reads the LocationTracker singleton's public locationPending field directly.
        return com.a23.games.permissions.LocationTracker.getInstance().locationPending;
    }

    @Override
    public void logEvent(String eventName, android.os.Bundle params) {
        openScreen(eventName, params);
    }

    @Override
    public void logScreenEvent(String screenName, String value) {
        setUserAttribute(screenName, value);
    }

    /**
     * The raw-typed map is passed on unchanged; the annotation covers its unchecked use.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void trackPlotlineEvent(String eventName, java.util.HashMap params) {
        logAppEvent(eventName, params);
    }

    @Override
    public void openAddTable(Context context) {
        resetGame();
    }

    @Override
    public void openGamePass(androidx.fragment.app.FragmentActivity activity, java.util.HashMap<String, String> params) {
        showFragment(activity, params);
    }

    @Override
    public void openRummy(java.util.HashMap<String, String> params) {
        trackConversion(params);
    }

    // the platform's login and voucher outcomes go to the login journey's log
    @Override
    public void onLoginResponse(String status, java.util.HashMap<String, String> details, String from) {
        // Flattens the outcome into one log line under the "userLogin" journey. For example,
        // status "ok", details {id=7} and from "otp" give "loginResponse:ok {id=7}, from:otp".
        storeValue("loginResponse:" + status + " " + details + ", from:" + from, "userLogin");
    }

    @Override
    public void onLoginGiftVoucherUnavailable() {
        // Fixed texts under "userLogin" tell an unavailable voucher apart from having no voucher.
        storeValue("loginGiftVoucher: unavailable", "userLogin");
    }

    @Override
    public void onNoGiftVoucher() {
        storeValue("loginGiftVoucher: none", "userLogin");
    }

    @Override
    public void onPokerLeaderboardInsert(String data) {
        // Logged under the "homepage" journey, not "userLogin" like the login outcomes above.
        storeValue("pokerLeaderboard:" + data, "homepage");
    }
}
