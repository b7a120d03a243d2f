package app.core.common.shared.base.support.lib.kit.module.tools.util.storage.files;

import android.os.Build;

/**
 * Whether the hidden PackageManager.getPackageSizeInfo can be used: from Android 8.0 (O) it no
 * longer reports other apps' sizes, so the widget measures their cache folders instead.
 */
public class ApiLevelCheck {

    public static boolean isPackageSizeApiBlocked() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
