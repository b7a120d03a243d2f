/*
 * Keeps the notification-permission flow's state in one lazily created shared instance whose
 * fields are public and mutable, so every caller sees the same values. Callers learn the status
 * from getPushPermissionStatus, either directly or through loadPushNotificationsFragment, which
 * answers a callback when permission is granted. When permission is missing, PermissionActivity is
 * started with extras naming where the request came from; when it is already held,
 * openNotificationActivity2 goes straight to updateFromPushPermission2. That last step sends
 * analytics, tells the push-permission listener on acceptance and, for login screens, passes
 * pendingData to CommunicationHandler.onLoginSuccess, so setPendingData needs to run before it.
 */
package com.a23.games.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.example.games.GamesApplication;
import com.a23.games.activity.PermissionActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.rensalia.models.ResultCallback;

import java.util.HashMap;

public class NotificationUtils {

    public static NotificationUtils instance = null;
    /**
     * Set only through setNewLaunch and read back by isNewLaunch2.
     */
    public boolean newLaunch = false;
    /**
     * True when the last screen passed to openNotificationActivity2 was one of its login or
     * lobby-start names.
     */
    public boolean shownInLogin = false;
    public String fromScreen;
    /**
     * Handed to onLoginSuccess after a login-screen permission result; stays null until
     * setPendingData is called.
     */
    public HashMap<String,String> pendingData;
    public String logTag="NotificationUtils";

    /**
     * Creates the instance on the first call only; the second null check inside the lock keeps two
     * threads that both saw null from each building one.
     */
    public static NotificationUtils getInstance() {
        if(instance == null) {
            synchronized (NotificationUtils.class) {
                if(instance == null)
                    instance = new NotificationUtils();
            }
        }

        return instance;
    }


    // Reports "true" to the callback when push permission is granted, otherwise opens the permission screen
    public void loadPushNotificationsFragment(Context context, ResultCallback callback, String screenType, String packageName) {
        try {
            // Only "Allow", compared ignoring case, counts as granted; "DontAllow" leads to the
            // permission screen instead.
            String status = getPushPermissionStatus();
            if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("Allow")) {
                AppHelper.getInstance().logDebug("loadPushNotificationsFragment", status);
                callback.onSuccess("true");
            } else {
                AppHelper.getInstance().logDebug("loadPushNotificationsFragment",
                        "Don't Allow dialog.." + context + "context...." + packageName + "..." + screenType);
                Intent intent = new Intent(context, PermissionActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("fromScreen", "Notification");
                // Marks the request as user-triggered, unlike openNotificationActivity2, which
                // passes its screen name in this extra.
                intent.putExtra("fromScreenType", "userAction");
                intent.putExtra("ScreenType", screenType);
                intent.putExtra("packageName", packageName);
                AppDataContainer.getInstance().onPushPermissionDialogRequested(context);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isNewLaunch2() {
        AppHelper.getInstance().logDebug(logTag,"isNewLaunch():"+newLaunch);
        return newLaunch;

    }


    // get push permission status

    public String getPushPermissionStatus(){
        // Starts as granted because notifications need no runtime permission below API 33; on SDK
        // 31 this returns "Allow", while on SDK 34 with the permission refused it returns
        // "DontAllow".
        boolean isPushPermissionGranted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the application context, so the check needs no context from the caller.
            if (ContextCompat.checkSelfPermission(GamesApplication.appContext,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                isPushPermissionGranted = false;

            }
        }
        AppHelper.getInstance().logDebug(logTag,Build.VERSION.SDK_INT+" , isPushPermissionGranted():"+isPushPermissionGranted);
        if(isPushPermissionGranted)
            return "Allow";
        else
            return "DontAllow";
    }

    public boolean isShownInLogin() {
        AppHelper.getInstance().logDebug(logTag,"shownInLogin():"+shownInLogin);
        return shownInLogin;
    }


    public void openNotificationActivity2(Context mContext, String screenName) {

        AppHelper.getInstance().logDebug(logTag,"openNotificationActivity() fromScreen:"+screenName+" , this.fromScreen:"+fromScreen+",shownInLogin:"+shownInLogin);
        // Any other name, including null, sets false; "LobbyOnCreate" sets true here but is not a
        // login name in updateFromPushPermission2, so it never triggers onLoginSuccess.
        if("PlLogin".equalsIgnoreCase(screenName) ||
                "PlLogin_else".equalsIgnoreCase(screenName)
                || "standAloneLogin".equalsIgnoreCase(screenName)
                || "LobbyOnCreate".equalsIgnoreCase(screenName)
        )
            setShownInLogin(true);
        else
            setShownInLogin(false);

        this.fromScreen = screenName;

        AppHelper.getInstance().logDebug(logTag,"openNotificationActivity() fromScreen:"+screenName+" , this.fromScreen:"+fromScreen+",shownInLogin:"+shownInLogin);
        // -1 is PackageManager.PERMISSION_DENIED; a granted permission skips the activity and
        // reports acceptance at once, so login continuation still runs.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) == -1) {
                   // Permission is not granted
            AppDataContainer.getInstance().onNotificationPermissionRequested(mContext);
                        Intent intent = new Intent(mContext, PermissionActivity.class);

                        intent.putExtra("from", 1);
                        intent.putExtra("fromScreen", "Notification");
                        intent.putExtra("fromScreenType", screenName);
                        mContext.startActivity(intent);

        } else {
            // Permission is already granted
                    updateFromPushPermission2(true, screenName);
            }
    }


    public void setPendingData(HashMap<String, String> pendingData) {
        this.pendingData = pendingData;
    }

    public void setNewLaunch(boolean isNew) {
        this.newLaunch = isNew;
    }

    public void setShownInLogin(boolean shownInLogin) {
        this.shownInLogin = shownInLogin;
    }


    public void showPushPermissionInSettings2(Activity context) {

        // Does nothing when the permission is already granted; otherwise opens the system
        // notification settings page for this app's package.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == -1) {
            AppHelper.getInstance().logDebug(logTag,"showPushPermissionInSettings()");

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

            // This flag starts the activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


    }


    /**
     * Records a permission result in order: analytics first, then the granted listener, then login
     * continuation, then the launch-journey log.
     */
    public void updateFromPushPermission2(boolean isAccepted, String screenName) {
        AppHelper.getInstance().logDebug(logTag,"updateFromPushPermission(accepted): "+isAccepted+", fromScreen:"+screenName+" ,shownInLogin():"+shownInLogin+"...topactivity.."+AppDataContainer.getInstance().getTopActivity());
        CleverTapEvents.getInstance().sendNotificationPermissionEvent(isAccepted);
        CleverTapEvents.getInstance().sendPermissionClickEvent("pf_c_notification_permission_click", isAccepted);
        if(isAccepted) {
            // The container must return a non-null listener here whenever isAccepted is true.
            AppDataContainer.getInstance().getPushPermissionListener().onPushPermissionGranted();
        }
        if("PlLogin".equalsIgnoreCase(screenName) || "PlLogin_else".equalsIgnoreCase(screenName)|| "standAloneLogin".equalsIgnoreCase(screenName)) {
            // Runs whether or not permission was accepted, passing pendingData as it stands,
            // possibly null.
            CommunicationHandler.getInstance().onLoginSuccess(pendingData);
        }

        // Failures in launch-journey logging are printed and ignored; analytics and login
        // continuation above have already run.
        try{
            long timeStamp = System.currentTimeMillis();

            if (isAccepted){
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("NotificationPermissionAllowed", timeStamp);
            }else {
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("NotificationPermissionDenied", timeStamp);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
