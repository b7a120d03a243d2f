/*
 * Static helpers that the platform screens share, with no per-instance state. Every helper that
 * needs a context can fall back to the application context that initAppContext stores, or to
 * GamesApplication.appContext when that was never set. Request headers combine the device id with
 * the build model in AppDataContainer. A GPS check answer must be passed to saveGpsCheckResponse
 * before isLocationBlocked can report a block. The responsible-gaming pages are built from the
 * config's static-pages base and opened with a view intent.
 */
package com.a23.games.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.tooltip.Tooltip;
import com.example.games.GamesApplication;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static helpers of the platform screens: device id and request headers, dates and amounts,
 * password fields, tooltips, GPS state and the responsible-gaming pages.
 */
public class CommonMethods {
    private static final String TAG = "CommonMethods";
    /**
     * Holds the application context rather than the caller's, so a static field does not keep an
     * activity alive; it stays null until initAppContext runs.
     */
    private static Context appContext;

    /** The tooltip that showTooltip built last; callers show and dismiss it. */
    public static Tooltip tooltip;

    /**
     * Stays null until saveGpsCheckResponse is called; while null, isLocationBlocked reports no
     * block.
     */
    private static GPSCheckResponseModel gpsCheckResponse;

    /** Accepts letters and digits only (voucher and referral codes). */
    public static class AlphaKeyListner extends NumberKeyListener {
        /**
         * NumberKeyListener drops any typed or pasted character missing from this array. Lowercase
         * letters are accepted even though the input type asks the keyboard for capitals.
         */
        private static final char[] ACCEPTED = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

        @Override
        protected char[] getAcceptedChars() {
            return ACCEPTED;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        }
    }

    public static void initAppContext(Context context) {
        if (context != null) {
            // A null argument keeps the previously stored context; getApplicationContext returning
            // null falls back to the given context itself.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static Context context() {
        return appContext != null ? appContext : GamesApplication.appContext;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // With no context at all the id is the empty string, so the device_id header never gets a
        // null value.
        Context c = context != null ? context : context();
        if (c == null) {
            return "";
        }
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static long getEpochTimestamp() {
        // Whole seconds, truncated: 12_345 ms gives 12.
        return System.currentTimeMillis() / 1000L;
    }

    /** Headers that every platform API request carries. */
    public static HashMap<String, String> getCommonHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // Uses the stored context, not any caller's, so it needs initAppContext or
        // GamesApplication.appContext to be set.
        headers.put("device_id", getDeviceId(context()));
        headers.put("os", "android");
        headers.put("os_version", android.os.Build.VERSION.RELEASE);
        com.app.games.communication.BuildModel model = AppDataContainer.getInstance().getBuildModel();
        // Without a build model the channel and app_version keys are absent, not empty.
        if (model != null) {
            headers.put("channel", model.channelType);
            headers.put("app_version", model.versionName);
        }
        return headers;
    }

    public static String getNetworkInfo(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return "none";
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return "none";
        }
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // yields "wifi".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return "other";
    }

    public static String formatDate(long millis) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads;
        // the time is shown in the device's default time zone with a 12-hour clock.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(millis));
    }

    /** Formats a date sent by the server (epoch millis or ISO text); other text comes back as is. */
    public static String formatDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        try {
            // All-digit text is read as epoch milliseconds, so a value given in seconds lands
            // close to the epoch start.
            return formatDate(Long.parseLong(date.trim()));
        } catch (NumberFormatException ignored) {
        }
        // Patterns are tried in this order and each parse reads only from the start of the text,
        // so trailing text after a match, such as a zone suffix, is ignored and taken in the
        // device's zone.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                Date parsed = new SimpleDateFormat(format, Locale.US).parse(date.trim());
                if (parsed != null) {
                    return formatDate(parsed.getTime());
                }
            } catch (java.text.ParseException ignored) {
            }
        }
        // Text that no pattern matches is shown unchanged rather than failing.
        return date;
    }

    public static String formatAmount(double amount) {
        // At most two decimals, with trailing zeros dropped: 12.5 gives "12.5" and 12.0 gives
        // "12".
        return new DecimalFormat("#,##,##0.##").format(amount);
    }

    /** A balance with two decimals, grouped the Indian way (1,23,456.50). */
    public static String formatBalance(double balance) {
        return new DecimalFormat("#,##,##0.00").format(balance);
    }

    public static Bitmap getRoundedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The output square takes the smaller side. The shader is anchored at the bitmap's
        // top-left, so a 200x100 bitmap gives a 100x100 circle cut from its left part.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the context, the input manager or the field is missing.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Shows or hides the password in the field and returns the new state (true = visible). The
     * icon is marked selected while the password is visible.
     */
    public static boolean togglePasswordVisibility(EditText field, boolean visible, Object label, ImageView icon, String source) {
        // The caller keeps the state: it passes the current one and stores the value returned.
        boolean show = !visible;
        if (field != null) {
            // Changing the input type can move the cursor, so its position is saved first and
            // restored only while it still lies inside the text.
            int selection = field.getSelectionEnd();
            field.setInputType(InputType.TYPE_CLASS_TEXT
                    | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            if (selection >= 0 && selection <= field.length()) {
                field.setSelection(selection);
            }
        }
        if (icon != null) {
            icon.setSelected(show);
        }
        // The source argument serves only this debug line.
        AppHelper.getInstance().logDebug(TAG, "password visible: " + show + " (" + source + ")");
        return show;
    }

    /** Builds the tooltip for the field; the caller shows it through {@link #tooltip}. */
    public static void showTooltip(Context context, EditText anchor, String message) {
        // The previous tooltip is dismissed before being replaced, so at most one built tooltip
        // stays open through this field.
        if (tooltip != null) {
            tooltip.dismiss();
        }
        tooltip = new Tooltip.TooltipBuilder(context, "password")
                .anchorView(anchor)
                .text(message)
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(true)
                .build();
    }

    public static boolean isEmailVerificationPending() {
        com.a23.games.login.model.UserModel user = AppDataContainer.getInstance().getUserModel();
        // String.valueOf accepts whatever type the flag has: a true value counts as verified,
        // while null becomes "null" and counts as pending. With no user loaded the result is
        // false.
        return user != null && !"true".equalsIgnoreCase(String.valueOf(user.getEmailVerified()));
    }

    public static boolean isEmailNotVerified() {
        return isEmailVerificationPending();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-only location counts as off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** True when the last GPS check refused play from the player's location. */
    public static boolean isLocationBlocked(Context context) {
        // The context is not used; the answer depends only on the last saved response.
        return gpsCheckResponse != null && !gpsCheckResponse.isAllow();
    }

    public static void saveGpsCheckResponse(GPSCheckResponseModel response) {
        gpsCheckResponse = response;
    }

    public static void logModel(GPSCheckResponseModel response) {
        if (response != null) {
            AppHelper.getInstance().logDebug(TAG, "gps check: allow=" + response.isAllow() + " state=" + response.getState());
        }
    }

    private static void openPage(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets an application or service context start the activity as well as an
        // activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // A device with no app for the link gets a logged exception instead of a crash.
            AppHelper.getInstance().logException(context, e);
        }
    }

    private static String staticPage(String path) {
        AppDataContainer.Config config = AppDataContainer.getInstance().getConfig();
        // The path is appended directly, so the base must end with a slash; a missing config or
        // base gives null, and openPage then does nothing.
        return config == null || config.staticPagesBaseUrl == null ? null : config.staticPagesBaseUrl + path;
    }

    public static void openKnowMore(Context context) {
        openPage(context, staticPage("responsible-gaming"));
    }

    public static void showMoreAboutRg(Context context) {
        openPage(context, staticPage("responsible-gaming"));
    }

    public static void openResponsibleGamingScreen(Context context) {
        openPage(context, staticPage("responsible-gaming"));
    }

    public static void showMaintenanceScreen(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // A finishing activity is skipped; the dialog gets an empty message and is kept in
            // AppDataContainer.
            AppDataContainer.getInstance().setMaintenanceDialog(new com.games.dialogs.MaintenanceDialog(activity, ""));
        }
    }

    public static void showLoader(Context context) {
        // The progress dialog is shown with an empty message.
        com.a23.games.Utils.VersionUpdateHelper.getInstance().showProgressDialog(context, "");
    }
}
