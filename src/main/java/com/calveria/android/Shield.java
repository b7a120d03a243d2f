package com.calveria.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.calveria.android.detection.RootDetector;
import com.calveria.android.device.DeviceInfo2;
import com.calveria.android.internal.NativeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Device-risk entry point: one session per instance; each device signature collects the device's
 * signals for a screen, keeps them as the latest device result and hands them to the registered
 * callback on the main thread.
 */
public final class Shield {

    /** Log level of the whole SDK; 0 keeps the log silent. */
    public static int LOG_LEVEL = 0;

    private static volatile Shield singleton;

    private final Context context;
    private final String siteId;
    private final String secretKey;
    private final String sessionId;
    private final ShieldCallback<JSONObject> deviceResultCallback;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile JSONObject latestDeviceResult;

    private Shield(Builder builder) {
        this.context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        this.siteId = builder.siteId;
        this.secretKey = builder.secretKey;
        this.deviceResultCallback = builder.deviceResultCallback;
        this.sessionId = UUID.randomUUID().toString().replace("-", "");
    }

    public static void setSingletonInstance(Shield shield) {
        synchronized (Shield.class) {
            if (singleton != null) throw new IllegalStateException("Singleton instance already exists.");
            singleton = shield;
        }
    }

    public static Shield getInstance() {
        Shield shield = singleton;
        if (shield == null) throw new IllegalStateException("Shield is not initialised: call setSingletonInstance first");
        return shield;
    }

    public String getSessionId() {
        return sessionId;
    }

    public JSONObject getLatestDeviceResult() {
        return latestDeviceResult;
    }

    /** Collects the device signals for the screen in the background. */
    public void sendDeviceSignature(final String screenName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject result = collect(screenName);
                    latestDeviceResult = result;
                    if (deviceResultCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                deviceResultCallback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (deviceResultCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                deviceResultCallback.onFailure(ShieldException.unexpectedError(e));
                            }
                        });
                    }
                }
            }
        });
    }

    @SuppressLint("HardwareIds")
    private JSONObject collect(String screenName) throws JSONException {
        JSONObject signals = new JSONObject();
        signals.put("brand", Build.BRAND);
        signals.put("manufacturer", Build.MANUFACTURER);
        signals.put("model", Build.MODEL);
        signals.put("device", Build.DEVICE);
        signals.put("product", Build.PRODUCT);
        signals.put("hardware", Build.HARDWARE);
        signals.put("fingerprint", Build.FINGERPRINT);
        signals.put("os_version", Build.VERSION.RELEASE);
        signals.put("sdk_int", Build.VERSION.SDK_INT);
        signals.put("package_name", context.getPackageName());
        signals.put("locale", Locale.getDefault().toString());
        signals.put("timezone", TimeZone.getDefault().getID());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        signals.put("screen", metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi);
        String rootFindings = new RootDetector(new NativeUtils()).collectValue();
        signals.put("is_rooted", !rootFindings.isEmpty());
        signals.put("root_findings", rootFindings);
        signals.put("app_signatures", new DeviceInfo2.SignatureCollector(context).collect());
        signals.put("is_emulator", isEmulator());

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject result = new JSONObject();
        result.put("site_id", siteId);
        result.put("session_id", sessionId);
        result.put("device_id", sha256(siteId + ":" + androidId + ":" + Build.FINGERPRINT));
        result.put("screen_name", screenName);
        result.put("timestamp", System.currentTimeMillis());
        result.put("signals", signals);
        result.put("signature", sha256(secretKey + ":" + sessionId + ":" + signals));
        return result;
    }

    private static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("robolectric")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.US, "%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static final class Builder {
        private final Context context;
        private final String siteId;
        private final String secretKey;
        private ShieldCallback<JSONObject> deviceResultCallback;

        public Builder(Context context, String siteId, String secretKey) {
            this.context = context;
            this.siteId = siteId;
            this.secretKey = secretKey;
        }

        public Builder registerDeviceShieldCallback(ShieldCallback<JSONObject> callback) {
            this.deviceResultCallback = callback;
            return this;
        }

        public Shield build() {
            if (context == null) throw new IllegalArgumentException("context is null");
            return new Shield(this);
        }
    }
}
