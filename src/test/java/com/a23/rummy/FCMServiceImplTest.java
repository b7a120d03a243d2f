/*
 * A private push helper builds the data map of a CleverTap push that differs only in its
 * App_to_Render value. The test sets up an offline CleverTap instance for the same account id the
 * map carries, then feeds two messages to a Robolectric-built FCMServiceImpl. Rendering can finish
 * later, so the test idles the main looper until a notification appears, then checks that exactly
 * one was posted, its text, and that its tap intent targets SplashActivity.
 */
package com.a23.rummy;

// Push notification shown and opened: a CleverTap push that arrives through the manifest's
// messaging service (FCMServiceImpl) is drawn as a notification when its App_to_Render names this
// app's channel, and tapping it opens the app's launcher screen; a push for other apps is not shown.

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnetec.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceImplTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Map<String, String> push(String appToRender) {
        Map<String, String> data = new HashMap<>();
        data.put("wzrk_pn", "true");
        // Matches the account id of the CleverTap instance the test creates.
        data.put("wzrk_acct_id", "TEST-ACCOUNT");
        data.put("wzrk_id", "1_1");
        data.put("wzrk_pid", "42");
        data.put("nt", "Cash tables");
        // This value is what the shown notification's EXTRA_TEXT must equal.
        data.put("nm", "Your seat is waiting");
        data.put("App_to_Render", appToRender);
        return data;
    }

    @Test
    public void aPushForThisAppIsShownAndOpensTheLauncherScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the analytics account the app's build configures; kept offline
        CleverTapAPI.instanceWithConfig(app, CleverTapInstanceConfig.createInstance(app, "TEST-ACCOUNT", "TEST-TOKEN")).setOffline(true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FCMServiceImpl service = Robolectric.buildService(FCMServiceImpl.class).create().get();

        // "other" comes first; if it were drawn, the count of one below would fail.
        service.onMessageReceived(new RemoteMessage(push("other")));
        // The app list holds "aps", the app type RummyApplicationTest sees ConfigRummy set.
        service.onMessageReceived(new RemoteMessage(push("fantasy,aps")));
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper and sleeps up to 10 s, since the notification can be posted after
        // onMessageReceived returns.
        while (shadowOf(nm).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A short extra wait lets a late second notification show up before the count is checked.
        Thread.sleep(300);

        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Your seat is waiting", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The saved intent of the content PendingIntent is what a tap would start.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
