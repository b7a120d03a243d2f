package so.plotline.insights.Database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The feature flags the user is targeted by, kept as JSON strings by flag key in the SDK's own
 * shared preferences; each save replaces the whole set.
 */
public final class FlagStorage {
    private static final String FILE = "so.plotline.insights.feature_flags";

    private FlagStorage() {
    }

    public static void saveFlags(Context context, Map<String, String> flags) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        editor.clear();
        for (Map.Entry<String, String> flag : flags.entrySet()) {
            editor.putString(flag.getKey(), flag.getValue());
        }
        editor.apply();
    }
}
