/*
 * Splash lifecycle callbacks that prepare the app session and drive login gating. Pausing the
 * splash stores it, opens the play socket once per callbacks object and restarts the launch timing
 * logs. Starting it again clears splash references, the progress dialog and the traffic logger.
 * The version-check hook (requestPermission) and the splash context hook set LoginUtil's
 * versionCheckDone and splashCompleted. The finish hook resets versionCheckHandled so the next
 * check can launch login again.
 */
package com.a23.rummy.callbacks;

import air.com.ace2three.mobile.cash.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.PlaySocketManager;
import com.a23.rummy.RummyApplication;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.listeners.SplashCallbacks;

public class SplashCallbacksImpl implements SplashCallbacks {

    /**
     * Kept per instance, so the socket is started once for each callbacks object.
     */
    public boolean splashInitialized = false;

    @Override
    public void onSplashCreated(Activity activity) {
//nothing to do here
    }

    @Override
    public void onSplashStarted(Activity activity) {

        // The current and launch activity are cleared only when they are a SplashActivity, so
        // references to other screens survive.
        try {
            if (AppDataContainer.getInstance().getProgressDialog() != null &&
                    AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                AppDataContainer.getInstance().getProgressDialog().dismiss();
            }
            RummyApplication.setSplashActivityRef(null);
            if (AppDataContainer.getInstance().getCurrentActivity() instanceof SplashActivity) {
                AppDataContainer.getInstance().setCurrentActivity(null);
            }
            if (AppDataContainer.getInstance().getLaunchActivity() instanceof SplashActivity) {
                AppDataContainer.getInstance().setLaunchActivity(null);
            }
            if (AppDataContainer.getInstance().trafficLogger != null) {
                AppDataContainer.getInstance().trafficLogger.reset();
                AppDataContainer.getInstance().trafficLogger = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSplashResumed(Activity activity) {
        // nothing to do here
    }

    @Override
    public void onSplashPaused(Activity activity) {
        // The cast requires a SplashActivity; the reference is cleared again on start and on
        // destroy.
        RummyApplication.setSplashActivityRef((SplashActivity) activity);

        if (!splashInitialized) {
            startSocketConnection();
            splashInitialized = true;
        }
        // The app start time is stamped on every pause, not just the first.
        AppDataContainer.getInstance().setAppStartTime(System.currentTimeMillis());
        if (activity != null) {
            AppDataContainer.getInstance().setCurrentActivity((FragmentActivity) activity);
        }
        try {
            // Event and timing logs are emptied first, then both launch journey entries get the
            // same start time.
            AppDataContainer.getInstance().getEventLogs().clear();
            AppDataContainer.getInstance().getTimingLogs().clear();
            long startTime = System.currentTimeMillis();
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("AppstartTime", startTime);
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("socketConnectionTime", startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashStopped(Activity activity) {

    }

    @Override
    public void onSplashDestroyed(Activity activity) {
        RummyApplication.setSplashActivityRef(null);
    }
    @Override
    public void onGpsBlockedChanged(boolean blocked) {
        LoginUtil.gpsBlocked=blocked;
    }


    @Override
    public int getPlayerCount() {
        return R.raw.sa_splash_tablet;
    }

    @Override
    public void handleIntent(Activity activity, Intent data) {
        //nothing to do here
    }

    @Override
    public int getRequestCode() {
        return R.raw.sa_splash_mobile;
    }

    @Override
    public void requestPermission(Context activity, String showDialog) {
        LoginUtil.versionCheckDone =true;
        CleverTapEvents.getInstance().sendApiCallInitEvent("Rummy_version_check_completed",  PreferenceHelper.getInstance().getUserName(),showDialog);
        // versionCheckDone is set on every call, but login launches only once until
        // onSplashFinished clears versionCheckHandled; a second call before then only sends the
        // CleverTap event.
        if(!LoginUtil.versionCheckHandled) {
            LoginUtil.versionCheckHandled = true;
            LoginUtil.launchLogin(activity);
        }
    }

    @Override
    public void checkPermissions(Context context) {
        // Shows the upgrade dialog with source "Splash" only when upgrade callbacks are
        // registered.
        if (ConfigRummy.getInstance().getUpgradeCallbacks() != null) {
            ConfigRummy.getInstance().getUpgradeCallbacks().showUpgradeDialog("Splash", context);
        }
    }

    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //nothing to do here
    }

    @Override
    public void onSplashStart(Activity activity) {
        activity.finish();
    }

    @Override
    public void onSplashContext(Context context) {
        // splashCompleted must be set before processPendingLogin, because its routing requires it.
        LoginUtil.splashCompleted =true;
        LoginUtil.processPendingLogin(context);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only request code 154 restarts location tracking; failures there are logged and
        // swallowed.
        if (requestCode == 154) {
            try {
                CommunicationHandler.getInstance().startLocationTracking(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleActivityResult(ActivityResult result) {
        CommunicationHandler.getInstance().onActivityResultReceived(result);
    }

    @Override
    public void onSplashFinished() {
        LoginUtil.resetStaticFlags();
    }

    /**
     * The manager is stored only after connect returns, so an exception in construction or in
     * connect leaves the container unchanged; the ConnectionMonitor instance is fetched but not
     * kept.
     */
    public final void startSocketConnection() {
        try {
            PlaySocketManager socketManager =
                    new PlaySocketManager("fromA23Application");
            socketManager.connect();
            AppDataContainer.getInstance().setPlaySocketManager(socketManager);
            ConnectionMonitor.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
