/*
 * Counts an .apk file when its package is installed at a version code at least as high as the
 * file's own.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.io.File;

/**
 * Install files (.apk) of apps already installed at the same or a newer version.
 */
public class ObsoleteApkCategory extends CleanCategory {

    public ObsoleteApkCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        if (!file.getName().toLowerCase().endsWith(".apk")) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the package name and version from the file itself; null means it could not be
        // parsed, and such a file is not counted here.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive == null) {
            return false;
        }
        try {
            // Installed version 12 against a file at 10 gives true; a file at 13 is newer and
            // gives false.
            return pm.getPackageInfo(archive.packageName, 0).versionCode >= archive.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
