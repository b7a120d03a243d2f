/*
 * Builds Plotline analytics events from shared app state and forwards them to the tracker held by
 * AppDataContainer. Most methods assemble a property map from the user model, the app config
 * channel, login data, device details and location status; every sending method calls the
 * tracker's trackEvent only when that tracker is non-null, so events are dropped until it is set.
 * The login helpers also write defaults for autoLogin and login type back into AppDataContainer.
 * Callers reach it through a lazily created singleton that reset clears.
 */
package com.a23.games.analytics.plotline;

import com.a23.games.Utils.DateTime;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.login.model.UserModel;
import com.a23.games.permissions.model.LocationData;

import java.util.HashMap;

public class PlotlineEventTracker implements AppDataContainer.EventTracker {

    public static PlotlineEventTracker instance;
    public final AppDataContainer appManager = AppDataContainer.getInstance();

    public static PlotlineEventTracker getInstance() {
        if (instance == null) {
            synchronized (PlotlineEventTracker.class) {
                instance = (instance == null) ? new PlotlineEventTracker() : instance;
            }
        }
        return instance;
    }

    /** Drops the shared tracker so the next getInstance() builds a fresh one. */
    public void reset() {
        // Only clears the static field; the object this is called on stays usable, and the next
        // getInstance builds a new one.
        instance = null;
    }

    /**
     * Passes the caller's map through unchanged; the event is silently dropped when no tracker is
     * set.
     */
    public void trackEvent(String eventName, HashMap<String, Object> map) {
        if (appManager.getPlotlineTracker() != null) {
            appManager.getPlotlineTracker().trackEvent(eventName, map);
        }
    }

    /**
     * Adds four user fields when a user model exists, then the channel; e.g. with no user model
     * the event carries only channel.
     */
    public void trackEventWithUser(String eventName) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                map.put("userID", userModel.getScreenName());
                map.put("AceLevel", userModel.getCurrentAceLevelName());
                map.put("subscription_type", userModel.getSubscriptionType());
                map.put("Wallet_balance", userModel.getTotal());
            }
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent(eventName, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same keys as trackEventWithUser plus page; an empty pageName leaves page out,
     * while a null pageName is stored as a null value because the check runs on the empty literal.
     */
    public void trackPageEvent(String eventName, String pageName) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                map.put("userID", userModel.getScreenName());
                map.put("AceLevel", userModel.getCurrentAceLevelName());
                map.put("subscription_type", userModel.getSubscriptionType());
                map.put("Wallet_balance", userModel.getTotal());
            }
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (!"".equalsIgnoreCase(pageName)) {
                map.put("page", pageName);
            }
            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent(eventName, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackLoginStatus() {
        try {

            HashMap<String, Object> map = new HashMap<>();
            String autoLogin = appManager.getAutoLogin();
            // The "N" default is written into shared state, not just this event, so later reads of
            // autoLogin see it too.
            if (autoLogin == null) {
                appManager.setAutoLogin("N");
            }
            map.put("autoLogin", appManager.getAutoLogin());
            AppHelper.getInstance().logMessage("cleverTap:" + appManager.getAutoLogin());
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            // Status is always "success"; no failure value is ever sent from here.
            String loginStatus = "success";
            map.put("status", loginStatus);
            // Null, "login" and "signup" (any case) all become "Normal"; any other value is kept,
            // e.g. "Guest" stays "Guest".
            if (appManager.getLoginType() == null) {
                appManager.setLoginType("Normal");
            } else {
                if ((appManager.getLoginType() != null &&
                        appManager.getLoginType().equalsIgnoreCase("login"))
                        || appManager.getLoginType().equalsIgnoreCase("signup"))
                    appManager.setLoginType("Normal");
            }
            // A non-empty type from the login source data overrides the value settled above, and
            // is also stored in shared state.
            if (AppDataContainer.getInstance().getLoginSourceData() != null)
                if (AppDataContainer.getInstance().getLoginSourceData().getLoginType() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getLoginSourceData().getLoginType())) {
                    appManager.setLoginType(AppDataContainer.getInstance().getLoginSourceData().getLoginType());
                }
            // Type is read back from shared state after the writes above, so it carries the final
            // value.
            map.put("Type", appManager.getLoginType());
            if (appManager.getUserModel() != null) {
                map.put("Username", appManager.getUserModel().getScreenName());
                map.put("subscription_type", appManager.getUserModel().getSubscriptionType());
                map.put("AceLevel", appManager.getUserModel().getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getDeviceDetails() != null) {
                // NewDevice is "Y" only for the string "true" in any case; any other value,
                // including null, gives "N".
                map.put("NewDevice", "true".equalsIgnoreCase(AppDataContainer.getInstance().getDeviceDetails().getNewDevice()) ? "Y" : "N");
            }
            // The timestamp is taken when the event is built, not when the login happened.
            map.put("timestamp", DateTime.formatShortDateTime(System.currentTimeMillis(), "|"));

            //if enabled gps then send state name and status
            if (AppHelper.getInstance().isLocationCheckEnabled()) {
                if (appManager.getLocationStatusMap() != null) {
                    // state_status is "not_blocked" only when isAllowLocation is "true" (any
                    // case); a missing entry counts as "blocked".
                    map.put("state_status", "true".equalsIgnoreCase(appManager.getLocationStatusMap().get("isAllowLocation")) ? "not_blocked" : "blocked");
                    if (appManager.getLocationStatusMap().containsKey("gps_state")) {
                        // state_name is added only when the gps_state key is present.
                        map.put("state_name", appManager.getLocationStatusMap().get("gps_state"));
                    }
                }
            }

            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent("LoginStatus", map);
            }
        } catch (Exception e) {
            // Failures go to logException rather than printStackTrace, and the event is not sent.
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Referral arguments are put into the map as given, so null values become null entries.
     */
    public void trackSignupStatus(String referral, String referrerAceLevel, String referrerUsername) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            map.put("referral", referral);
            map.put("referrerAcelevel", referrerAceLevel);
            map.put("referrerUsername", referrerUsername);
            String loginStatus = "success";
            map.put("status", loginStatus);

            // Unlike trackLoginStatus, only a null type is defaulted; a stored "signup" or "login"
            // value is sent unchanged unless the login source data overrides it.
            if (appManager.getLoginType() == null) {
                appManager.setLoginType("Normal");
            }
            if (AppDataContainer.getInstance().getLoginSourceData() != null)
                if (AppDataContainer.getInstance().getLoginSourceData().getLoginType() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getLoginSourceData().getLoginType())) {
                    appManager.setLoginType(AppDataContainer.getInstance().getLoginSourceData().getLoginType());
                }

            map.put("Type", appManager.getLoginType());
            if (appManager.getUserModel() != null) {
                map.put("Username", appManager.getUserModel().getScreenName());
                map.put("subscription_type", appManager.getUserModel().getSubscriptionType());
                map.put("AceLevel", appManager.getUserModel().getCurrentAceLevelName());
            }

            String channelName = AppDataContainer.getInstance().getAppConfig().channel;
            LocationData locationData = AppDataContainer.getInstance().getLocationData();
            // state is added only for the GAPS and GFPS channels (any case), and only when
            // location data exists and its state is non-empty.
            if ("GAPS".equalsIgnoreCase(channelName) || "GFPS".equalsIgnoreCase(channelName)) {
                if (locationData != null) {
                    if (locationData.getState() != null && !"".equalsIgnoreCase(locationData.getState())) {
                        map.put("state", locationData.getState());
                    }
                }
            }

            map.put("timestamp", DateTime.formatShortDateTime(System.currentTimeMillis(), "|"));

            //if enabled gps then send state name and status
            if (AppHelper.getInstance().isLocationCheckEnabled()) {
                if (appManager.getLocationStatusMap() != null) {
                    map.put("state_status", "true".equalsIgnoreCase(appManager.getLocationStatusMap().get("isAllowLocation")) ? "not_blocked" : "blocked");
                    if (appManager.getLocationStatusMap().containsKey("gps_state")) {
                        map.put("state_name", appManager.getLocationStatusMap().get("gps_state"));
                    }
                }
            }

            // Campaign and AppsFlyer attributes sit in their own try so a failure there still lets
            // the event go out; if the first call throws, the second is skipped.
            try {
                CleverTapEvents.getInstance().addCampaignData(map);
                CleverTapEvents.getInstance().addAppsFlyerAttributes(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent("SignupStatus", map);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Works like trackLoginStatus but sends Type "Silent Login" under the same LoginStatus event
     * name, never reads or changes the stored login type, and adds no state_name.
     */
    public void trackSilentLogin() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            String autoLogin = appManager.getAutoLogin();
            if (autoLogin == null) {
                appManager.setAutoLogin("N");
            }
            map.put("autoLogin", appManager.getAutoLogin());
            AppHelper.getInstance().logMessage("cleverTap:" + appManager.getAutoLogin());
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            String loginStatus = "success";
            map.put("status", loginStatus);
            map.put("Type", "Silent Login");

            if (appManager.getUserModel() != null) {
                map.put("Username", appManager.getUserModel().getScreenName());
                map.put("subscription_type", appManager.getUserModel().getSubscriptionType());
                map.put("AceLevel", appManager.getUserModel().getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getDeviceDetails() != null) {
                map.put("NewDevice", "true".equalsIgnoreCase(AppDataContainer.getInstance().getDeviceDetails().getNewDevice()) ? "Y" : "N");
            }
            map.put("timestamp", DateTime.formatShortDateTime(System.currentTimeMillis(), "|"));

            //if enabled gps then send state status
            if (AppHelper.getInstance().isLocationCheckEnabled()) {
                if (appManager.getLocationStatusMap() != null) {
                    map.put("state_status", "true".equalsIgnoreCase(appManager.getLocationStatusMap().get("isAllowLocation")) ? "not_blocked" : "blocked");
                }
            }
            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent("LoginStatus", map);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Behaves exactly like trackEvent: the map is forwarded unchanged and dropped when no tracker
     * is set.
     */
    public void sendEvent(String event, HashMap<String, Object> map) {
        if (appManager.getPlotlineTracker() != null) {
            appManager.getPlotlineTracker().trackEvent(event, map);
        }
    }

    /**
     * Sends the same keys as trackEventWithUser; the channel is put before the user fields, which
     * does not change the map's contents.
     */
    public void trackUserEvent(String event) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            HashMap<String, Object> map = new HashMap<>();
            map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (userModel != null) {
                map.put("AceLevel", userModel.getCurrentAceLevelName());
                map.put("userID", userModel.getScreenName());
                map.put("Wallet_balance", userModel.getTotal());
                map.put("subscription_type", userModel.getSubscriptionType());
            }
            if (appManager.getPlotlineTracker() != null) {
                appManager.getPlotlineTracker().trackEvent(event, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
