/*
 * Wraps Android runtime-permission calls and shows a follow-up dialog when a permission is
 * refused. A shared instance requests permissions for an Activity and checks grants.
 * handlePermissionDenied picks the dialog by request code: the five listed codes show a message
 * alert only when flag is true, and any other code passes a LocationPermissionDialog to
 * AppDataContainer.
 */
package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.games.R;
import com.games.dialogs.LocationPermissionDialog;
import com.games.dialogs.MessageDialog;

public class RunTimePermissionUtils {

    /**
     * Filled on the first getInstance call and reused afterwards.
     */
    public static RunTimePermissionUtils instance;

    public RunTimePermissionUtils() {

    }

    /**
     * Skips the lock once the instance exists, and re-checks under the class lock before creating
     * one.
     */
    public static RunTimePermissionUtils getInstance() {
        if (instance == null) {
            synchronized (RunTimePermissionUtils.class) {
                instance = instance == null ? new RunTimePermissionUtils() : instance;
            }
        }
        return instance;
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException. Android reports the
     * user's answer to that Activity's onRequestPermissionsResult with the same requestCode.
     */
    public void requestPermissions(String[] requestedPermissions, int requestCode, Context context) {
        ActivityCompat.requestPermissions((Activity) context, requestedPermissions, requestCode);
    }

    public void requestPermission(String requestedPermission, int requestCode, Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{requestedPermission}, requestCode);
    }

    /**
     * Returns true only for PERMISSION_GRANTED, and false when the permission is denied.
     */
    public boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Example: code 200 with flag true shows the camera alert, and with flag false it returns
     * without a dialog. An unlisted code such as 5 shows the location dialog whatever the flag is.
     */
    public void handlePermissionDenied(String permission, int requestCode, Context context, boolean flag, String source) {
        try {
            if (requestCode == 111) {
                if (!flag) return;
                showPermissionAlert(context, context.getResources().getString(R.string.pf_contact_access),
                        AppHelper.getInstance().rebrandText("Please enable ‘Contacts’ permission under Northwind Play settings on your device for Refer and Earn."),
                        context.getResources().getString(R.string.allow_tv));
            } else if (requestCode == 200) {
                if (!flag) return;
                showPermissionAlert(context, context.getResources().getString(R.string.pf_CAMERA_access),
                        AppHelper.getInstance().rebrandText("Please enable ’Camera’ permission under Northwind Play settings on your device."),
                        context.getResources().getString(R.string.allow_tv));
            } else if (requestCode == 2011) {
                if (!flag) return;
                showPermissionAlert(context, context.getResources().getString(R.string.pf_STORAGE_access),
                        AppHelper.getInstance().rebrandText("Northwind Play requires ‘Storage’ permission to upload documents"),
                        context.getResources().getString(R.string.allow_tv));
            } else if (requestCode == 2001) {
                if (!flag) return;
                showPermissionAlert(context, context.getResources().getString(R.string.pf_STORAGE_access),
                        AppHelper.getInstance().rebrandText("Northwind Play requires ‘Storage’ permission to upload documents"),
                        context.getResources().getString(R.string.allow_tv));
            } else if (requestCode == 2022) {
                if (!flag) return;
                AppHelper.getInstance().logDebug("Lobby Permissions::", flag + "");
                showPermissionAlert(context, context.getResources().getString(R.string.pf_CALENDER_access),
                        AppHelper.getInstance().rebrandText("You might miss out on special tourneys and events. You can always allow the calendar access permission from settings > Apps > Manage App Permissions."),
                        context.getResources().getString(R.string.allow_tv));
            } else {
                if (AppDataContainer.getInstance() != null) {
                    AppDataContainer.getInstance().showPermissionDialog(new LocationPermissionDialog(context,permission,requestCode,flag,source,AppDataContainer.getInstance().getDialogListener()));
                }
            }
        } catch (Exception e) {
            // Any exception is caught and only printed, so the caller sees no failure and no
            // dialog may appear.
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing if AppDataContainer.getInstance() is null.
     */
    private void showPermissionAlert(Context context, String title, String mesage, String allow) {
        if (AppDataContainer.getInstance() != null) {
            AppDataContainer.getInstance().showAlertDialog(new MessageDialog(context, title, mesage, allow));
        }
    }
}
