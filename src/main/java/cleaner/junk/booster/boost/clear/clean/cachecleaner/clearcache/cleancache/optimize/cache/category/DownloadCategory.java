/*
 * Limits this category's scan to the shared Download directory and counts every file found there.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.io.File;

/**
 * Everything in the shared Download folder.
 */
public class DownloadCategory extends CleanCategory {

    public DownloadCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public List<File> getScanRoots() {
        List<File> roots = new ArrayList<File>();
        // One root only; files elsewhere on the storage never reach accept here.
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        return roots;
    }

    @Override
    public boolean accept(File file) {
        // No filter: any file under the Download root belongs to this category.
        return true;
    }
}
