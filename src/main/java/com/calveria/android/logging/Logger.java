/*
 * Routes Shield's debug and error output to logcat, gated on Shield.LOG_LEVEL at each call, so
 * changing the level takes effect at once. forTag hands out one Logger per tag from a shared map;
 * null or empty tags map to "Shield". getInstance, instance and defaultLogger all return that
 * default logger.
 */
package com.calveria.android.logging;

import android.util.Log;

import com.calveria.android.Shield;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shield's log: writes to logcat under its tag while Shield.LOG_LEVEL is above 0; one logger per tag.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "Shield";
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getInstance() {
        return forTag(DEFAULT_TAG);
    }

    public static Logger instance() {
        return getInstance();
    }

    public static Logger defaultLogger() {
        return getInstance();
    }

    public static Logger forTag(String tag) {
        // Null and empty tags share the "Shield" logger.
        String key = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        Logger logger = LOGGERS.get(key);
        if (logger == null) {
            logger = new Logger(key);
            LOGGERS.put(key, logger);
        }
        return logger;
    }

    private static boolean enabled() {
        return Shield.LOG_LEVEL > 0;
    }

    /** Logs the parts joined by spaces; a Throwable part is logged with its stack trace. */
    public void log(Object... parts) {
        if (!enabled() || parts == null) return;
        StringBuilder builder = new StringBuilder();
        Throwable throwable = null;
        // Only the first Throwable is passed as the stack trace. Later ones are appended as text
        // and array parts are skipped: log("a", 1, ex) logs "a 1" with ex.
        for (Object part : parts) {
            if (part instanceof Throwable && throwable == null) {
                throwable = (Throwable) part;
                continue;
            }
            if (part instanceof Object[]) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(part);
        }
        Log.d(tag, builder.toString(), throwable);
    }

    public void logFormat(String format, Object[] args) {
        if (!enabled()) return;
        // Without arguments the format is logged as is, so a literal % in it is not treated as a
        // placeholder.
        Log.d(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public void logError(Throwable throwable, String format, Object[] args) {
        if (!enabled()) return;
        Log.e(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args), throwable);
    }

    public void error(Throwable throwable) {
        if (!enabled()) return;
        // A throwable without a message, or a null throwable, logs the text "null".
        Log.e(tag, String.valueOf(throwable == null ? null : throwable.getMessage()), throwable);
    }

    public void logException(Throwable throwable) {
        error(throwable);
    }

    public void logException(Throwable throwable, String message) {
        if (!enabled()) return;
        Log.e(tag, message, throwable);
    }
}
