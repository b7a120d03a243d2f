/*
 * Handles incoming Firebase push messages and token refreshes. A received message is logged,
 * ignored when it carries the uninstall-tracking key, copied into a Bundle and handed to CleverTap
 * to classify. Only messages CleverTap recognises are rendered, and when they list target channels
 * in App_to_Render, only if one matches the channel a subclass returns from getCurrentChannel. A
 * new token is forwarded to CleverTap and then to the Plotline tracker. Any exception in either
 * callback is printed and swallowed, so neither callback ever throws.
 */
package com.a23.games.analytics.firebase;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.a23.clevertap.util.CTUtil;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Tag for all debug output from this service; public and non-final, so a subclass can replace
     * it.
     */
    public String logTag = "Firebase_NOTIF";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            super.onMessageReceived(remoteMessage);
            AppHelper.getInstance().logDebug(logTag, remoteMessage.getData().toString());

            // Messages with this key are dropped before any CleverTap check or rendering.
            if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
                return;
            }

            // An empty data payload falls through and nothing is rendered.
            if (remoteMessage.getData().size() > 0) {

                // Copy the message data into a bundle so CleverTap can inspect it
                Bundle extras = new Bundle();

                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                // CleverTap decides from the bundle whether the message is its own; if not,
                // nothing below runs and no notification is shown.
                NotificationInfo result = CleverTapAPI.getNotificationInfo(extras);

                if (result.fromCleverTap) {
                    if (extras.containsKey("App_to_Render")) {
                        String value = extras.getString("App_to_Render");
                        AppHelper.getInstance().logDebug(logTag, result.toString());
                        // Render only when the comma-separated list names this app's channel, e.g.
                        // "A,B" with channel "b" renders, while "C" alone does not.
                        if (matchesChannel(value)) {
                            CTFcmMessageHandler ctFcmMessageHandler = new CTFcmMessageHandler();
                            ctFcmMessageHandler.createNotification(getApplicationContext(), remoteMessage);
                            AppHelper.getInstance().logDebug(logTag, "match with channel app_to_render:" + getCurrentChannel());
                        }
                    } else {
                        // With no channel list, every CleverTap message is rendered.
                        CTFcmMessageHandler ctFcmMessageHandler = new CTFcmMessageHandler();
                        ctFcmMessageHandler.createNotification(getApplicationContext(), remoteMessage);
                        AppHelper.getInstance().logDebug(logTag, "no app_to_render:" + getCurrentChannel());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits value on commas and compares each piece to getCurrentChannel() ignoring case,
     * returning on the first hit; pieces are compared exactly as split, with no trimming, so " B"
     * does not equal "B".
     */
    public final boolean matchesChannel(String value) {
        String split[] = value.split(",");
        for (int i = 0; i < split.length; i++) {
            AppHelper.getInstance().logDebug(logTag, "getCurrentChannel():" + getCurrentChannel() + " split[]:" + split[i]);
            AppHelper.getInstance().logDebug(logTag, "channelType:" + AppDataContainer.getInstance().getAppConfig().channel + " split[]:" + split[i]);
            if (getCurrentChannel().equalsIgnoreCase(split[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supplies the channel name that App_to_Render entries are matched against; each concrete
     * service must provide it.
     */
    public abstract String getCurrentChannel();

    @Override
    public void onNewToken(@NonNull String token) {
        try {
            super.onNewToken(token);
            AppHelper.getInstance().logDebug(logTag, "onNewToken: " + token);
            // CleverTap gets the token first; if that call throws, the Plotline tracker never
            // receives it.
            CTUtil.INSTANCE.pushFcmRegistrationId(token);
            AppDataContainer.getInstance().getPlotlineTracker().setPushToken(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
