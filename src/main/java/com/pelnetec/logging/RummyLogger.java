package com.pelnetec.logging;

import com.a23.logger.Logger;

/**
 * The game's log calls, written through the shared {@link Logger}. The tag is the calling class;
 * one stack level is skipped for this class.
 */
public final class RummyLogger {

    private RummyLogger() {
    }

    public static void logException(Throwable throwable) {
        Logger.INSTANCE.logThrowableWithMessage(throwable, "", null, 1);
    }

    public static void logError(Throwable throwable) {
        Logger.INSTANCE.logThrowableWithMessage(throwable, "", null, 1);
    }

    public static void logMessage(String message) {
        Logger.INSTANCE.logMessage(message, null, 1);
    }

    public static void logDebug(String message) {
        Logger.INSTANCE.logMessage(message, null, 1);
    }

    /** Logs under the tag of the caller {@code depth} levels further up the stack. */
    public static void logMessageAtDepth(String message, int depth) {
        Logger.INSTANCE.logMessage(message, null, 1 + depth);
    }
}
