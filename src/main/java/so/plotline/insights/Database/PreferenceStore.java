package so.plotline.insights.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved settings (api key, endpoint, user and device ids, tokens...), as strings in
 * the SDK's own shared preferences.
 */
public final class PreferenceStore {
    private static final String FILE = "so.plotline.insights.preferences";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
