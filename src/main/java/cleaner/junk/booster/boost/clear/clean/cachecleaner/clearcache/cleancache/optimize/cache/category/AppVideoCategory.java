/*
 * Keeps the video files that CleanCategory's walk of the whole shared storage finds, except those
 * under a DCIM folder.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Videos saved by apps (video files outside DCIM).
 */
public class AppVideoCategory extends CleanCategory {

    public AppVideoCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        // The "/DCIM/" match is case-sensitive, so a folder named dcim is not excluded.
        return VideoCategory.isVideo(file) && !file.getAbsolutePath().contains("/DCIM/");
    }
}
