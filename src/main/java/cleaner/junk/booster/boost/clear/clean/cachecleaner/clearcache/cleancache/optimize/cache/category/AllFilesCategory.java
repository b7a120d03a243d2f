package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.io.File;

/**
 * Every file that apps keep in their own folders on the shared storage (Android/data/<package>/...), such as their caches and downloads.
 */
public class AllFilesCategory extends CleanCategory {

    public AllFilesCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public List<File> getScanRoots() {
        List<File> roots = new ArrayList<File>();
        roots.add(new File(Environment.getExternalStorageDirectory(), "Android/data"));
        return roots;
    }

    @Override
    public boolean accept(File file) {
        return true;
    }
}
