package com.a23.games.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.a23.games.common.AppHelper;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;

/**
 * Asks for a runtime permission and reports the answer: opened for notifications ("fromScreen"
 * Notification, "from" 1) the notification permission (to NotificationUtils), otherwise the
 * location permission (to LocationTracker, which then fetches the location or handles the
 * refusal). A location request also comes with "from" 1 (its request code), so "from" alone
 * does not tell them apart.
 */
public class PermissionActivity extends AppCompatActivity {

    public static final int FROM_NOTIFICATION = 1;
    public static final int REQUEST_CODE = 2301;

    public int from;
    public String fromScreen;
    public String fromScreenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("from", 0);
        fromScreen = getIntent().getStringExtra("fromScreen");
        fromScreenType = getIntent().getStringExtra("fromScreenType");
        String[] permissions = permissionsAsked();
        if (permissions.length == 0 || allGranted(permissions)) {
            report(true);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    /** NotificationUtils opens this screen with fromScreen "Notification"; LocationTracker with its caller's screen. */
    public boolean isNotificationRequest() {
        return from == FROM_NOTIFICATION && "Notification".equalsIgnoreCase(fromScreen);
    }

    public String[] permissionsAsked() {
        if (isNotificationRequest()) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : new String[0];
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public boolean allGranted(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            // Either location permission is enough to fetch a location.
            if (r == PackageManager.PERMISSION_GRANTED && !isNotificationRequest()) {
                granted = true;
                break;
            }
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        report(granted);
    }

    public void report(boolean granted) {
        AppHelper.getInstance().logDebug("PermissionActivity", "from:" + from + " granted:" + granted);
        if (isNotificationRequest()) {
            NotificationUtils.getInstance().updateFromPushPermission2(granted, fromScreenType);
        } else if (granted) {
            LocationTracker.getInstance().startLocationFetch();
        } else {
            // a refused permission is an attempt whose fetch never starts (the fetch's start re-arms the failure's one
            // server check, LocationTracker's onStop): re-armed here, the refusal reaches the check
            com.example.games.GamesApplication.isFirstLaunch = false;
            LocationTracker.getInstance().handleLocationFailure();
        }
        finish();
    }
}
