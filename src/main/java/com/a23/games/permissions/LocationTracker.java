/*
 * Runs one shared location flow for the app. initLocationTracker stores the context and opens the
 * permission screen, and startLocationFetch binds a LocationServiceConnection to the callback
 * listener. Each listener event either stores the fix in AppDataContainer or goes to
 * handleLocationFailure. Both outcomes end in sendGpsApiCall, which either saves a game session
 * with the stored position or hands off to checkLocationWithServer, which sends the location
 * through the login presenter. State lives in the singleton's fields, in the app-wide
 * AppDataContainer (connection, location data, dialogs, launch params) and in the static
 * first-launch flag that lets the failure path run once per fetch.
 */
package com.a23.games.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.example.games.GamesApplication;
import com.example.games.DrawableIds;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.PermissionActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.LocationGpsDialog;
import com.games.dialogs.LoadingDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.preferences.PreferenceHelper;
import com.app.location.LocationDataModel;
import com.app.location.LocationInitModel;
import com.app.location.LocationServiceConnection;
import com.app.location.LocationStateListener;
import com.app.location.LocationTracker2;
import com.google.android.gms.common.api.ResolvableApiException;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * initLocationTracker must run with a non-null Activity context before any method that reads
 * contextRef. Until then contextRef is null, and most methods just swallow the resulting exception
 * in their catch blocks.
 */
public class LocationTracker {

    /**
     * Created lazily by getInstance. The lock is taken only while this is still null, and the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    private static LocationTracker instance;
    private String logTag = getClass().getSimpleName();
    /**
     * Last source code passed to initLocationTracker or checkLocationWithServer. Source 1 marks a
     * first check in checkLocationWithServer, and the value is also forwarded to the permission
     * screen, the GPS dialog and log lines.
     */
    public int fromSource;
    /**
     * Screen name from initLocationTracker. When it equals "login", ignoring case,
     * startLocationFetch closes the progress dialog before fetching.
     */
    public String fromScreen;
    /**
     * Rebuilt on every startLocationFetch, but handed to the service only when a new connection is
     * created.
     */
    public LocationInitModel notificationHelper;
    /**
     * Weak, so the long-lived singleton does not keep an activity from being collected; get() can
     * return null once the activity is gone.
     */
    private WeakReference<Context> contextRef;

    /**
     * Set from the cachelocation argument of a successful fix and by onLocationAllowed.
     * cancelLocationTracking resets it to false.
     */
    private boolean locationFetched = false;
    /**
     * Set by openPermissionScreen just before the permission activity starts; no method here
     * clears it.
     */
    public boolean permissionRequested = false;
    /**
     * Only cleared here, by onLocationAllowed; no method in this class sets it to true.
     */
    public boolean locationPending = false;

    public static LocationTracker getInstance() {
        if (instance == null) {
            synchronized (LocationTracker.class) {
                if (instance == null) {
                    instance = new LocationTracker();
                }
            }
        }
        return instance;
    }

    /**
     * true starts continuous updates, false stops them, through the bound location service.
     */
    private void toggleLocationUpdates(boolean startUpdating) {
        // When no connection has been created yet, or the container's connection was dropped to
        // null, toggling does nothing.
        AppDataContainer.LocationServiceConnection connection = AppDataContainer.getInstance().locationServiceConnection;
        if (connection == null)
            return;
        if (startUpdating)
            connection.fetchLocation();
        else
            connection.removeLocationUpdates();
    }

    /**
     * Unpauses tracking: the location service fetches again.
     */
    public void restartLocationTracking() {
        toggleLocationUpdates(true);
    }

    /**
     * Pauses tracking: the location service stops its updates.
     */
    public void pauseLocationTracking() {
        toggleLocationUpdates(false);
    }

    /**
     * Detaches updates. The connection object itself is kept, so startLocationFetch reuses it.
     */
    public void cancelLocationTracking() {
        // The flag is reset first, so isLocationFetched reports false even when there is no
        // connection to detach.
        locationFetched = false;
        if(null != AppDataContainer.getInstance().locationServiceConnection){
            AppDataContainer.getInstance().locationServiceConnection.removeLocationUpdates();
        }
    }


    /**
     * The single listener passed to each new LocationServiceConnection. Its handlers read the
     * singleton's fields at call time, so they see the latest fromSource and contextRef. Every
     * handler wraps its work in try/catch, so a failure in logging or dialogs does not propagate
     * back into the service.
     */
    private LocationStateListener callback = new LocationStateListener() {

        @Override
        public void onStart() {
            try {
                // Whatever the callback's name, this path is logged as the fail count being
                // exceeded and goes straight to the shared failure handling.
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "Location Fail Count Exceeded");
                handleLocationFailure();
                CleverTapEvents.getInstance().sendLocationErrorEvent("locationFetchCount");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStop() {
            try {
                // This handler marks the start of a fetch, so it logs the fetch-started journey
                // event with the current time.
                long time = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchStarted", time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AppDataContainer.getInstance().getLaunchHelper().logLaunchEvent("locationFetchStarted", "userLogin");
                // The cast needs contextRef to hold an Activity. With no network nothing more
                // happens, and no wait dialog appears.
                if (ConnectionMonitor.isActivityNetworkConnected((Activity) contextRef.get())) {
                    // Clearing the static flag re-arms handleLocationFailure, so the failure path
                    // can run once for this fetch.
                    GamesApplication.isFirstLaunch = false;
                    AppHelper.getInstance().logDebug("morgan Acme Loc:::", "Location Fetch Started" + fromSource);

                    // Dialog choice shared by several handlers. If a progress dialog is already
                    // showing, nothing new is shown. Over the login activity or a launch screen, a
                    // full-screen translucent LoadingDialog is shown. On any other screen, a
                    // progress dialog with a message is shown.
                    if (AppDataContainer.getInstance().getProgressDialog() != null &&
                            AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppHelper.getInstance().logMessage("Location init() progressdialog is showing");
                    } else {
                        AppHelper.getInstance().logMessage("Location init() progressdialog need to show");

                        if (null != AppDataContainer.getInstance().getTopActivity() && AppDataContainer.getInstance().getTopActivity() instanceof A23GamesLoginActivity) {
                            AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                        } else {
                            if (AppDataContainer.getInstance().getLaunchHelper().isLaunchScreen(AppDataContainer.getInstance().getTopActivity())) {
                                AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                            } else{
                                VersionUpdateHelper.getInstance().showProgressDialog(contextRef.get(), "Fetching location details");
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLocationSource(String fail) {
            try {
                long time = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchFailed", time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The failure reason text reaches the analytics error event unchanged, after the
                // shared failure handling has run.
                AppDataContainer.getInstance().getLaunchHelper().logLaunchEvent("locationFetchFail", "userLogin");
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "Location Fetech Fail" + fail);
                handleLocationFailure();
                CleverTapEvents.getInstance().sendLocationErrorEvent(fail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception ex) {
            try {
                try {
                    long time = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchException", time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "Location Fetech Exception" + ex);

                // Without network the handler stops here: no dialog, no settings resolution and no
                // failure handling.
                if (!ConnectionMonitor.isActivityNetworkConnected((Activity) contextRef.get())) {
                    return;
                }

                if (AppDataContainer.getInstance().getProgressDialog() != null &&
                        AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                    AppHelper.getInstance().logMessage("Location init() progressdialog is showing");
                } else {
                    AppHelper.getInstance().logMessage("Location init() progressdialog need to show");
                    if (null != AppDataContainer.getInstance().getTopActivity() && AppDataContainer.getInstance().getTopActivity() instanceof A23GamesLoginActivity) {
                        AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                    } else {
                        if (AppDataContainer.getInstance().getLaunchHelper().isLaunchScreen(AppDataContainer.getInstance().getTopActivity())) {
                            AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                        } else{
                            VersionUpdateHelper.getInstance().showProgressDialog(contextRef.get(), "Fetching location details");
                        }
                    }
                }
                // For a resolvable exception the handler does not fail. It looks for a result
                // launcher on the current screen so the location settings can be resolved through
                // it.
                if (ex instanceof ResolvableApiException) {
                    try {
                        ActivityResultLauncher intentSenderLauncher = null;
                        FragmentActivity topActivity = null;
                        // If reading the top activity throws, the handler returns without
                        // resolving or reporting anything.
                        try {
                            topActivity = AppDataContainer.getInstance().getTopActivity();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                            return;
                        }
                        // The launcher depends on the screen. Login, KYC, web view and offers
                        // activities each supply their own. In a game, lobby or table, the game's
                        // location error handler runs and the launcher stays null. Elsewhere, and
                        // when there is no top activity, only client codes APS, GAPS and OEMAPS1
                        // with a launch helper get a launcher from that helper.
                        if (topActivity != null) {
                            if (topActivity instanceof A23GamesLoginActivity) {
                                intentSenderLauncher = AppDataContainer.getInstance().getLoginActivity().intentSenderLauncher;
                            } else if (topActivity instanceof KycActivity) {
                                intentSenderLauncher = AppDataContainer.getInstance().getKycActivity().intentSenderLauncher;
                            } else if (topActivity instanceof WebViewActivity) {
                                intentSenderLauncher = AppDataContainer.getInstance().getWebViewActivity().intentSenderLauncher;
                            } else if (topActivity instanceof A23OffersActivity) {
                                intentSenderLauncher = AppDataContainer.getInstance().getOffersActivity().resultLauncher;
                            } else if (AppHelper.getInstance().isInGame() || AppHelper.getInstance().isInGameLobby() || AppHelper.getInstance().isInGameTable()) {
                                AppDataContainer.getInstance().handleGameLocationError();
                            } else {
                                if (("APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode) || "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)||"OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) && AppDataContainer.getInstance().getLaunchHelper() != null) {
                                    intentSenderLauncher = AppDataContainer.getInstance().getLaunchHelper().getIntentSenderLauncher(topActivity);
                                } else {
                                    intentSenderLauncher = null;
                                }
                            }
                        } else {
                            if (("APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode) || "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)||"OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) && AppDataContainer.getInstance().getLaunchHelper() != null) {
                                intentSenderLauncher = AppDataContainer.getInstance().getLaunchHelper().getIntentSenderLauncher(topActivity);
                            } else {
                                intentSenderLauncher = null;
                            }
                        }
                        AppHelper.getInstance().logDebug("riley Acme Loc:::", "if Location Fetech Exception" + intentSenderLauncher + "topActivity" + topActivity + "...from" + fromSource);
                        // Resolution is requested whichever branch ran, so a null launcher is
                        // passed to the connection as it is.
                        AppDataContainer.getInstance().locationServiceConnection.resolveLocationSettings(((ResolvableApiException) ex), intentSenderLauncher);
                        CleverTapEvents.getInstance().sendLocationErrorEvent("ResolvableException");
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                } else {
                    // Any non-resolvable exception is treated as a plain failure.
                    handleLocationFailure();
                    CleverTapEvents.getInstance().sendLocationErrorEvent("locationFetchException");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTimeout() {
            try {
                // Logged as play services being unavailable, then handled like any other failure.
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "No Google Play Service Available");
                handleLocationFailure();
                CleverTapEvents.getInstance().sendLocationErrorEvent("NoGooglePlayServices");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLocationUpdate(boolean cachelocation, @Nullable LocationDataModel locationData) {
            try {
                long time = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchSuccess", time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AppDataContainer.getInstance().getLaunchHelper().logLaunchEvent("locationFetchSuccess", "userLogin");
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "locationFetchSuccess" + fromSource);

                // Offline results are not stored. The else branch disconnects and drops the
                // connection, so the next startLocationFetch builds a new one.
                if (ConnectionMonitor.isActivityNetworkConnected((Activity) contextRef.get())) {
                    CleverTapEvents.getInstance().sendLocationErrorEvent("LocationSuccessAtPLStart");
                    AppHelper.getInstance().logDebug("morgan Acme Loc:::", "locationFetchSuccess if");
                    // A null fix counts as a failure even though the callback reported an update.
                    if (locationData == null) {
                        handleLocationFailure();
                        return;
                    }
                    // Setting the static flag makes a later failure callback skip
                    // handleLocationFailure's main path for this fetch.
                    GamesApplication.isFirstLaunch = true;

                    // Copies the fix into the app model: latitude and longitude as strings, the
                    // address into state and the city into location name. For example, latitude
                    // 12.5 is stored as "12.5".
                    LocationData standaloneLocationData = new LocationData();
                    standaloneLocationData.setLatitude(String.valueOf(locationData.getLatitude()));
                    standaloneLocationData.setLongitude(String.valueOf(locationData.getLongitude()));
                    standaloneLocationData.setState(locationData.getAddress());
                    standaloneLocationData.setSource(locationData.getSource());
                    standaloneLocationData.setLocationName(locationData.getCity());
                    AppDataContainer.getInstance().setLocationData(standaloneLocationData);
                    HashMap<String, Object> gmap = new HashMap<>();
                    gmap.put("status", "Success");
                    CleverTapEvents.getInstance().sendAppEvent("PF_s_Locationfetched", gmap);
                    // cachelocation sets both the flag and whether updates keep running. With true
                    // the service keeps fetching; with false updates are removed after this one
                    // fix.
                    locationFetched = cachelocation;
                    toggleLocationUpdates(cachelocation);
                    // Passes the stored fix on to the session save or the server check.
                    sendGpsApiCall("locationFetchSuccess");
                    CleverTapEvents.getInstance().sendLocationErrorEvent("LocationSuccessAtPLEnd");
                } else {
                    AppHelper.getInstance().logDebug("morgan Acme Loc:::", "locationFetchSuccess else");
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    stopLocationFetch();
                    AppDataContainer.getInstance().locationServiceConnection = null;
                    // The failure reason and failed flag are recorded only when the refresh-token
                    // preference reads "true", ignoring case.
                    String refreshTokenFlag = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
                    if ("true".equalsIgnoreCase(refreshTokenFlag)) {
                        AppDataContainer.getInstance().setFailureReason("locationFailure");
                        AppDataContainer.getInstance().setLocationFailed(true);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPause() {
            try {
                long time = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("GPSPromptDenied", time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (AppDataContainer.getInstance().getProgressDialog() != null &&
                        AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                    AppHelper.getInstance().logMessage("Location init() progressdialog is showing");
                    VersionUpdateHelper.getInstance().stopProgressDialog2();

                }

                AppHelper.getInstance().logDebug("morgan  calling Acme Loc:::", "userGPSPromptDenied" + fromSource);
                // During a game that is both started and running, no dialog is shown. Otherwise
                // the GPS dialog opens on the dialog activity with the current source and launch
                // params.
                if (AppDataContainer.getInstance().getGameSession().isGameStarted() && AppDataContainer.getInstance().getGameSession().isGameRunning()) {
                    return;
                }
                AppDataContainer.getInstance().showGpsDialog(new LocationGpsDialog(AppDataContainer.getInstance().getDialogActivity(), fromSource, AppDataContainer.getInstance().getLaunchParams()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResume() {
            try {
                long time = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchPaused", time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AppHelper.getInstance().logDebug("morgan Acme Loc:::", "UserGPSPaused" + fromSource);
                // Fetching resumes only when online and a connection still exists; otherwise the
                // event is only logged.
                if (ConnectionMonitor.isActivityNetworkConnected((Activity) contextRef.get())) {
                    if (null != AppDataContainer.getInstance().locationServiceConnection) {
                        AppDataContainer.getInstance().locationServiceConnection.fetchLocation();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Handles every failed fetch. While online, the main path runs once per armed fetch: the
     * static flag is cleared when a fetch starts and set here, so repeated failures, or a failure
     * after a success, do nothing. That path shows a wait dialog, disconnects, stores a location
     * with a normalized state and sends the check on. While offline it disconnects and drops the
     * connection instead.
     */
    public void handleLocationFailure() {
        try {
            AppHelper.getInstance().logDebug(logTag, "Location locationCheckWithNullData method called" + GamesApplication.isFirstLaunch);
            if (ConnectionMonitor.hasNetworkConnection()) {

                if (!GamesApplication.isFirstLaunch) {
                    GamesApplication.isFirstLaunch = true;
                    if (AppDataContainer.getInstance().getProgressDialog() != null &&
                            AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppHelper.getInstance().logMessage("Location locationCheckWithNullData if::");
                    } else {
                        AppHelper.getInstance().logMessage("Location locationCheckWithNullData else::");
                        // Same dialog choice as in the listener. Here a failing progress dialog is
                        // ignored, so the failure path still continues.
                        if (null != AppDataContainer.getInstance().getTopActivity() && AppDataContainer.getInstance().getTopActivity() instanceof A23GamesLoginActivity) {
                            AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                        } else {
                            if (AppDataContainer.getInstance().getLaunchHelper().isLaunchScreen(AppDataContainer.getInstance().getTopActivity())) {
                                AppDataContainer.getInstance().showLoadingDialog(new LoadingDialog(contextRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen));
                            } else {
                                try {
                                    VersionUpdateHelper.getInstance().showProgressDialog(contextRef.get(), "Fetching location details");
                                } catch (Exception e) {
                                }
                            }
                        }
                    }

                    stopLocationFetch();

                    // Keeps any stored latitude, longitude and source. Only a missing model is
                    // replaced by an empty one.
                    LocationData standaloneLocationData = AppDataContainer.getInstance().getLocationData();
                    if (standaloneLocationData == null) {
                        standaloneLocationData = new LocationData();
                    }
                    // Normalizes a missing state: null, "null", "NA" or "" in any case all become
                    // the string "null". For example, "na" turns into "null", while "Delhi" is
                    // kept.
                    if (standaloneLocationData.getState() == null || "null".equalsIgnoreCase(standaloneLocationData.getState()) || "NA".equalsIgnoreCase(standaloneLocationData.getState()) || "".equalsIgnoreCase(standaloneLocationData.getState())) {
                        standaloneLocationData.setState("null");
                    }
                    AppDataContainer.getInstance().setLocationData(standaloneLocationData);
                    HashMap<String, Object> gmap = new HashMap<>();
                    gmap.put("status", "Failure");
                    CleverTapEvents.getInstance().sendAppEvent("PF_s_Locationfetched", gmap);
                    // Passes the failure-tagged location on, so the server check or session save
                    // still happens with whatever data exists.
                    sendGpsApiCall("locationCheckWithNullData");

                }
            } else {
                stopLocationFetch();
                AppDataContainer.getInstance().locationServiceConnection = null;
                String refreshTokenFlag = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
                if ("true".equalsIgnoreCase(refreshTokenFlag)) {
                    AppDataContainer.getInstance().setFailureReason("locationFailure");
                    AppDataContainer.getInstance().setLocationFailed(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when offline. The activity must be a FragmentActivity, since it is cast and
     * stored as the top activity. There is no catch here, so a failed cast reaches the caller.
     */
    public void fallbackToServer(Activity activity) {
        if (ConnectionMonitor.isActivityNetworkConnected(activity)) {
            LocationData standaloneLocationData = AppDataContainer.getInstance().getLocationData();
            if (standaloneLocationData == null) {
                standaloneLocationData = new LocationData();
            }
            // Same state normalization as in handleLocationFailure.
            if (standaloneLocationData.getState() == null || "null".equalsIgnoreCase(standaloneLocationData.getState()) || "NA".equalsIgnoreCase(standaloneLocationData.getState()) || "".equalsIgnoreCase(standaloneLocationData.getState())) {
                standaloneLocationData.setState("null");
            }
            AppDataContainer.getInstance().setLocationData(standaloneLocationData);
            HashMap<String, Object> gmap = new HashMap<>();
            gmap.put("status", "Failure");
            CleverTapEvents.getInstance().sendAppEvent("PF_s_Locationfetched", gmap);
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            AppDataContainer.getInstance().setTopActivity(fragmentActivity);
            // Passes source 0 and an empty map, so the server check is sent with firstCheck
            // "false".
            LocationTracker.getInstance().checkLocationWithServer(activity, 0, new HashMap<>());
        }
    }

    /**
     * Sends the stored location to the server through the login presenter. With no stored location
     * it opens the selected screen instead and closes the progress dialog.
     */
    public void checkLocationWithServer(Context context, int fromSource, HashMap<String, String> bundle) {
        try {
            AppHelper.getInstance().logDebug("morgan Acme LOC_CHECK", "checkwithServerWithLocationData():" + bundle + "...context" + context + "...from" + fromSource);
            // Overwrites the singleton's source, so later callbacks and sendGpsApiCall reuse this
            // value.
            this.fromSource = fromSource;
            LocationData standaloneLocationData = AppDataContainer.getInstance().getLocationData();
            if (standaloneLocationData == null) {
                LocationTracker.getInstance().openSelectedApp2(context, fromSource, bundle);
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                return;
            }

            // A showing progress dialog with the message "Loading.." means a check is already
            // waiting, so this call returns without sending; any other message falls through and
            // sends. With no dialog, "Loading.." is shown unless a game is both started and
            // running.
            if (AppDataContainer.getInstance().getProgressDialog() != null &&
                    AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                if (AppDataContainer.getInstance().getProgressDialogMessage() != null) {
                    AppHelper.getInstance().logMessage("Location checkWithServerWithLocationData if::" + AppDataContainer.getInstance().getProgressDialogMessage());
                    if ("Loading..".equalsIgnoreCase(AppDataContainer.getInstance().getProgressDialogMessage())) {
                        return;
                    }
                }
            } else if (!AppDataContainer.getInstance().getGameSession().isGameStarted() || !AppDataContainer.getInstance().getGameSession().isGameRunning()) {
                AppHelper.getInstance().logMessage("Location checkWithServerWithLocationData else::");
                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..");
            }
            LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
            GPSCheckRequestModel gpsCheckRequestModel = new GPSCheckRequestModel();
            gpsCheckRequestModel.setState(standaloneLocationData.getState());
            gpsCheckRequestModel.setLat(standaloneLocationData.getLatitude());
            gpsCheckRequestModel.setLng(standaloneLocationData.getLongitude());
            gpsCheckRequestModel.setClientCode(AppDataContainer.getInstance().getAppConfig().clientCode);
            gpsCheckRequestModel.setFrom(fromSource);
            // firstCheck is "true" only for source 1. For example, source 0 or 2 sends "false".
            if (fromSource != 1) {
                gpsCheckRequestModel.setFirstCheck("false");
            } else {
                gpsCheckRequestModel.setFirstCheck("true");
            }
            // The presenter gets each field separately; the request model only gathers and
            // converts them here.
            loginPresenter.logGameEvent(context, gpsCheckRequestModel.getFrom(), gpsCheckRequestModel.getState(), gpsCheckRequestModel.getFirstCheck(), gpsCheckRequestModel.getClientCode(), gpsCheckRequestModel.getLat(), gpsCheckRequestModel.getLng(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLocationFetch() {
        try {
            long time = System.currentTimeMillis();
            // Logging has its own try/catch, so a logging failure cannot stop the fetch below.
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationFetchProcess", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ("login".equalsIgnoreCase(fromScreen)) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }

            AppHelper.getInstance().logDebug("Morgan Acme Loc:::", "Fetch Location Process Started::" + contextRef);
            notificationHelper = new LocationInitModel(DrawableIds.pf_el_notification_icon);
            // The connection is reused across calls. After stopLocationFetch or
            // cancelLocationTracking it stays in the container unless a handler set it to null,
            // and only then is a new one built from the Activity in contextRef.
            if (AppDataContainer.getInstance().locationServiceConnection == null) {
                AppDataContainer.getInstance().locationServiceConnection = new LocationServiceConnection((Activity) contextRef.get(), callback, notificationHelper);
            }
            // Every call asks for a fresh fetch, on either the reused or the new connection.
            AppDataContainer.getInstance().locationServiceConnection.fetchLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the launch params even when context is null. Only a non-null context updates
     * contextRef, the source and the screen, and opens the permission screen.
     */
    public void initLocationTracker(Context context, int fromSource, HashMap<String, String> bundle, String fromScreen) {
        try {
            long time = System.currentTimeMillis();
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("locationTrackInit", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AppHelper.getInstance().logDebug("morgan loc init :::LOC_CHECK", "locationTracker.init():" + bundle + fromSource);
            AppHelper.getInstance().logDebug("LOC_CHECK", "locationTracker.init():" + bundle);
            AppDataContainer.getInstance().setLaunchParams(bundle);
            if (context != null) {
                contextRef = new WeakReference<>(context);
                this.fromSource = fromSource;
                this.fromScreen = fromScreen;
                openPermissionScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False until a fix with cachelocation true or onLocationAllowed; cancelLocationTracking
     * clears it again.
     */
    public boolean isLocationFetched() {
        return locationFetched;
    }

    /**
     * Picks the step after a fix or a failure. A game id comes from the client code: APS or GAPS
     * give "123", FAPS or GFPS "124", PKAPS "125", IPAPS "135", LAPS "129", and anything else "0".
     * The stored map is seeded with it only when none exists and no game is on, so an existing map
     * keeps its own id.
     */
    public void sendGpsApiCall(String value) {
        try {
            HashMap<String, String> standaloneLocationMap = AppDataContainer.getInstance().getStandaloneLocationMap();
            AppHelper.getInstance().logDebug("riley", "checkfor sendGpsApiCall where value" + value + "....standaloneLocationMap" + standaloneLocationMap);

            // game id that belongs to the client code
            String gameId = "0";
            if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode) || "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) {
                gameId = "123";
            } else if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) {
                gameId = "124";
            } else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) {
                gameId = "125";
            }else if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) {
                gameId = "135";
            } else if ("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().clientCode)) {
                gameId = "129";
            }
            if (standaloneLocationMap == null && !AppHelper.getInstance().isInGame()) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put("gameId", gameId);
                AppDataContainer.getInstance().setStandaloneLocationMap(map1);
            }

            standaloneLocationMap = AppDataContainer.getInstance().getStandaloneLocationMap();
            // a screen's request (its "Location", e.g. add cash) goes to checkLocationWithServer,
            // whose answer opens that screen; sendGpsDetails is used only when a game is not both
            // started and running. During play, checkLocationWithServer is used.
            HashMap<String, String> asked = AppDataContainer.getInstance().getLaunchParams();
            // Saves the game session only when no "Location" launch param was requested, a map
            // exists, and a game is not both running and started. Example: client FAPS, no params,
            // idle, so gameId "124" is parsed and saved. In a game with no map, the map stays null
            // and the server check runs.
            if ((asked == null || asked.get("Location") == null) && standaloneLocationMap != null && (!AppDataContainer.getInstance().getGameSession().isGameRunning() || !AppDataContainer.getInstance().getGameSession().isGameStarted())) {

                if (AppDataContainer.getInstance().getCurrentDialog() != null &&
                        AppDataContainer.getInstance().getCurrentDialog().isShowing()) {
                    AppHelper.getInstance().logDebug("casey", "loading...." + value + "....standaloneLocationMap" + standaloneLocationMap.size());
                }
                AppHelper.getInstance().logDebug("riley", "checkfor sendGpsApiCall where value if:::" + value + "....standaloneLocationMap" + standaloneLocationMap.size());
                String gameIdFromMap = standaloneLocationMap.get("gameId");
                String pfClientString = AppDataContainer.getInstance().getAppConfig().clientCode;
                LocationData standaloneLocationData = AppDataContainer.getInstance().getLocationData();
                if (standaloneLocationData == null) {
                    standaloneLocationData = new LocationData();
                }
                if (standaloneLocationData.getState() == null || "null".equalsIgnoreCase(standaloneLocationData.getState()) || "NA".equalsIgnoreCase(standaloneLocationData.getState()) || "".equalsIgnoreCase(standaloneLocationData.getState())) {
                    standaloneLocationData.setState("null");
                }

                // The variable named latitude carries the state, and the coordinates and source
                // follow it. Integer.parseInt throws on a non-numeric id, which the outer catch
                // swallows.
                String latitude = standaloneLocationData.getState();
                String gplatitude = standaloneLocationData.getLatitude();
                String gpsloaction = standaloneLocationData.getLongitude();
                String gpsSource = standaloneLocationData.getSource();
                LoginPresenterImpl.getInstance().saveGameSession(Integer.parseInt(gameIdFromMap), latitude,false,pfClientString, gplatitude, gpsloaction, gpsSource);
            } else {
                // Uses contextRef, the stored source and the launch params, so initLocationTracker
                // must have run first.
                LocationTracker.getInstance().checkLocationWithServer(contextRef.get(), fromSource, AppDataContainer.getInstance().getLaunchParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks permissionRequested and stores the context for the location flow, then launches the
     * permission activity with the source and screen name as extras. The context comes from
     * contextRef, so it must still be alive.
     */
    public void openPermissionScreen() {
        try {
            permissionRequested = true;
            AppDataContainer.getInstance().setLocationContext(contextRef.get());
            Intent intent = new Intent(contextRef.get(), PermissionActivity.class);
            intent.putExtra("from", fromSource);
            intent.putExtra("fromScreen", fromScreen);
            contextRef.get().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the location flow only when context is non-null, ordervalue is not 1 and the
     * game-pass flag is "N". Otherwise it sets the flow flag to "true" and opens the selected
     * screen with the bundle. For example, ordervalue 1 always opens the screen, whatever the
     * flag.
     */
    public void openSelectedApp2(Context context, int ordervalue, HashMap<String, String> bundle) {
        AppHelper.getInstance().logDebug(logTag, "context in openSelectedApp method" + context+"....ordervalue"+ordervalue+"....fromScreen" + fromScreen);
        AppHelper.getInstance().logDebug("LOC_CHECK", "openSelectedApp():" + bundle+"....isFromGSV..."+CommunicationHandler.getInstance().gamePassFlag);
        try {
            if (context != null && ordervalue != 1 && "N".equalsIgnoreCase(CommunicationHandler.getInstance().gamePassFlag)) {
                AppDataContainer.getInstance().closeLocationFlow();
            } else {
                AppDataContainer.getInstance().setLocationFlowFlag("true");
                CommunicationHandler.getInstance().openSelectedScreenOnAction(context, bundle,"fromLocationTracker");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The server accepted the player's location: the pending fetch is done. */
    public void onLocationAllowed() {
        locationFetched = true;
        locationPending = false;
    }

    /** The player's location is refused: the location-denied dialog is shown, once. */
    public void showLocationDenied() {
        // Unlike most methods here, this one checks contextRef for null. A new dialog is handed to
        // the container only when none is stored or the stored one is not showing, so a visible
        // dialog is not replaced.
        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null && (AppDataContainer.getInstance().getLocationDenyDialog() == null || !AppDataContainer.getInstance().getLocationDenyDialog().isShowing())) {
            AppDataContainer.getInstance().setLocationDenyDialog(new com.games.dialogs.LocationDenyDialog(context));
        }
    }

    /**
     * Disconnects but leaves the connection in the container. Callers that need a fresh binding
     * set it to null themselves, as the offline paths do.
     */
    public void stopLocationFetch() {
        try {
            if(null != AppDataContainer.getInstance().locationServiceConnection){
                AppDataContainer.getInstance().locationServiceConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
