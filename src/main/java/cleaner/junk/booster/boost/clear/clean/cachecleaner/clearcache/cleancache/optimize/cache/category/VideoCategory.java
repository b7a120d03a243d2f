/*
 * Counts video files, matched by their lowercased extension, whose path contains a DCIM folder.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Videos taken with the camera (video files under DCIM).
 */
public class VideoCategory extends CleanCategory {

    public VideoCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        // The "/DCIM/" test is case-sensitive and matches files directly in DCIM or in any folder
        // below it.
        return isVideo(file) && file.getAbsolutePath().contains("/DCIM/");
    }

    /**
     * Public and static, so the extension test can be used without an instance.
     */
    public static boolean isVideo(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".mkv") || name.endsWith(".avi") || name.endsWith(".3gp")
                || name.endsWith(".mov") || name.endsWith(".webm");
    }
}
