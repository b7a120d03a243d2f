// Stand-in for CleverTap's push-templates library (com.clevertap.android:push-templates, not served here):
// template payloads are not rendered as templates; every push is handed to the core SDK's own renderer.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.NotificationHandler;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;

public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context context, Bundle bundle, String pushType) {
        return PushNotificationHandler.getPushNotificationHandler().onMessageReceived(context, bundle, pushType);
    }

    @Override
    public boolean onNewToken(Context context, String token, String pushType) {
        return PushNotificationHandler.getPushNotificationHandler().onNewToken(context, token, pushType);
    }
}
