/*
 * Drives a push tap through Robolectric with a signed-in player and a bare activity registered as
 * the app's current screen. It feeds a deep-link map to CleverTap's communications callback, then
 * reads the intent that screen was asked to start and the deep-link data kept in AppDataContainer.
 */
package com.example.games;

// A tapped push notification: CleverTap hands the push's deep link to the app's callbacks
// (GamesApplication), whose event listener (CommunicationHandler) opens the screen it names.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.a23.clevertap.util.CTUtil;
import com.a23.games.PlatformTests;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.common.AppDataContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    @Rule
    public final PlatformTests.SignedIn player = PlatformTests.signedIn("9876500003");

    @Test
    public void aTappedPushOpensTheScreenItsDeepLinkNames() throws Exception {
        // The named screen is started from the registered current activity, so the started intent
        // is read back from this activity's shadow below.
        android.app.Activity front = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppDataContainer.getInstance().setCurrentActivity(front);
        // getCtCommunications() stays null until the app registers its callbacks, and calling
        // recordObjectEvent on null would throw a NullPointerException.
        await(() -> CTUtil.INSTANCE.getCtCommunications() != null);
        HashMap<String, Object> push = new HashMap<>();
        push.put("Location", "LanguagePreferences");
        CTUtil.INSTANCE.getCtCommunications().recordObjectEvent(push);
        // Runs work queued on the main looper so the start is recorded before it is read.
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(front).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("LanguagePreferences", AppDataContainer.getInstance().getDeeplinkData().get("Location"));
    }
}
