/*
 * Wraps Android runtime-permission checks, requests and explanation dialogs behind one lazily
 * created shared instance. Construction fills messageMap from lobby strings, keyed by request code
 * joined with the rationale flag. showPermissionDialog reads that map to pick a dialog's text,
 * while requestPermissions and isPermissionGranted call the AndroidX compat helpers directly.
 */
package com.pelnetec.Permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.dialog.RequestCalendarPermissionDialog;
import com.pelnetec.lobby.uidialogs.PermissionRequestDialog;

import java.util.HashMap;

public class RuntimePermissionUtils {

    private static RuntimePermissionUtils instance = null;
    /**
     * Keys are the decimal request code followed by "true" or "false", so code 2021 with rationale
     * becomes "2021true"; values are texts handed to PermissionRequestDialog.
     */
    HashMap<String, String> messageMap = new HashMap<>();

    /**
     * The first null test skips locking once the instance exists; the second, under the class
     * lock, stops two threads that both saw null from each building one.
     */
    public static RuntimePermissionUtils getInstance() {
        if (instance == null) {
            synchronized (RuntimePermissionUtils.class) {
                instance = instance != null ? instance : new RuntimePermissionUtils();
            }
        }
        return instance;
    }

    /**
     * Messages are copied from StringManager's lobby data at this moment, so the map holds
     * whatever that data contains when the first instance is built.
     */
    public RuntimePermissionUtils() {
        populateMessageMap();
    }

    /**
     * Request for the specified permissions for the specified codes.
     * The context must be an Activity.
     */
    public void requestPermissions(String[] permissions, int requestCode, Context context) {
        try {
            // A context that is not an Activity throws ClassCastException here, which the catch
            // prints and swallows, so no request is made.
            Activity activity = (Activity) context;
            // Null or empty arrays are skipped; otherwise the outcome reaches the activity's
            // permission-result callback with this requestCode.
            if (permissions != null && permissions.length > 0) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void populateMessageMap(){

        // Both rationale states of code 2021 share the calendar-access text, so the flag changes
        // the key but not the message.
        messageMap.put(String.valueOf(2021) + String.valueOf(false),
                StringManager.getInstance().getLobbyData().get(LobbyStrings.RUNTIME_PERMISSION_CALENDAR_ACCESS));

        messageMap.put(String.valueOf(2021) + String.valueOf(true),
                StringManager.getInstance().getLobbyData().get(LobbyStrings.RUNTIME_PERMISSION_CALENDAR_ACCESS));

    }
    /**
     * Check if the permission is already granted.
     * Can use either from activity or from fragment
     * Fragment to user getActivity() as the context
     */
    public boolean isPermissionGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Show a simple dialog for user to understand the requesting permission message.
     */
    public void showPermissionDialog(String permission, int requestCode, Context context, boolean showRationale) {

        // Code 2021 always shows a dialog, with or without rationale, using the text chosen by the
        // flag.
        if(requestCode == 2021) {
            String rationaleMsg = messageMap.get(String.valueOf(requestCode) + String.valueOf(showRationale));
            new PermissionRequestDialog(context, permission, requestCode, showRationale, rationaleMsg).show();
        } else if(requestCode == 2022){
            // Code 2022 ignores permission and showRationale and looks the text up afresh instead
            // of using messageMap.
            String rationaleMsg = StringManager.getInstance().getLobbyData().get(LobbyStrings.RUNTIME_PERMISSION_CALENDAR_ACCESS);
            new RequestCalendarPermissionDialog(context, 2022, rationaleMsg).show();
        } else {
            // Other codes show nothing unless rationale is wanted; since the map holds only 2021
            // keys, a code such as 100 builds "100true", finds no entry and gives the dialog a
            // null message.
            if(showRationale) {
                String rationaleMsg = messageMap.get(String.valueOf(requestCode) + String.valueOf(showRationale));
                new PermissionRequestDialog(context, permission, requestCode, showRationale, rationaleMsg).show();
            }
        }

    }

}
