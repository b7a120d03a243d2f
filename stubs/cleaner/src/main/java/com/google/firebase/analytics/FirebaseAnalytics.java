/*
 * Stand-in for Firebase Analytics (no registry serves it here): only the members the cleaner
 * screens and the platform's CommunicationHandler call. Events are kept in memory and written to the log; nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Names of the events logged so far in this process, oldest first. */
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    private String appInstanceId;

    /** This app instance's id, made on first request and the same for the rest of the process. */
    public synchronized com.google.android.gms.tasks.Task<String> getAppInstanceId() {
        if (appInstanceId == null) {
            appInstanceId = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        return com.google.android.gms.tasks.Tasks.forResult(appInstanceId);
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
        Log.d("FirebaseAnalytics", "event " + name);
    }

    /** User properties set so far in this process (name -> value). */
    public final java.util.Map<String, String> userProperties = new java.util.HashMap<>();

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            userProperties.put(name, value);
        }
    }
}
