package com.example.games.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.a23.games.common.AppHelper;
import com.appsflyer.AppsFlyerLib;
import com.example.games.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribution events through the AppsFlyer SDK. The SDK is started only when the app has a dev key
 * in its resources (string appsflyer_dev_key); without one, events are only logged.
 */
public class AppsFlyerHelper implements com.a23.games.common.AppDataContainer.Tracker {
    private static final String TAG = "AppsFlyerHelper";
    private static AppsFlyerHelper instance;
    private boolean started;
    private String language;
    private Context appContext;
    private final HashMap<String, String> deeplinkParams = new HashMap<>();

    public static synchronized AppsFlyerHelper getInstance() {
        if (instance == null) {
            instance = new AppsFlyerHelper();
        }
        return instance;
    }

    public void initAppsFlyer(Context context) {
        if (context == null || started) {
            return;
        }
        appContext = context.getApplicationContext();
        String devKey = context.getString(R.string.appsflyer_dev_key);
        if (TextUtils.isEmpty(devKey)) {
            AppHelper.getInstance().logDebug(TAG, "no dev key, AppsFlyer not started");
            return;
        }
        AppsFlyerLib.getInstance().init(devKey, null, context.getApplicationContext());
        AppsFlyerLib.getInstance().start(context.getApplicationContext());
        started = true;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        AppHelper.getInstance().logDebug(TAG, "event " + eventName + " " + values);
        if (started && context != null) {
            Map<String, Object> event = values == null ? new HashMap<>() : new HashMap<>(values);
            if (language != null) {
                event.put("language", language);
            }
            AppsFlyerLib.getInstance().logEvent(context, eventName, event);
        }
    }

    public void pushAppsFlyerEvent2(Context context, String eventName, Map<String, Object> values) {
        logEvent(context, eventName, values);
    }

    /** The deep link's parameters that the app was opened with (none is subscribed: empty). */
    @Override
    public HashMap<String, String> getDeeplinkParams() {
        return deeplinkParams;
    }

    /** The user that the SDK reports events for. */
    @Override
    public void setUserId(String userId) {
        AppHelper.getInstance().logDebug(TAG, "user " + userId);
        if (started) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }
    }

    @Override
    public void trackEvent(String eventName, HashMap<String, Object> values) {
        logEvent(appContext, eventName, values);
    }

    @Override
    public void trackLoginEvent(String eventName, HashMap<String, Object> values) {
        logEvent(appContext, eventName, values);
    }

    /** A timing mark; the SDK takes no timings, so it is only logged. */
    @Override
    public void trackTimeEvent(String eventName, String source) {
        AppHelper.getInstance().logDebug(TAG, "time " + eventName + " " + source);
    }

    /** Forgets the user that the SDK reports events for. */
    public void onLogout(String source) {
        AppHelper.getInstance().logDebug(TAG, "logout " + source);
        if (started) {
            AppsFlyerLib.getInstance().setCustomerUserId(null);
        }
    }
}
