package com.pelnetec.activity;

// Covers issue 10, the start: the launcher SplashActivity plays its splash and asks the host's
// version check (UpgradeAppListener); when the check is over (here the version URL can't be
// reached: its error path), SplashCallbacksImpl.requestPermission hands on through
// CommunicationHandler.handleLaunchLogin. With no session stored, the host's session manager
// (CommonCallBackImpl.openLaunchLogin) routes through LoginUtil to the login screen, once the
// splash has played (LoginInteractor.openLoginActivity waits for it).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.a23.games.preferences.PreferenceHelper;
import com.a23.rummy.callbacks.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void newProcess() {
        // the login flags are statics of the process, which Robolectric keeps from test to test
        LoginUtil.versionCheckDone = LoginUtil.versionCheckHandled = LoginUtil.splashCompleted = LoginUtil.singleUpdateLogin = false;
        LoginUtil.platformLoginStatus = null;
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void withoutSessionTheSplashHandsOnToLogin() throws Exception {
        PreferenceHelper.getInstance().setRefreshToken("");
        Intent next = launch();
        assertNotNull("the splash handed on to no screen", next);
        assertEquals("com.a23.games.loginredesign.A23GamesLoginActivity", next.getComponent().getClassName());
        // the hand-on went through the session manager: no platform login, splash and version check done
        assertEquals(Boolean.FALSE, LoginUtil.platformLoginStatus);
    }

    /** Starts the launcher as Android does and runs the main looper until it starts a next screen. */
    static Intent launch() throws InterruptedException {
        // Android creates the manifest's providers (androidx.startup's initializers) at process start
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the window manager shows the app's window (Robolectric leaves it hidden, so nothing animates)
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
