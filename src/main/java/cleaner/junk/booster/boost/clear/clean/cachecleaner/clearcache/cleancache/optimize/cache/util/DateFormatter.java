package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.Formatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formatting and platform helpers shared by the cleaner screens: dates, byte sizes, the Android
 * version check, the list of apps that may be cleaned and labels borrowed from the Settings app.
 */
public class DateFormatter {

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** A byte count as the platform shows sizes, for example "4.8 MB". */
    public static String format(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Package names of the apps that have a launcher entry, the ones a user can open and so clean;
     * null when the package manager cannot be asked.
     */
    public static List<String> getPackageList(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            List<String> names = new ArrayList<String>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                    names.add(info.packageName);
                }
            }
            return names;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A string of the Settings app by its resource name, or null when it has none. */
    public static CharSequence getSettingsString(Context context, String name) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication("com.android.settings");
            int id = res.getIdentifier(name, "string", "com.android.settings");
            return id == 0 ? null : res.getText(id);
        } catch (Exception e) {
            return null;
        }
    }
}
