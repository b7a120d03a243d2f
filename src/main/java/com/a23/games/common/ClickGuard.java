package com.a23.games.common;

import android.os.SystemClock;

/**
 * Lets one click through per interval: taps that come sooner after the last accepted one are
 * dropped. The shared guard spans all the listeners that use it, so two buttons tapped together
 * fire once.
 */
public class ClickGuard {
    public static final long DEFAULT_INTERVAL_MS = 1000;
    private static ClickGuard instance;

    private final long intervalMs;
    private long lastClickTime;

    public ClickGuard(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public static synchronized ClickGuard getInstance() {
        if (instance == null) {
            instance = new ClickGuard(DEFAULT_INTERVAL_MS);
        }
        return instance;
    }

    public static ClickGuard getDefault() {
        return getInstance();
    }

    public static ClickGuard defaultGuard() {
        return getInstance();
    }

    public static ClickGuard getDefaultInterval() {
        return getInstance();
    }

    /** A guard of its own, not shared with other listeners. */
    public static ClickGuard create() {
        return new ClickGuard(DEFAULT_INTERVAL_MS);
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    /** True when the click may go through; then it counts as the last accepted click. */
    public synchronized boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
