package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.format.Formatter;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.DateFormatter;

import java.io.File;

/**
 * One installed app as the app card and ShowAppActivity2 list it: label, package, version, install
 * time and storage size (size: app + data + cache bytes; cacheSize: its cache bytes).
 */
public class AppInfo {
    public static final String SEP = "|#|";

    public String label;
    public String name;
    public long size;
    public String sizeText;
    public String dateText;
    public Drawable icon;
    public String packageName;
    public long lastModified;
    public ApplicationInfo applicationInfo;
    public String versionName;
    public int versionCode;
    public long cacheSize;
    /** Installed since the last scan that saved the app list. */
    public boolean isNew;
    /** Where the current search text was found in the label (set by the search). */
    public int searchIndex;

    public AppInfo(String label, long size, String sizeText, Drawable icon, String packageName, long installTime,
                   ApplicationInfo applicationInfo, String versionName) {
        this.label = label == null ? packageName : label;
        this.name = this.label;
        this.size = size;
        this.sizeText = sizeText;
        this.icon = icon;
        this.packageName = packageName;
        this.lastModified = installTime;
        this.applicationInfo = applicationInfo;
        this.versionName = versionName;
        this.dateText = DateFormatter.format(installTime);
    }

    /** Takes the sizes of the package's stats (before Android O). */
    public void setStats(PackageStats stats) {
        cacheSize = stats.cacheSize + stats.externalCacheSize;
        size = stats.codeSize + stats.dataSize + stats.cacheSize
                + stats.externalCodeSize + stats.externalDataSize + stats.externalCacheSize + stats.externalMediaSize + stats.externalObbSize;
    }

    public void setSize(Context context, long size) {
        this.size = size;
        this.sizeText = Formatter.formatFileSize(context, size);
    }

    /** Fills in the cache size when the stats gave none (the app's cache folder on the shared storage) and the texts. */
    public void computeCache(Context context) {
        if (cacheSize == 0) {
            cacheSize = dirSize(new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache"));
        }
        sizeText = Formatter.formatFileSize(context, size);
        dateText = DateFormatter.format(lastModified);
    }

    public static long dirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += dirSize(child);
            }
        }
        return total;
    }

    public long getTotalSize() {
        return size;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public String packageName() {
        return packageName;
    }

    public String label() {
        return label;
    }

    public String sizeText() {
        return sizeText;
    }

    public String versionName() {
        return versionName;
    }

    /** What IconLoader loads the icon from: the icon itself when known, else the package name. */
    public Object getIconSource() {
        return icon != null ? icon : packageName;
    }

    public Object iconKey() {
        return getIconSource();
    }

    public String serialize() {
        return label + SEP + packageName + SEP + size + SEP + cacheSize + SEP + lastModified + SEP + versionCode + SEP + versionName;
    }

    /** Reads what serialize() wrote; throws when the text is damaged or the app is gone. */
    public static AppInfo fromString(Context context, PackageManager pm, String text) throws PackageManager.NameNotFoundException {
        String[] parts = text.split(java.util.regex.Pattern.quote(SEP), -1);
        if (parts.length < 7) {
            return null;
        }
        ApplicationInfo ai = pm.getApplicationInfo(parts[1], 0);
        AppInfo app = new AppInfo(parts[0], Long.parseLong(parts[2]), null, null, parts[1], Long.parseLong(parts[4]), ai, parts[6]);
        app.cacheSize = Long.parseLong(parts[3]);
        app.versionCode = Integer.parseInt(parts[5]);
        app.sizeText = Formatter.formatFileSize(context, app.size);
        return app;
    }

    @Override
    public String toString() {
        return packageName + " " + size;
    }
}
