/*
 * Stand-in for Firebase Performance's Trace (no registry serves it here): times the span between
 * start() and stop() and writes it to the log.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = System.currentTimeMillis();
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.d("FirebasePerformance", "trace " + name + " took " + (System.currentTimeMillis() - startedAt) + " ms");
        }
    }
}
