/*
 * Shared helper that sends system messages to DisplayUtils under the "System" tag and, as an
 * uncaught-exception handler, passes crashes to CommonMethods.handleCrash.
 */
package com.pelnetec.crashlogs;

import com.pelnetec.common.CommonMethods;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * Role: App level utilities
 */
public class AppUtils implements Thread.UncaughtExceptionHandler {
    private static AppUtils instance;

    /**
     * The outer null check skips the lock once the instance exists; the re-check inside the lock
     * stops a caller that waited from replacing an instance made in the meantime.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                instance = instance == null ? new AppUtils() : instance;
            }
        }
        return instance;
    }

    public void logSystem(String message) {
        DisplayUtils.getInstance().logError("System", message);
    }


    public void logDebug(String tag, String message) {
    }

    public void logInfo(String tag, String message) {
    }

    public void logError(String tag, String message, Exception e) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        CommonMethods.handleCrash();
    }


}
