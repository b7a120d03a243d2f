/*
 * Counts every file whose direct parent folder is named Screenshots, in any letter case.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Screenshots: the files inside Screenshots folders.
 */
public class ScreenshotCategory extends CleanCategory {

    public ScreenshotCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        File parent = file.getParentFile();
        // Only the direct parent is checked, so Screenshots/old/a.png does not match; a bare name
        // has a null parent and is rejected.
        return parent != null && parent.getName().equalsIgnoreCase("Screenshots");
    }
}
