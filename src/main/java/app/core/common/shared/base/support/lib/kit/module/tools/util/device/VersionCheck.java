package app.core.common.shared.base.support.lib.kit.module.tools.util.device;

import android.os.Build;

/**
 * Android version checks of the cache widget.
 */
public class VersionCheck {

    /** From Android 8.0 (O) background work must go through jobs, not started services. */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
