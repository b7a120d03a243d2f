/*
 * Wraps the UXCam session-recording SDK behind a lazily created singleton whose calls follow one
 * gate. initialize reads the enabled flag from AppDataContainer. When the flag is "true" in any
 * case, the device runs API level 28 or later, and the device info lacks "Realme", it starts UXCam
 * with the app config's key and sets started. Every later call except disableUXCam repeats that
 * gate, using the saved flag and a device info string from the caller. On a "Realme" device such a
 * call opts out of UXCam instead of acting; below API 28 or with the flag off, it does nothing.
 * Every method but getInstance catches and prints exceptions instead of throwing.
 */
package com.a23.rummy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.uxcam.UXCam;
import com.uxcam.datamodel.UXConfig;
import com.uxcam.screenshot.model.UXCamBlur;

import java.util.HashMap;

public class UXCamHelper {

    /**
     * Public shared instance, null until the first getInstance call.
     */
    public static UXCamHelper instance = null;
    /**
     * Starts as "false", so every gated method does nothing until initialize copies in
     * AppDataContainer's value. A null value also keeps them off.
     */
    public String enabledFlag = "false";

    public static UXCamHelper getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from each building an instance.
            synchronized (UXCamHelper.class) {
                if (instance == null) {
                    instance = new UXCamHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True only after initialize reaches startWithConfiguration. Branches that skip starting set
     * it false, and an exception leaves it as it was. Nothing in this class reads it.
     */
    public boolean started = false;

    public void blurScreen(String logTag, String status, String deviceInfo) {

        try {
            // Case-insensitive, so "TRUE" also enables it; the null check comes first, so a null
            // flag simply skips the call.
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {

                AppHelper.getInstance().logDebug("tag", "UXCamHelper blur screen.." + enabledFlag);
                // API level 28 and above only; older devices get neither the blur nor the opt-out.
                if (Build.VERSION.SDK_INT >= 28) {
                    // contains is case-sensitive, so "Realme" matches but "realme" does not. A
                    // null deviceInfo throws NullPointerException, which the catch prints.
                    if (!deviceInfo.contains("Realme")) {

                        AppHelper.getInstance().logDebug("UXCam blur", logTag + "......" + status);
                        // Blur radius 10 with gestures still shown; a fresh blur object is built
                        // for both apply and remove.
                        UXCamBlur uxCamBlur = new UXCamBlur.Builder().blurRadius(10).hideGestures(false).build();

                        // Only "start", in any case, applies the blur; every other status, null
                        // included, removes it.
                        if ("start".equalsIgnoreCase(status)) {
                            UXCam.applyOcclusion(uxCamBlur);
                            AppHelper.getInstance().logDebug("uxcam blur applyOcclusion", status);
                        } else {
                            UXCam.removeOcclusion(uxCamBlur);
                            AppHelper.getInstance().logDebug("uxcam blur removeOcclusion", status);
                        }
                    } else {
                        // On a Realme device, each gated method opts the whole app out of UXCam
                        // instead of doing its own work.
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("uxcam blur optOutOverall", "optOutOverall");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableUXCam() {
        try {
            AppHelper.getInstance().logDebug("tag", "UXCamHelper disableUXCam" + enabledFlag);

            // Unlike the other methods, there is no enabled-flag check: on API 28 and above it
            // opts out even if UXCam was never started.
            if (Build.VERSION.SDK_INT >= 28) {
                UXCam.optOutOverall();
                AppHelper.getInstance().logDebug("UXCam disableUXCam optOutOverall", "optOutOverall");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markSensitiveView(View view, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {

                AppHelper.getInstance().logDebug("tag", "UXCamHelper Sensitive..." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam view", "" + view);
                        // Hands the view to UXCam's sensitive-view occlusion; the same flag, API
                        // and Realme gate as blurScreen applies.
                        UXCam.occludeSensitiveView(view);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam view optOutOverall", "optOutOverall");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize(Context mActivity) {

        try {
            // The flag is saved before any device check. Later calls therefore use it even when
            // those checks stop UXCam from starting, and on such devices they then opt out or do
            // nothing.
            enabledFlag = AppDataContainer.getInstance().getUxCamEnabled();

            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper initializeUXCAM" + enabledFlag);

                if (Build.VERSION.SDK_INT >= 28) {

                    // initialize reads the device info itself, while the other methods rely on the
                    // caller passing it in.
                    String deviceInfo = AppHelper.getDeviceInfo();
                    if (!deviceInfo.contains("Realme")) {

                        // Configured with the app config's UXCam key, with automatic screen-name
                        // tagging and improved screen capture turned on.
                        UXConfig config = new UXConfig.Builder(AppDataContainer.getInstance().getAppConfig().uxCamKey)
                                .enableAutomaticScreenNameTagging(true)
                                .enableImprovedScreenCapture(true)
                                .build();
                        // The context is cast to Activity. A non-Activity context throws
                        // ClassCastException, which is caught below and leaves started unchanged.
                        UXCam.startWithConfiguration(config, (Activity) mActivity);
                        AppHelper.getInstance().logDebug("uxcam key", "initialize...." + config);
                        // Set only after the start call returns, so a failed start never marks it
                        // true.
                        started = true;
                    } else {
                        started = false;
                        AppHelper.getInstance().logDebug("uxcam stop", "stop ");
                    }
                    // Logged in both the Realme and non-Realme branches.
                    AppHelper.getInstance().logDebug("device key", "" + deviceInfo);
                } else {
                    started = false;
                    AppHelper.getInstance().logDebug("UXCam lower devices check", "lower device");
                }
            } else {
                started = false;
                AppHelper.getInstance().logDebug("UXCam initializeUXCAM", "" + enabledFlag);
            }
        } catch (Exception e) {
            // Any failure here, including a null app config from getAppConfig(), is printed and
            // initialization stops at that point.
            e.printStackTrace();
        }
    }

    /***
     * Tags the UXCam recordings with the given user identity.
     *
     * @param id
     */
    public void setUserIdentity(String id, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper identity" + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam UserIdentity", id);
                        // The id goes to UXCam as given, after being written to the debug log.
                        UXCam.setUserIdentity(id);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("uxcam UserIdentity optOutOverall", "optOutOverall");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** Tags the current screen in UXCam with the given screen name.
     *
     * @param screenName
     */
    public void tagScreenName(String screenName, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper screenName " + enabledFlag);

                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam screenName", screenName);
                        UXCam.tagScreenName(screenName);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam screenName optOutOverall", "optOutOverall");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** Logs a named event with its properties to UXCam.
     *
     * @param eventName
     */
    public void logEvent(String eventName, HashMap<String, Object> userBehaviouralHashMap, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper events.." + enabledFlag);

                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam sendUserEventsToUXCam", eventName + " " + userBehaviouralHashMap);
                        // The properties map goes to UXCam unchanged.
                        UXCam.logEvent(eventName, userBehaviouralHashMap);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam properties string optOutOverall", "optOutOverall");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three overloads send a String, boolean or int value through the same gate; they differ only
     * in value type and log text.
     */
    public void setUserProperty(String key, String value, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper properties..." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam properties", key + " " + value);
                        UXCam.setUserProperty(key, value);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam properties string optOutOverall", "optOutOverall");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserBoolProperty(String key, boolean value, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper properties bool..." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam properties", key + " " + value);
                        UXCam.setUserProperty(key, value);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam properties boolean optOutOverall", "optOutOverall");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserIntProperty(String key, int value, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper properties Int.." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam properties", key + " " + value);
                        UXCam.setUserProperty(key, value);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("UXCam properties int optOutOverall", "optOutOverall");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void allowShortBreakFalse(String event, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper break false" + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam shortBreakUXCamFalse", event);
                        // Turns short breaks off; the event text is only logged.
                        UXCam.allowShortBreakForAnotherApp(false);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("uxcam shortBreakUXCamFalse optOutOverall", "optOutOverall");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void allowShortBreakTrue(String event, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper break.." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam background true", event);
                        UXCam.allowShortBreakForAnotherApp(true);
                        // After allowing short breaks, sets the allowed length to 90 * 1000 =
                        // 90000, half the add-cash value.
                        UXCam.allowShortBreakForAnotherApp(90 * 1000);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("uxcam break true optOutOverall", "optOutOverall");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void allowShortBreakAddCash(String event, String deviceInfo) {
        try {
            if (enabledFlag != null && "true".equalsIgnoreCase(enabledFlag)) {
                AppHelper.getInstance().logDebug("tag", "UXCamHelper break addCash.." + enabledFlag);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!deviceInfo.contains("Realme")) {
                        AppHelper.getInstance().logDebug("UXCam background add cash true ", event);
                        UXCam.allowShortBreakForAnotherApp(true);
                        // Same as allowShortBreakTrue but with 180 * 1000 = 180000, twice its
                        // length.
                        UXCam.allowShortBreakForAnotherApp(180 * 1000);
                    } else {
                        UXCam.optOutOverall();
                        AppHelper.getInstance().logDebug("uxcam shortBreakUXCamTrue add cash optOutOverall", "optOutOverall");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
