package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.check;

import android.os.Build;

/**
 * Whether the device runs Android 8.0 (O) or later, where other apps' running processes can no
 * longer be listed, so the memory card is left out.
 */
public class ApiLevelCheck {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
