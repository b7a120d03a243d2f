package com.pelnetec.activity;

// The start: the launcher SplashActivity plays its splash and asks the host's
// version check (UpgradeAppListener); when the check is over (here the version URL can't be
// reached: its error path), SplashCallbacksImpl.requestPermission hands on through
// CommunicationHandler.handleLaunchLogin. With no session stored, the host's session manager
// (CommonCallBackImpl.openLaunchLogin) routes through LoginUtil to the login screen, once the
// splash has played (LoginInteractor.openLoginActivity waits for it). With a session stored (a refresh
// token), the same hand-on signs in again by the refresh token (LoginUtils.autoLogin) and goes on,
// through LoginInteractor.gotoLobby2 and the login's GPS check, to LoginUtil.moveToLobby, which
// connects the lobby socket (the server's lack# then opens the lobby: LoginHandlerTest).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import com.a23.games.PlatformTests;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.startup.ConfigRummy;
import com.rensalia.models.RummyConfig;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import platformapi.PlatformApiServer;
import stubs.lobbyserver.LobbyServer;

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

    @Test
    public void withStoredSessionTheSplashHandsOnToTheLobby() throws Exception {
        PlatformApiServer api = PlatformTests.startApi();
        LobbyServer lobby = new LobbyServer(0).withTls().start();
        RummyConfig before = ConfigRummy.getInstance().getRummyConfig();
        android.content.Context context = ConfigRummy.getInstance().getContext();
        ConfigRummy.getInstance().setRummyConfig(new Gson().fromJson(
                "{\"lobbyConfig\":{\"dns\":\"127.0.0.1\",\"websocketPort\":" + lobby.getPort() + "}}", RummyConfig.class));
        try {
            // a session stored by an earlier OTP login
            post(api, "{\"mobile\":\"9876500001\"}");
            String rt = post(api, "{\"mobile\":\"9876500001\",\"otp\":\"" + api.lastOtp("9876500001") + "\"}").get("refreshToken").getAsString();
            PreferenceHelper.getInstance().setRefreshToken(rt);

            Intent next = launch(() -> lobbyClient() != null);
            assertNull("a stored session opened " + next, next);
            assertEquals(Boolean.TRUE, LoginUtil.platformLoginStatus);
            assertNotNull("the lobby socket was not started", lobbyClient());
        } finally {
            NettyClientHandler client = lobbyClient();
            if (client != null) {
                ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getIoMap().remove("Lobby");
                client.stopConnection();
            }
            lobby.close();
            api.stop();
            // the singletons outlive this test's app: no session, no login's shield schedule, the app's own context and config
            com.a23.games.common.AppDataContainer.getInstance().resetSession();
            com.app.games.communication.CommunicationHandler.instance = null;
            ConfigRummy.getInstance().setContext(context);
            ConfigRummy.getInstance().setRummyConfig(before);
        }
    }

    /** The lobby connection that LoginUtil.moveToLobby makes through the app's container. */
    private static NettyClientHandler lobbyClient() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        return container == null ? null : container.getIoMap().get("Lobby");
    }

    private static JsonObject post(PlatformApiServer api, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "a23user/unified_login_register/v2/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static Intent launch() throws InterruptedException {
        return launch(() -> false);
    }

    /** Starts the launcher as Android does and runs the main looper until it starts a next screen (or handedOn holds). */
    static Intent launch(java.util.function.BooleanSupplier handedOn) throws InterruptedException {
        // Android creates the manifest's providers (androidx.startup's initializers) at process start;
        // androidx.startup runs them once a process, so for a later test's app the activity tracking
        // that StartUpInit registers is registered here
        Object started = ReflectionHelpers.getStaticField(androidx.startup.AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        if (started != null) {
            com.pelnetec.tracking.ActivityListener.registerLifecycleCallbacks(org.robolectric.RuntimeEnvironment.getApplication());
        }
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the window manager shows the app's window (Robolectric leaves it hidden, so nothing animates)
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Intent next = null;
        for (int i = 0; i < 200 && next == null && !handedOn.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
