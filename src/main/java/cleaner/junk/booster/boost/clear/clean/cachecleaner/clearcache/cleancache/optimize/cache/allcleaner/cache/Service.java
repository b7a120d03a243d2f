package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.cache;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk.ApiLevelCheck;

import java.util.List;

/**
 * The cleaner's accessibility service (Android 6 and 7): once CleanCacheActivity has called
 * startRun() and opened the storage settings, it taps the settings' "cached data" entry and then the
 * confirming "OK", which clears all apps' caches, and goes back.
 */
public class Service extends AccessibilityService {
    public static final String SETTINGS = "com.android.settings";
    /** 0: idle; 1: waiting for the cached data entry; 2: waiting for the confirmation. */
    public static volatile int step;

    public static void startRun() {
        step = 1;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (step == 0 || event == null || event.getPackageName() == null || !SETTINGS.equals(event.getPackageName().toString())) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (step == 1 && clickText(root, label("cache_header_title", "Cached data"))) {
            step = 2;
        } else if (step == 2 && clickText(root, label("dlg_ok", "OK"))) {
            step = 0;
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    public String label(String settingsName, String fallback) {
        String text = ApiLevelCheck.getLocalizedString(this, settingsName);
        return text == null || text.isEmpty() ? fallback : text;
    }

    /** Clicks the first clickable node showing the text (or its nearest clickable parent). */
    public static boolean clickText(AccessibilityNodeInfo root, String text) {
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
        if (nodes == null) {
            return false;
        }
        for (AccessibilityNodeInfo node : nodes) {
            AccessibilityNodeInfo target = node;
            while (target != null && !target.isClickable()) {
                target = target.getParent();
            }
            if (target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
        step = 0;
    }
}
