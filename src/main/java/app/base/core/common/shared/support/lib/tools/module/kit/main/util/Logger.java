package app.base.core.common.shared.support.lib.tools.module.kit.main.util;

import android.util.Log;

/**
 * Debug log of the process screen.
 */
public class Logger {
    public static void log(String message) {
        Log.d("cleaner", String.valueOf(message));
    }
}
