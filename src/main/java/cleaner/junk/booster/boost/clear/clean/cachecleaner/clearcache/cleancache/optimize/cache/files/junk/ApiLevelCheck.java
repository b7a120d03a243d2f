package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk;

import android.content.Context;
import android.content.res.Resources;

/**
 * Labels borrowed from the Settings app, so that the guide names the switches as the device does.
 */
public class ApiLevelCheck {

    /** The Settings app's string of this resource name, or null when it has none. */
    public static String getLocalizedString(Context context, String name) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication("com.android.settings");
            int id = res.getIdentifier(name, "string", "com.android.settings");
            return id == 0 ? null : res.getString(id);
        } catch (Exception e) {
            return null;
        }
    }
}
