/*
 * Counts every file whose direct parent folder is named .thumbnails and tags them with the type
 * "thumb".
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Thumbnail caches: the files inside .thumbnails folders.
 */
public class ThumbnailCategory extends CleanCategory {

    public ThumbnailCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        File parent = file.getParentFile();
        // Any letter case matches, but only the immediate parent counts, not a folder further up.
        return parent != null && parent.getName().equalsIgnoreCase(".thumbnails");
    }

    @Override
    public String getFileType() {
        return "thumb";
    }
}
