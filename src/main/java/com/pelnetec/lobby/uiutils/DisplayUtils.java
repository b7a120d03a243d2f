/*
 * Answers screen questions for the lobby and game screens, and sends their log, error and message
 * calls to one place. Size queries go through getScreenSize, which asks the window manager for
 * either the full display or the app's area. The many differently named size, tablet and logger
 * methods forward to a few shared bodies. Checks that take no context read a configuration that
 * initDisplay captured or that is fetched on first use from the application context. Log methods
 * write to Android's Log, error methods pass the throwable to RummyLogger, and messages appear as
 * a Toast or a Snackbar.
 */
package com.pelnetec.lobby.uiutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.pelnetec.ClientApplication;
import com.pelnetec.logging.RummyLogger;

import kotlin.Triple;

/**
 * Screen metrics of the device (sizes, tablet or phone, bars) and the tagged log and error
 * reporting of the game and the lobby.
 */
public class DisplayUtils {

    /**
     * Tag for the log calls that take no tag of their own.
     */
    private static final String TAG = "DisplayUtils";
    /**
     * The one shared object; the constructor is private, and getInstance, getLogger and logger all
     * return this same instance.
     */
    public static final DisplayUtils instance = new DisplayUtils();

    /**
     * Filled by initDisplay; both keep their last values when it is given a null context.
     */
    private DisplayMetrics displayMetrics;
    private Configuration configuration;

    private DisplayUtils() {
    }

    public static DisplayUtils getInstance() {
        return instance;
    }

    public static DisplayUtils getLogger() {
        return instance;
    }

    public static DisplayUtils logger() {
        return instance;
    }

    // ---- logging ----

    public void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so each log method passes Log
        // a non-null string; the variants without a tag use TAG.
        Log.d(tag, String.valueOf(message));
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void debugLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void printLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Same as the debug methods above, but at info level.
     */
    public void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logEvent(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Error level, unlike the debug and info methods above.
     */
    public void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * The context is not read; this method and the five after it only pass the throwable to
     * RummyLogger.
     */
    public void logError(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    public void logException(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    public void handleException(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    public void reportException(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    public void showError(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    public void showException(Context context, Throwable throwable) {
        RummyLogger.logException(throwable);
    }

    // ---- messages ----

    public void showMessage(Context context, String message) {
        // A null context skips the toast instead of failing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the message in a bar under the anchor view; the action runs on its tap when given. */
    public void showMessage(View anchor, Context context, String message, View.OnClickListener action) {
        // The context is not read; the bar is placed from the anchor view alone.
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        if (action != null) {
            // Without an action the bar has no button and closes after its long timeout.
            snackbar.setAction("OK", action);
        }
        snackbar.show();
    }

    /** The prompt of a downloaded app update, shown over the root view until dismissed. */
    public Snackbar createPopup(View root, Context context) {
        // Returned unshown, so the caller can attach its own action before calling show(); the
        // context is not read.
        return Snackbar.make(root, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
    }

    /** Nothing here shows a progress of its own, so there is none to hide. */
    public void hideProgress() {
    }

    /** Lets the button's text shrink to fit the button. */
    public void fitButtonText(TextView button) {
        // Uniform auto-size uses the library's default minimum, maximum and step sizes.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(button, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    // ---- screen metrics ----

    /** Reads the metrics and configuration of the context, for the calls that take none. */
    public void initDisplay(Context context) {
        // A null context leaves the values read earlier in place.
        if (context != null) {
            Resources resources = context.getResources();
            displayMetrics = resources.getDisplayMetrics();
            configuration = resources.getConfiguration();
        }
    }

    public void refreshDisplay(Context context) {
        initDisplay(context);
    }

    private Configuration configuration() {
        // When initDisplay has not run, this falls back to the application context. If that is
        // also null, the result stays null and the callers below answer false.
        if (configuration == null) {
            initDisplay(ClientApplication.getAppContext());
        }
        return configuration;
    }

    /** The whole screen (real = true) or the area given to the app. */
    public Point getScreenSize(Context context, boolean real) {
        // The context must be non-null here, unlike in the tablet and orientation checks.
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (real) {
            // getRealSize counts the system bars; getSize leaves out the area they take from the
            // app.
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    /**
     * These five names all forward to getScreenSize unchanged.
     */
    public Point getDisplaySize(Context context, boolean real) {
        return getScreenSize(context, real);
    }

    public Point getWindowSize(Context context, boolean real) {
        return getScreenSize(context, real);
    }

    public Point getScreenPoint(Context context, boolean real) {
        return getScreenSize(context, real);
    }

    public Point getDeviceDimensions(Context context, boolean real) {
        return getScreenSize(context, real);
    }

    public Point getScreenDimensions(Context context, boolean real) {
        return getScreenSize(context, real);
    }

    /** Width and height of the whole screen. */
    public int[] getScreenSize(Context context) {
        return getScreenDimensions(context);
    }

    /** Width and height of the whole screen. */
    public int[] getScreenDimensions(Context context) {
        // Index 0 is the full-screen width and index 1 the height, both in pixels.
        Point point = getScreenSize(context, true);
        return new int[]{point.x, point.y};
    }

    /**
     * The full display size of the activity, bars included, not the size of any dialog.
     */
    public Point getDialogSize(Activity activity) {
        return getScreenSize(activity, true);
    }

    /** Width and height of a laid-out view (the game table). */
    public Point getDisplaySize(View view) {
        // Both values are 0 until the view has been laid out.
        return new Point(view.getWidth(), view.getHeight());
    }

    public Point getDisplayPoint(View view) {
        return getDisplaySize(view);
    }

    public Point getViewSize(View view) {
        return getDisplaySize(view);
    }

    /**
     * First: width and height in pixels, then in dp; second: the pixel density; third: the
     * screen size class (small, normal, large, xlarge).
     */
    public Triple<int[], String, String> getScreenMetrics(Context context) {
        Point point = getScreenSize(context, true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dp values are pixels divided by density, then rounded: a 1080 by 2340 screen at
        // density 2.75 gives 393 by 851 dp.
        int[] sizes = new int[]{point.x, point.y, Math.round(point.x / metrics.density), Math.round(point.y / metrics.density)};
        // The density goes out as the text of its float value, for example "2.75".
        return new Triple<>(sizes, String.valueOf(metrics.density), getScreenSizeName(context));
    }

    public Triple<int[], String, String> getDeviceDetails(Context context) {
        return getScreenMetrics(context);
    }

    private String getScreenSizeName(Context context) {
        // Only the size bits of screenLayout are compared; an undefined size falls to the default
        // and is named "normal", like a normal screen.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "normal";
        }
    }

    public String getScreenDensityName(Context context) {
        // Each bucket takes every dpi up to its standard value, so a value in between rounds up:
        // 213 gives hdpi (240), 420 gives xxhdpi (480), and anything above 480 is xxxhdpi.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public boolean isTablet(Context context) {
        // smallestScreenWidthDp is the shorter screen side in dp, so the answer does not change
        // with rotation; a null context gives false.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isTablet() {
        // Reads the configuration held by this object, through configuration(), rather than a
        // caller's context.
        Configuration config = configuration();
        return config != null && config.smallestScreenWidthDp >= 600;
    }

    public boolean isTabletDevice(Context context) {
        return isTablet(context);
    }

    public boolean isLargeScreen(Context context) {
        return context != null && isLarge(context.getResources().getConfiguration());
    }

    public boolean isLargeScreen() {
        Configuration config = configuration();
        return config != null && isLarge(config);
    }

    private boolean isLarge(Configuration config) {
        // The size constants rise from small to xlarge, so this is true for large and xlarge and
        // false for an undefined size.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Phones (small and normal screen sizes). */
    public boolean isSmallScreen(Context context) {
        // A null context makes isLargeScreen false, so this returns true.
        return !isLargeScreen(context);
    }

    /** Phones fill the window with dialogs; tablets size them to their content. */
    public boolean shouldUseFullScreen(Context context) {
        // A null context gives false from isTablet, so full screen is chosen.
        return !isTablet(context);
    }

    /** On tablets, positions are measured against the window. */
    public boolean useWindowPosition() {
        return isTablet();
    }

    public boolean isLandscape(Context context) {
        // Square and undefined orientations count as not landscape.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLandscape() {
        Configuration config = configuration();
        return config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getStatusBarHeight(Context context) {
        // The bar sizes come from the platform's own dimension resources, looked up by name, in
        // pixels; the result is 0 when the platform has no such resource.
        return systemDimension(context, "status_bar_height");
    }

    public int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public int getNavigationBarWidth(Context context) {
        return systemDimension(context, "navigation_bar_width");
    }

    /** The room the navigation bar takes beside the app in landscape. */
    public int getNavBarOffset(Context context) {
        // Full width minus app width: 2340 real and 2214 usable pixels give 126. A bar along the
        // bottom leaves both widths equal and gives 0.
        return getScreenSize(context, true).x - getScreenSize(context, false).x;
    }

    private int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and the check below turns that into a size
        // of 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
