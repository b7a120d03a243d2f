/*
 * Handles push-notification setup: storing and registering a device token, opening the system
 * notification settings, launching a permission-request activity, and keeping the recorded
 * permission state up to date. Permission state goes from NotificationManagerCompat into
 * updatePushPermissionState(), which saves it in PreferenceStore and reports each change both as a
 * user attribute via Plotline.identifyUser() and to BackendApi. Registering a token ends with a
 * permission refresh, so every token registration also re-checks permission.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Activities.PlotlinePushActivity;
import so.plotline.insights.Database.PreferenceStore;
import so.plotline.insights.Listeners.TagListener;
import so.plotline.insights.Network.BackendApi;

public class PlotlinePush {

    public static PlotlinePush instance;

    public static PlotlinePush getInstance() {
        if (instance == null) {
            instance = new PlotlinePush();
        }
        return instance;
    }
    // Get push listener
    public TagListener getPushListenerValue() { return null; }


    // Use this method for setting up the fcm token
    public static void registerFcmToken(Context context, String token) {
        // The token is kept in the shared SDK config before it is sent, so other code can read it
        // from getSdkConfig().
        Plotline.getInstance().getSdkConfig().setFcmToken(token);
        getInstance().sendToken(context, token, "fcm");
    }

    public static void openNotificationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // Both branches use the same settings action; only the extras differ, with the platform's
        // package extra from API 26 and the "app_package"/"app_uid" pair before that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }

    public static void refreshPermissionStatus(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
        updatePushPermissionState(context, isEnabled);

    }

    public static void incrementPushPermissionCount(Context context) {
        try {
            // The count is stored as a string and parsed on each call; with no stored value it
            // starts from "0", so the first call reports and saves 1.
            int pushPermissionCount = Integer.parseInt(PreferenceStore.getString(context, "pushPermissionCount", "0"));
            pushPermissionCount++;
            JSONObject attributes = new JSONObject();
            attributes.put("pushPermissionCount", pushPermissionCount);
            // The attribute is sent before the new count is saved; if sending throws, the catch
            // below skips the save.
            Plotline.identifyUser(attributes);
            PreferenceStore.putString(context, "pushPermissionCount", String.valueOf(pushPermissionCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Force ask for push permission
    public static void requestPushPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PlotlinePushActivity.class);
        Bundle bundle = new Bundle();
        // The flag inside the "bundle" extra tells the launched activity to request permission as
        // soon as it starts.
        bundle.putBoolean("requestPermission", true);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        // Called after starting the activity, so it applies to the launch above.
        activity.overridePendingTransition(0, 0);
    }

    public static void updatePushPermissionState(Context context, boolean isGranted) {
        try {
            String orginal = PreferenceStore.getString(context, "isPushPermissionGranted", "");
            // Only changes are reported: if the stored value already equals isGranted, nothing is
            // written or sent.
            if (Boolean.parseBoolean(orginal) == isGranted) {
                return;
            }
            PreferenceStore.putString(context, "isPushPermissionGranted", String.valueOf(isGranted));
            JSONObject attributes = new JSONObject();
            attributes.put("isPushPermissionGranted", isGranted);
            Plotline.identifyUser(attributes);
            BackendApi.updatePushPermission(isGranted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseCustomData(Bundle extras){
        try {
            String notificationJson = extras.getString("customData");
            // Only checks that the payload parses; the result is discarded. A missing key gives
            // null, which is skipped.
            if (notificationJson == null) {
                return;
            }
            new JSONObject(notificationJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public void sendToken(Context context, String token, String platform) {
        // Registration comes first, then the permission state is refreshed, which reports it only
        // if it differs from the stored value.
        BackendApi.registerPushToken(context, token, platform);
        refreshPermissionStatus(context);
    }
}
