package com.a23.games.activity;

// A session the server has ended (logged out elsewhere) while the app still holds its token: the
// missions screen's call is refused (401), and the app ends its session and opens the login
// screen. The missions client then records the failed call on AppDataContainer's analytics
// (CleverTapEvents, registered at the platform's start); with nothing registered, that call threw
// inside the answer's callback, after the logout had begun.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceHelper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionsExpiredSessionTest {

    @Rule
    public final PlatformTests.SignedIn player = PlatformTests.session("9812345642");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void missionsWithASessionTheServerEndedLogsOutToLogin() throws Exception {
        // the session ends at the server; the app still holds the token
        player.api.call("POST", "a23user/logout/", null);

        Robolectric.buildActivity(MissionsActivity.class).setup();
        await(() -> "".equals(PreferenceHelper.getInstance().getToken()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(AppDataContainer.getInstance().getUserModel());
        boolean login = false;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            login |= A23GamesLoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue("the login screen opens", login);
    }
}
