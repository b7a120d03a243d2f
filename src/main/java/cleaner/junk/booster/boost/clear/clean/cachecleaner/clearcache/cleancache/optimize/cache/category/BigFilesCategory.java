/*
 * Keeps every file of at least MIN_SIZE bytes that the walk of the whole shared storage finds,
 * whatever its type.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Files of 10 MB or more.
 */
public class BigFilesCategory extends CleanCategory {

    public BigFilesCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly this size is kept.
     */
    public static final long MIN_SIZE = 10L * 1024 * 1024;

    @Override
    public boolean accept(File file) {
        return file.length() >= MIN_SIZE;
    }
}
