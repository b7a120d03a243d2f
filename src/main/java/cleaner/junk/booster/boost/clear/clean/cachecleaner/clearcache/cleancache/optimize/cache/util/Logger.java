package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util;

import android.util.Log;

/**
 * Debug log of the cleaner screens, under one tag.
 */
public class Logger {
    public static final String TAG = "cleaner";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message, Object value) {
        Log.d(TAG, message + " " + value);
    }
}
