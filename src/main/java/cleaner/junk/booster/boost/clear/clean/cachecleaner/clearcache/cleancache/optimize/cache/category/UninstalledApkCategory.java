/*
 * Counts an .apk file when its package is not installed, or when the file cannot be read as a
 * package at all.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.io.File;

/**
 * Install files (.apk) of apps that are not installed.
 */
public class UninstalledApkCategory extends CleanCategory {

    public UninstalledApkCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        if (!file.getName().toLowerCase().endsWith(".apk")) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        // Unlike ObsoleteApkCategory, an unparsable archive counts here, so the two categories
        // never take the same file.
        if (archive == null) {
            return true;
        }
        try {
            // Throws NameNotFoundException when the package is absent, and that case returns true.
            pm.getPackageInfo(archive.packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
