/*
 * Static login gating shared by the splash and platform callbacks. Flags record whether the
 * version check, the splash and platform login have finished, and pending fields hold the latest
 * request until all of them are ready. processPendingLogin checks maintenance first, then routes
 * to moveToLobby or moveToLogin once platform login status is known. moveToLobby copies tokens,
 * location, avatar and config from the login parameters into the rummy model, then forwards to the
 * container and registers location listeners. moveToLogin opens the login activity at most once
 * per singleUpdateLogin reset.
 */
package com.a23.rummy.callbacks;

import android.app.Activity;
import android.content.Context;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.CommonMethods;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.permissions.LocationTracker;
import com.app.location.LocationDataModel;
import com.app.location.DynamicLocationController;
import com.a23.rummy.RummyApplication;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

public class LoginUtil {
    /**
     * Set when moveToLogin actually opens the login activity.
     */
    public static boolean loginLaunched = false;
    /**
     * Guards moveToLogin so the login activity opens only once, and blocks processPendingLogin
     * from routing while it is set.
     */
    public static boolean singleUpdateLogin = false;
    public static boolean versionCheckDone = false;
    public static boolean versionCheckHandled = false;
    public static boolean splashCompleted = false;

    /**
     * Tri-state: null means no maintenance decision is pending, true shows the maintenance screen,
     * and false triggers a maintenance recheck.
     */
    public static Boolean showMaintenance = null;
    /**
     * Null until the platform reports login; true routes pending work to the lobby, false routes
     * it to login.
     */
    public static Boolean platformLoginStatus = null;

    /**
     * Last parameters handed to moveToLobby, replayed by processPendingLogin.
     */
    public static HashMap<String, String> pendingLoginParams = null;
    /**
     * Last caller tag given to moveToLogin, replayed by processPendingLogin.
     */
    public static String pendingFrom = null;
    public static boolean gpsBlocked = false;
    /**
     * Set when an upgrade is due but its dialog cannot be shown: the player must sign in again
     * (a stored refresh token is then required), and the earlier login is no longer acknowledged.
     */
    public static boolean loginRequired = false;
    public static boolean loginAck = false;

    // Utils

    public static void launchLogin(Context context) {
        CommunicationHandler.getInstance().handleLaunchLogin(context);
    }

    /**
     * Maintenance takes priority. True casts the context to an Activity, so it must be one, shows
     * the screen and stops. False stops only if checkMaintenanceAndRefresh returns true. In both
     * cases the flag goes back to null, so the decision acts once.
     */
    public static void processPendingLogin(Context context) {
        if (showMaintenance != null) {
            if (showMaintenance) {
                Activity activity = (Activity) context;
                CommonMethods.showMaintenanceScreen(activity);
                showMaintenance = null;
                return;
            } else {
                showMaintenance = null;
                if (CommunicationHandler.getInstance().checkMaintenanceAndRefresh(context)) return;
            }
        }

        // Routes only when all the prerequisites hold; otherwise the pending state waits for a
        // later call, such as the one made from the splash context callback.
        if (platformLoginStatus != null && !singleUpdateLogin && versionCheckDone && splashCompleted) {
            if (platformLoginStatus) moveToLobby(pendingLoginParams);
            else moveToLogin(context, pendingFrom);
        }
    }


    /**
     * Sets both status flags to false rather than null, so a later processPendingLogin rechecks
     * maintenance and, once ready, routes to login.
     */
    public static void resetFlags() {
        singleUpdateLogin = false;
        showMaintenance = false;
        platformLoginStatus = false;
    }

    // Location Tracking
    public static Unit onLocationUpdate(LocationDataModel model) {
        LoginPresenterImpl.getInstance().updateLocation(ConfigRummy.getInstance().getRummyModel().getAppType().appIdentifier, model);
        return null;
    }

    public static Unit onLocationFallback(Activity activity) {
        LocationTracker.getInstance().fallbackToServer(activity);
        return null;
    }

    // Lobby Navigation
    public static void moveToLobby(HashMap<String, String> params) {
        // Params are stored before the readiness check, so a deferred call through
        // processPendingLogin can replay them.
        pendingLoginParams=params;
        // Stays out of the lobby until both the version check and platform login succeed; splash
        // state is logged here but not checked.
        if (!versionCheckDone || !platformLoginStatus) {
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logMessage("moveToLobby return version:" + versionCheckDone + " ,splash:" + splashCompleted + " ,pl login:" + platformLoginStatus, "userLogin");
            return;
        }

        if (RummyApplication.getVersionModelFromCompanion() != null)
            ConfigRummy.getInstance().getRummyModel().setShowHeaderPlayerCount(RummyApplication.getVersionModelFromCompanion().getShowOnlineCount());

        ConfigRummy.getInstance().getRummyCallbacks().logMessage("moveToLobby called", "userLogin");

        String token = params.get("token");
        ConfigRummy.getInstance().getRummyModel().setToken(token);

        String auth_token = params.get("authToken");
        ConfigRummy.getInstance().getRummyModel().setAuthToken(auth_token);

        // State
        String state = params.get("gps_state");
        DisplayUtils.getInstance().printLog("LogLocation", "State: " + state);
        ConfigRummy.getInstance().getRummyModel().getLocationData().setState(state);

        // latitude
        String lat = params.get("lat");
        DisplayUtils.getInstance().printLog("LogLocation", "latitude: " + lat);
        ConfigRummy.getInstance().getRummyModel().getLocationData().setLatitude(lat);

        // longitude
        String lng = params.get("lng");
        DisplayUtils.getInstance().printLog("LogLocation", "longitude: " + lng);
        ConfigRummy.getInstance().getRummyModel().getLocationData().setLongitude(lng);

        // Avatar
        String url = params.get("avatar");
        ConfigRummy.getInstance().getRummyModel().setProfileImageURL(url);

        String allowLocation = params.get("isAllowLocation");
        // Passes true when isAllowLocation is missing or equals "false" in any letter case; "true"
        // passes false.
        ConfigRummy.getInstance().updateLoginState(allowLocation == null || allowLocation.equalsIgnoreCase("false"));

        // Set RummyConfig
        if (AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getRummyConfig() != null) {
            ConfigRummy.getInstance().setRummyConfig(AppDataContainer.getInstance().getLoginAck().getRummyConfig());
        } else
            DisplayUtils.getInstance().printLog("LoginUtil", "Login Ack model null or RummyConfig may null");

        // Home Lobby Logic
        try {
            // An explicit showHomeLobby value wins, parsed with parseBoolean so only a
            // case-insensitive "true" gives true. Otherwise the login ack decides, but only when
            // home lobby is both enabled and supported. Any exception, such as a missing config,
            // forces false.
            if (params.containsKey("showHomeLobby")) {
                PlayerRepository.INSTANCE.setHomeLobbyOnLaunch(Boolean.parseBoolean(params.get("showHomeLobby")));
            } else if (AppDataContainer.getInstance().getPlatformConfig().isHomeLobbyEnabled() &&
                    AppDataContainer.getInstance().getPlatformConfig().isHomeLobbySupported()) {
                PlayerRepository.INSTANCE.setHomeLobbyOnLaunch(AppDataContainer.getInstance().getLoginAck().isShowHomelobby());
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerRepository.INSTANCE.setHomeLobbyOnLaunch(false);
        }

        // forward to rummy container
        ConfigRummy.getInstance().forwardToContainer("moveToLobby");

        // update user details
        ConfigRummy.getInstance().addUserDetails(params);

        // Register location listeners
        registerLocationCallbacks();
    }

    public static void registerLocationCallbacks() {
        // Routes location updates to the presenter and fallback requests to the server-side
        // tracker.
        DynamicLocationController.INSTANCE.setLocationListener(model -> onLocationUpdate(model));
        DynamicLocationController.INSTANCE.setActivityCallback(activity -> onLocationFallback(activity));
    }

    // Login Navigation
    public static void moveToLogin(Context context, String from) {
        // The gating state is logged before the check, so blocked attempts are recorded too.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("singleUpdateLogin", singleUpdateLogin);
            jsonObject.put("isVersionCheckDone", versionCheckDone);
            jsonObject.put("isSplashCompleted", splashCompleted);
            jsonObject.put("from", from);
            ConfigRummy.getInstance().getRummyCallbacks().handleServerMessage(jsonObject, "moveToLogin", "userLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // from is saved even when the call is blocked, so processPendingLogin can retry with it.
        pendingFrom = from;
        if (!versionCheckDone || !splashCompleted || singleUpdateLogin) return;

        // Set before opening, so later calls return early until the flag is reset.
        singleUpdateLogin = true;
        HashMap<String, String> params = ConfigRummy.getInstance().getLocationDetails();
        // Adds a fixed gameId to the location details passed to the login activity.
        params.put("gameId", "123");
        loginLaunched = true;
        LoginInteractor.getInstance().openLoginActivity(context, true, params, from);
        ConfigRummy.getInstance().getRummyCallbacks().logMessage("moveToLogin called", "userLogin");
    }

    // Static Flags
    public static void resetStaticFlags() {
        // Clears only versionCheckHandled, which lets the next version check launch login again;
        // the other flags are logged for comparison and kept.
        DisplayUtils.getInstance().printLog("LoginUtil", "resetStaticFlags() before:singleUpdateLogin:" + singleUpdateLogin
                + ",isVersionCheckHandled:" + versionCheckHandled + ",isShowMaintenance:" + showMaintenance +
                ",platformLoginStatus:" + platformLoginStatus);
        versionCheckHandled = false;
        DisplayUtils.getInstance().printLog("LoginUtil", "resetStaticFlags() after:singleUpdateLogin:" + singleUpdateLogin
                + ",isVersionCheckHandled:" + versionCheckHandled + ",isShowMaintenance:" + showMaintenance +
                ",platformLoginStatus:" + platformLoginStatus);
    }

}
