// Stand-in for the UXCam session-recording SDK (not served by any reachable registry): records the calls in memory, uploads nothing.
package com.uxcam;

import android.app.Activity;
import android.view.View;

import com.uxcam.datamodel.UXConfig;
import com.uxcam.screenshot.model.UXCamOcclusion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UXCam {
    private static UXConfig config;
    private static boolean recording;
    private static boolean optedOut;
    private static boolean shortBreakAllowed;
    private static long shortBreakDurationMs;
    private static String userIdentity;
    private static String screenName;
    private static final Map<String, Object> userProperties = new LinkedHashMap<>();
    private static final List<String> events = new ArrayList<>();
    private static final List<UXCamOcclusion> occlusions = new ArrayList<>();
    private static final List<View> sensitiveViews = new ArrayList<>();

    private UXCam() {
    }

    /**
     * The activity is ignored, so no screen is captured, unlike UXCam, which starts recording from
     * it.
     */
    public static synchronized void startWithConfiguration(UXConfig uxConfig, Activity activity) {
        if (uxConfig == null || uxConfig.getAppKey() == null || uxConfig.getAppKey().isEmpty()) {
            throw new IllegalArgumentException("UXCam app key is missing");
        }
        config = uxConfig;
        recording = !optedOut;
    }

    public static synchronized void optOutOverall() {
        optedOut = true;
        recording = false;
    }

    public static synchronized void applyOcclusion(UXCamOcclusion occlusion) {
        if (!occlusions.contains(occlusion)) occlusions.add(occlusion);
    }

    public static synchronized void removeOcclusion(UXCamOcclusion occlusion) {
        occlusions.remove(occlusion);
    }

    public static synchronized void occludeSensitiveView(View view) {
        if (view != null && !sensitiveViews.contains(view)) sensitiveViews.add(view);
    }

    public static synchronized void setUserIdentity(String id) {
        userIdentity = id;
    }

    public static synchronized void tagScreenName(String name) {
        screenName = name;
    }

    public static synchronized void logEvent(String eventName, HashMap<String, Object> properties) {
        if (recording) events.add(properties == null ? eventName : eventName + " " + properties);
    }

    public static synchronized void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static synchronized void setUserProperty(String key, boolean value) {
        userProperties.put(key, value);
    }

    public static synchronized void setUserProperty(String key, int value) {
        userProperties.put(key, value);
    }

    public static synchronized void allowShortBreakForAnotherApp(boolean allow) {
        shortBreakAllowed = allow;
    }

    public static synchronized void allowShortBreakForAnotherApp(int durationMs) {
        shortBreakDurationMs = durationMs;
    }
}
