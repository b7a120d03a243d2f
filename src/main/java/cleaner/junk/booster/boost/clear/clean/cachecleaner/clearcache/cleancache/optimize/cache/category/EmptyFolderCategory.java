/*
 * Counts a directory when listing it gives zero entries; it adds no file rule of its own and tags
 * its items with the type "empty".
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Folders on the shared storage that hold nothing.
 */
public class EmptyFolderCategory extends CleanCategory {

    public EmptyFolderCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean acceptDir(File dir) {
        // list() returns null for a non-directory or a read error, which counts as not empty; a
        // folder holding only a hidden file such as .nomedia is not empty either.
        String[] children = dir.list();
        return children != null && children.length == 0;
    }

    @Override
    public String getFileType() {
        return "empty";
    }
}
