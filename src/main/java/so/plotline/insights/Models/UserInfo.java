/*
 * Keeps the current user id, a device id and an fcmToken in memory and mirrors the ids to
 * PreferenceStore. setUserId restores or replaces the user id, creates a new device id when the
 * user changes, and reapplies a stored locale. syncFcmToken compares the in-memory token with the
 * stored one to decide whether to register it. getActiveId prefers the user id and falls back to
 * the device id.
 */
package so.plotline.insights.Models;

import android.content.Context;

import so.plotline.insights.Database.PreferenceStore;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlinePush;

/**
 * User info currently identified on the SDK.
 * Holds values for
 * - UserId
 * - Device Id
 * - FCM token, which it syncs when required.
 */

public class UserInfo {
    public String userId = "";
    public String deviceId = "";
    public String fcmToken = "";

    /**
     * Passing an empty id restores the stored user id instead of setting a new one.
     */
    public void init(Context context) {
        setUserId(context, "");
    }

    /**
     * Example: stored "u1" with a new "u2" stores "u2" and regenerates the device id; stored ""
     * with "u2" stores it but keeps the device id.
     */
    public void setUserId(Context context, String userId) {
        String prevUserId = PreferenceStore.getString(context, "userId", "");
        //Without a new id, reuse the stored one
        if (userId.isEmpty())
            this.userId = prevUserId;
        else {
            this.userId = userId;
            PreferenceStore.putString(context, "userId", userId);
            // The device id is regenerated before it is read back below, so the read returns the
            // fresh value.
            if (!prevUserId.isEmpty() && !prevUserId.equals(userId))
                regenerateDeviceId(context);
        }

        // A device id is created only when none is stored, so it stays stable across calls until
        // the user changes.
        deviceId = PreferenceStore.getString(context, "deviceId", "");
        if (deviceId.isEmpty()) {
            deviceId = PlotlineHelpers.generateRandomId(12);
            PreferenceStore.putString(context, "deviceId", deviceId);
        }

        String localeStr = PreferenceStore.getString(context, "locale", "");
        if (!localeStr.isEmpty()) {
            Plotline.setLocale(context, localeStr);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void regenerateDeviceId(Context context) {
        deviceId = PlotlineHelpers.generateRandomId(12);
        PreferenceStore.putString(context, "deviceId", deviceId);
    }

    /**
     * Returns true when the id matches either the user id or the device id; null never matches.
     */
    public boolean matchesIdentity(String userId) {
        return userId != null && (userId.equals(this.userId) || userId.equals(deviceId));
    }

    public void syncFcmToken(Context context) {
        //Register the token if the stored one is missing or differs
        String prevFcmToken = PreferenceStore.getString(context, "fcmToken", "");
        // Registers only a non-empty token that differs from the stored one; this method does not
        // write the token itself.
        if (!fcmToken.isEmpty() && (prevFcmToken.isEmpty() || !prevFcmToken.equals(fcmToken))) {
            PlotlinePush.registerFcmToken(context, fcmToken);
        }
    }

    public void setFcmToken(String token) {
        fcmToken = token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * For example, an empty user id with device id "abc" returns "abc".
     */
    public String getActiveId() {
        if (!getUserId().isEmpty()) {
            return getUserId();
        } else {
            return getDeviceId();
        }
    }

}
