// Stand-in for Firebase Crashlytics (no registry serves it here): keeps the breadcrumb log in memory and writes it to logcat; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    /** Messages logged so far in this process, oldest first. */
    public final List<String> messages = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        synchronized (messages) {
            messages.add(message);
        }
        Log.d("FirebaseCrashlytics", message);
    }
}
