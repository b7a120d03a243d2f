/*
 * Counts files whose lowercased name ends with ".tmp" or ".temp" and tags them with the type
 * "tmp".
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Temporary files (.tmp, .temp) left on the shared storage.
 */
public class TmpFilesCategory extends CleanCategory {

    public TmpFilesCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase();
        // Both endings are needed: "a.temp" does not end with ".tmp".
        return name.endsWith(".tmp") || name.endsWith(".temp");
    }

    @Override
    public String getFileType() {
        return "tmp";
    }
}
