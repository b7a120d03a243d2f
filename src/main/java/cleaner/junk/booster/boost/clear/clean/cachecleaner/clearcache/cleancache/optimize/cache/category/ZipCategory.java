/*
 * Counts archive files by their lowercased extension.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Archives (zip, rar, 7z, tar, gz).
 */
public class ZipCategory extends CleanCategory {

    public ZipCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase();
        // ".gz" also covers names such as "backup.tar.gz".
        return name.endsWith(".zip") || name.endsWith(".rar") || name.endsWith(".7z") || name.endsWith(".tar") || name.endsWith(".gz");
    }
}
