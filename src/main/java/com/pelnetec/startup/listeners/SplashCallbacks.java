/*
 * Declares the hooks a splash screen receives: its six lifecycle stages, GPS-block changes, intent
 * and activity-result handling, permission requests and results, a start and a context hand-off,
 * and a finish signal, plus getters for a player count and a request code.
 */
package com.pelnetec.startup.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public interface SplashCallbacks {


    void onSplashCreated(Activity activity);

    void onSplashStarted(Activity activity);

    void onSplashResumed(Activity activity);

    void onSplashPaused(Activity activity);

    void onSplashStopped(Activity activity);

    void onSplashDestroyed(Activity activity);

    void onGpsBlockedChanged(boolean gpsBlocked);

    int getPlayerCount();

    void handleIntent(Activity activity, Intent intent);

    int getRequestCode();

    void requestPermission(Context context, String permission);

    void checkPermissions(Context context);

    /**
     * Takes the same values as Android's permission-result callback, with a Context added first.
     */
    void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults);

    void onSplashStart(Activity activity);

    void onSplashContext(Context context);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    /**
     * Receives a single androidx ActivityResult, where onActivityResult receives the request code,
     * result code and Intent separately.
     */
    void handleActivityResult(ActivityResult context);


    void onSplashFinished();

}
