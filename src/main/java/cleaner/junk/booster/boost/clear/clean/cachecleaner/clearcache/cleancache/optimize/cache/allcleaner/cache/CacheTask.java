package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.cache;

import java.io.File;
import java.util.regex.Pattern;

/**
 * The app cache scan's rules.
 */
public class CacheTask {

    /**
     * Whether the path is the package's own cache folder: a folder named for the package (on a
     * device Android/data/<package>/cache) whose name ends in "cache".
     */
    public static boolean isCacheDir(String packageName, String path) {
        if (packageName == null || path == null) {
            return false;
        }
        String normalized = path.replace(File.separatorChar, '/');
        while (normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return Pattern.compile("(^|/)" + Pattern.quote(packageName) + "($|[^\\w.])").matcher(normalized).find()
                && normalized.toLowerCase().endsWith("cache");
    }
}
