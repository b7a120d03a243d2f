/*
 * Wires the games platform together at startup and then tracks the app's activities. The host
 * constructs it with a context, which is kept in static fields and handed to AppDataContainer. The
 * host must then call initialize, which builds the BuildModel, installs CommunicationHandler and
 * other helpers as the container's handlers and registers CleverTap callbacks. When the
 * application context is an Application, initialize also registers this object for activity
 * lifecycle callbacks. From then on, the lifecycle methods keep the current activity in this
 * object and in the container, force the English locale, and on destroy dismiss open dialogs and
 * drop references to the destroyed activity.
 */
package com.example.games;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a23.clevertap.util.CTUtil;
import com.a23.common.AppState;
import com.app.games.communication.BuildModel;
import com.example.games.Utils.AppsFlyerHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.mixpanel.MixPanelHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.FacebookInitializer;
import com.a23.games.mlt_db.MLTDatabase;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * This class is not an Application subclass and only implements the lifecycle callbacks, so host
 * code must call the constructor and then initialize itself.
 */
public class GamesApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the most recently constructed object. It is null until the constructor runs.
     */
    public static GamesApplication instance;
    /**
     * Set by the constructor and read later for the Volley queue, the notification channels,
     * deeplink handling and the AppsFlyer setup.
     */
    public static Context appContext;

    /**
     * The chosen value is passed unchanged to BuildModel.create, kept in buildType and logged by
     * initialize.
     */
    public enum BuildType {
        DEV, DEV2, QA, QA2, DR, PROD;
    }

    /**
     * Set only by initialize, so it is null before that call.
     */
    public BuildType buildType;
    /**
     * Stays null until getRequestQueue first runs, so read the queue through that method rather
     * than this field.
     */
    public RequestQueue requestQueue;
    /**
     * Updated on every activity create and resume. onActivityDestroyed does not clear it, so it
     * can still name a destroyed activity until another one is created or resumed.
     */
    public Activity currentActivity;
    /**
     * initialize sets this to false and mirrors the same value into AppDataContainer.
     */
    public static boolean isFirstLaunch;

    public GamesApplication(Context context) {
        appContext = context;
        // instance is static even though it is written through this. Constructing a second object
        // therefore replaces the one getInstance returns.
        this.instance= this;
        // The container gets this object and the context before initialize runs, so reads from the
        // container work right after construction.
        AppDataContainer.getInstance().setApplication(GamesApplication.this);
        AppDataContainer.getInstance().setContext(context);
    }

    /**
     * Creates nothing, so it returns null if no object has been constructed yet.
     */
    public static synchronized GamesApplication getInstance() {
        return instance;
    }

    /**
     * Gives every request the same tag, "TAG", before queueing it. Any exception is printed and
     * swallowed, including one from a null queue when creation failed, and the request is then not
     * sent.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        try {
            req.setTag("TAG");
            getRequestQueue().add(req);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds the queue on the first call from the static appContext and reuses it afterwards. If
     * building throws, the error is printed and null is returned, and the next call tries again.
     */
    public RequestQueue getRequestQueue() {
        try {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestQueue;
    }
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Reads the channel type from the BuildModel, so initialize must have stored one first. Below
     * Android O (API 26) it only logs and creates no channel.
     */
    public void createNotificationChannel() {
        AppHelper.getInstance().logMessage("Firebase_NOTIF createNotificationChannel:::from Application class");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "";
            String description = appContext.getString(StringResources2.default_channel_description);
            String channel_type = AppDataContainer.getInstance().getBuildModel().channelType;

            // Matching ignores case. For example, "pkaps" passes the PKAPS test and gives
            // "pkaps_lordetia_nCID", and IPAPS shares that same id. A type that matches no branch
            // leaves channelId at its initial value.
            if ("A23APS".equalsIgnoreCase(channel_type))
                channelId = "paps_lordetia_nCID";
            else if ("HPS".equalsIgnoreCase(channel_type))
                channelId = "phps_lordetia_nCID";
            else if ("FAPS".equalsIgnoreCase(channel_type))
                channelId = "faps_lordetia_nCID";
            else if ("GAPS".equalsIgnoreCase(channel_type))
                channelId = "gaps_lordetia_nCID";
            else if ("GFPS".equalsIgnoreCase(channel_type))
                channelId ="gfps_lordetia_nCID";
            else if("PKAPS".equalsIgnoreCase(channel_type) || "IPAPS".equalsIgnoreCase(channel_type)){
                channelId = "pkaps_lordetia_nCID";
            }
            else if ("LAPS".equalsIgnoreCase(channel_type))
                channelId = "laps_lordetia_nCID";
            else if ("APS".equalsIgnoreCase(channel_type))
                channelId = "default_lordetia_nCID";
            else if ("OEMAPS1".equalsIgnoreCase(channel_type))
                channelId = "oemaps1_lordetia_nCID";
            AppHelper.getInstance().logDebug("Gamehub createNotificationChannel:::","channel ID "+channelId);
            // The per-build channel uses default importance. The Marketing channel is created on
            // every call, with maximum importance and the marketing.mp3 sound, whatever the
            // channel type.
            CleverTapAPI.createNotificationChannel(appContext, channelId, "gamehub", description, NotificationManager.IMPORTANCE_DEFAULT, true);
            CleverTapAPI.createNotificationChannel(appContext, "Marketing", "Marketing", description, NotificationManager.IMPORTANCE_MAX, true, "marketing.mp3");
        }

    }

    /**
     * Call once after construction, on a thread with a Looper. The delayed launch event below uses
     * new Handler(), which binds to the calling thread's looper and throws where there is none.
     */
    public void initialize(BuildType buildType, String channelType, String versionName, String applicationID, boolean isDebug, String movingPJudisURL, String classicPJudisURL, String[] tableIds) {
        this.buildType = buildType;
        AppHelper.getInstance().logDebug("A23GamesApplication", "buildType:" + buildType.toString());
        AppHelper.getInstance().logDebug("A23GamesApplication", "channelType:" + channelType);
        AppHelper.getInstance().logDebug("A23GamesApplication", "versionName:" + versionName);
        AppHelper.getInstance().logDebug("A23GamesApplication", "applicationID:" + applicationID);

        // Storing this BuildModel in the container is what lets createNotificationChannel run
        // later, since that method reads channelType from it.
        BuildModel buildModel = BuildModel.Companion.create(buildType, channelType, versionName, applicationID, isDebug, movingPJudisURL, classicPJudisURL, tableIds);
        AppDataContainer.getInstance().setBuildModel(buildModel);
        // the player menu's quick-access items go where its rows go
        AppDataContainer.getInstance().setRedirectionHandler(CommunicationHandler.getInstance());
        // a preference changed for the player (the apps-sampling consent): the screen's preferences are read again
        AppDataContainer.getInstance().setPreferencesManager(screen -> com.a23.games.userpreferences.presenters.UserPreferencesPresenter.getInstance().fetchPreferences(PreferenceHelper.getInstance().getToken()));
        // The platform's hub joins: the menu's navigation, its upgrade check, the feature config and the tracker.
        AppDataContainer.getInstance().setNavigationHandler(CommunicationHandler.getInstance());
        // The same CommunicationHandler singleton serves as redirection handler, navigation
        // handler, navigator and event listener. The CleverTap callbacks below reach it through
        // getEventListener.
        AppDataContainer.getInstance().setNavigator(CommunicationHandler.getInstance());
        AppDataContainer.getInstance().setEventListener(CommunicationHandler.getInstance());
        // The upgrade listener and feature config are created new on each initialize call, while
        // the other handlers are shared singletons.
        AppDataContainer.getInstance().setUpgradeManager(new com.a23.games.upgrade.PF_UpgradeAppListener());
        AppDataContainer.getInstance().setFeatureConfig(new com.a23.games.common.PlatformFeatureConfig());
        AppDataContainer.getInstance().setTracker(AppsFlyerHelper.getInstance());
        // The platform's analytics: the API-fail social event on CleverTap, the missions' events on Plotline.
        AppDataContainer.getInstance().setAnalytics(CleverTapEvents.getInstance());
        AppDataContainer.getInstance().setEventTracker(com.a23.games.analytics.plotline.PlotlineEventTracker.getInstance());


        // The language code comes from the BuildModel's channel type and the region code from its
        // build type.
        AppState.INSTANCE.setLanguageCode(buildModel.channelType);
        AppState.INSTANCE.setRegionCode(buildModel.buildType);


        AppHelper.getInstance().logDebug("A23GamesApplication", "buildModel:" + buildModel.toString());
        // These callbacks connect the CleverTap module to this app. String events go to the event
        // listener, object events are treated as deeplinks, and a pause recreates the notification
        // channels.
        CTUtil.INSTANCE.initCallbacks(new com.a23.clevertap.util.CleverTapEvents() {
            @Override
            public void recordStringEvent(@Nullable HashMap<String, String> values) {
                AppDataContainer.getInstance().getEventListener().recordEvent(values);
            }

            @Override
            public void onStart() {
                // CommunicationHandler is told that CleverTap is ready only when user data is
                // already in the container.
                if (AppDataContainer.getInstance().getUserData() != null) {
                    CommunicationHandler.getInstance().onCleverTapInitialized();
                }
            }

            @Override
            public void recordObjectEvent(@Nullable HashMap<String, Object> values) {
                AppHelper.getInstance().logMessage("notification::" + values);
                if (values != null) {
                    // Only String values are copied. For example, {screen=home, n=3} becomes
                    // {screen=home}, because 3 is an Integer and is dropped.
                    HashMap<String, String> deeplinkMap = new HashMap<>();
                    for (Map.Entry<String, Object> keyValues : values.entrySet()) {
                        AppHelper.getInstance().logDebug("A23GamesApplication", "printDeeplinkMap:keyValues:key:" + keyValues.getKey() + " ,value:" + keyValues.getValue());
                        if (keyValues.getValue() instanceof String) {
                            deeplinkMap.put(keyValues.getKey(), (String) keyValues.getValue());
                        }
                    }
                    // With no event listener, the deeplink map is neither stored in the container
                    // nor handled.
                    if (AppDataContainer.getInstance().getEventListener() != null) {
                        AppDataContainer.getInstance().setDeeplinkMap(deeplinkMap);
                        AppDataContainer.getInstance().getEventListener().setDeeplinkData(deeplinkMap);
                        AppDataContainer.getInstance().getEventListener().handleDeeplink(appContext, deeplinkMap);
                    }
                }
            }

            @Override
            public void handleExtras(@Nullable Bundle extras) {
            }

            @Override
            public void onResume() {
                AppHelper.getInstance().logDebug("CleverTapInboxChangeListener", "initialization done");
            }

            @Override
            public void onPause() {
                // Each CleverTap pause recreates both notification channels.
                createNotificationChannel();
            }
        });


        Application application;
        // The test and the cast are both on the application context.
        if (appContext.getApplicationContext() instanceof Application) {
            application = ((Application) appContext.getApplicationContext());
            application.registerActivityLifecycleCallbacks(this);
        }
        // Clearing the screen name and starting AppsFlyer each run on their own new single-thread
        // executor. Both may finish after initialize returns, and in either order.
        Executors.newSingleThreadExecutor().execute(() -> {
            clearSessionPreference();
        });
        isFirstLaunch = false;

        AppDataContainer.getInstance().setFirstLaunch(false);
        Executors.newSingleThreadExecutor().execute(() -> initUtils());
        // The last-launch event is sent 1500 ms after initialize, on the calling thread's looper.
        int time_delay = 1500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CleverTapEvents.getInstance().sendLastLaunchEvent();
            }
        }, time_delay);
        MixPanelHelper.getInstance().getMixpanelApi();
        // The database is opened with the application context rather than the stored context.
        AppDataContainer.getInstance().setMltDatabase(MLTDatabase.Companion.getDatabase(appContext.getApplicationContext()));
    }

    /**
     * Overwrites the saved screen name with an empty string. initialize runs this off the calling
     * thread.
     */
    public static void clearSessionPreference(){
        PreferenceHelper.getInstance().saveScreenName("");
    }
    /**
     * Reads the static appContext, so it only works after the constructor has run.
     */
    public static void initUtils() {
        AppsFlyerHelper.getInstance().initAppsFlyer(appContext);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Both this field and the container are updated, so either one reports the newest
        // activity.
        currentActivity = activity;
        AppDataContainer.getInstance().setCurrentActivity(activity);
        AppHelper.getInstance().setEnglishLocale(activity);
        // The Facebook SDK is initialized only when the created activity is a FacebookActivity,
        // not at startup.
        if(activity instanceof FacebookActivity) {
            // Initialize the FB SDK
            FacebookInitializer.INSTANCE.initFacebookSdk(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        AppHelper.getInstance().setEnglishLocale(activity);
        AppDataContainer.getInstance().setCurrentActivity(activity);
        // The flag is true only while a PlayCoreDialogWrapperActivity is the resumed activity. The
        // next resume of any other activity clears it.
        AppDataContainer.getInstance().setPlayCoreDialogVisible(activity instanceof PlayCoreDialogWrapperActivity);
        AppDataContainer.getInstance().refreshActivityState();
        try{
            // The location fetch starts only when the login activity resumes after a permission
            // request and no fetch is pending. Any exception is printed and ignored.
            if((currentActivity instanceof A23GamesLoginActivity) && LocationTracker.getInstance().permissionRequested && !LocationTracker.getInstance().locationPending){
                LocationTracker.getInstance().startLocationFetch();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // On start only the locale is set, and no activity tracking happens here.
        AppHelper.getInstance().setEnglishLocale(activity);
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    /**
     * Dismisses whichever of the container's dialogs are showing. The common and info dialogs are
     * also set to null, while the progress, error and alert dialogs stay in the container after
     * dismissal.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                AppDataContainer.getInstance().getProgressDialog().dismiss();
            }
            if (AppDataContainer.getInstance().getCommonDialog() != null && AppDataContainer.getInstance().getCommonDialog().isShowing()) {
                AppDataContainer.getInstance().getCommonDialog().dismiss();
                AppDataContainer.getInstance().setCommonDialog(null);
            }
            if (AppDataContainer.getInstance().getInfoDialog() != null && AppDataContainer.getInstance().getInfoDialog().isShowing()) {
                AppDataContainer.getInstance().getInfoDialog().dismiss();
                AppDataContainer.getInstance().setInfoDialog(null);
            }

            if (AppDataContainer.getInstance().getErrorDialog() != null && AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                AppDataContainer.getInstance().getErrorDialog().dismiss();
            }

            if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing()) {
                AppDataContainer.getInstance().getAlertDialog().dismiss();
            }


            // CommunicationHandler drops its activity only when that activity is the one being
            // destroyed.
            if (CommunicationHandler.getInstance() != null && CommunicationHandler.getInstance().getActivity() == activity) {
                CommunicationHandler.getInstance().setActivity(null);
            }

            // A pending location request is cancelled and removed only when its activity reference
            // still holds this exact activity. An MLT entry is then logged under the userLogin
            // journey, with from=onActivityDestroyed and the activity's simple class name.
            if(AppDataContainer.getInstance().locationRequest != null && AppDataContainer.getInstance().locationRequest.getActivityRef().get()  != null && AppDataContainer.getInstance().locationRequest.getActivityRef().get()  == activity){
                AppDataContainer.getInstance().locationRequest.cancel();
                AppDataContainer.getInstance().locationRequest = null;
                try {
                    HashMap<String, String> confData = new HashMap<>();
                    confData.put("from","onActivityDestroyed");
                    confData.put("className", ""+activity.getClass().getSimpleName());
                    JSONObject json= new JSONObject(confData);
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "fetchLocation_exitProcess", "userLogin");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so the container's activity state is refreshed even when a
        // dismissal or cancel throws.
        AppDataContainer.getInstance().refreshActivityState();
    }
}
