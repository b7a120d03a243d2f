/*
 * Counts files whose lowercased name ends with ".log" and tags them with the type "log".
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Log files (.log) left on the shared storage.
 */
public class LogFilesCategory extends CleanCategory {

    public LogFilesCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        // Case is ignored: "Crash.LOG" matches.
        return file.getName().toLowerCase().endsWith(".log");
    }

    @Override
    public String getFileType() {
        return "log";
    }
}
