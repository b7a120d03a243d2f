package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk;

import java.io.File;

/**
 * Deletes junk from the storage.
 */
public class FileSizeCalculator {

    /**
     * Deletes everything under the path; the path itself (a cache folder, say) is deleted too only
     * when deleteRoot is set. Returns whether all of it went.
     */
    public static boolean delete(String path, boolean deleteRoot) {
        return delete(new File(path), deleteRoot);
    }

    public static boolean delete(File file, boolean deleteRoot) {
        if (!file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                ok &= delete(child, true);
            }
        }
        if (deleteRoot || !file.isDirectory()) {
            ok &= file.delete();
        }
        return ok;
    }
}
