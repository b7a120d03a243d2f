package app.core.common.shared.base.support.lib.kit.module.tools.util.storage.files;

import java.io.File;

/**
 * Sizes of folders on the storage.
 */
public class FileSizeCalculator {

    /** Bytes of all files under the folder (or of the file); 0 when it does not exist. */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long total = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getDirSize(child);
            }
        }
        return total;
    }
}
