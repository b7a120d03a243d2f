package com.a23.games;

// Test support: a player's way into the lobby as the app takes it. The stand-in platform API and the
// stand-in lobby server (TLS WebSocket, as the platform's rummy config names it) are up; the login
// screen takes the mobile number with its own button, the OTP dialog takes the stand-in's OTP with its
// own Verify button, and the login hands on to the lobby that the lobby server's lack# opens.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.google.gson.Gson;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.startup.ConfigRummy;
import com.rensalia.models.RummyConfig;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import platformapi.PlatformApiServer;
import stubs.lobbyserver.LobbyServer;

public final class LobbyLogin extends org.junit.rules.ExternalResource {

    public PlatformApiServer api;
    public LobbyServer lobbyServer;
    public A23GamesLoginActivity login;
    public FragmentActivity lobby;
    private Activity splash;
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();
    private RummyConfig rummyConfigBefore;
    private android.content.Context contextBefore;
    /** When set, open logs in with this password (the screen's "use password"); a player on a new device then gets the device OTP dialog, which takes the OTP. */
    public String password;
    /** When set, gets the device OTP dialog before the OTP is typed into it. */
    public DeviceOtpStep beforeDeviceOtp;

    /** When set, the login screen's and OTP dialog's fields and buttons are touched through it (the screen walk); else the buttons are clicked. */
    public Tap tap;

    public interface Tap {
        void on(android.view.View view) throws Exception;
    }

    private void press(android.view.View view, boolean button) throws Exception {
        if (tap != null) tap.on(view);
        else if (button) view.performClick();
    }

    public interface DeviceOtpStep {
        void accept(com.games.dialogs.OtpVerificationDialog2 dialog) throws Exception;
    }

    /** Starts the stand-ins (the platform API, the lobby server with its platform socket) and points the app at them. */
    public void startStandIns() throws Exception {
        api = PlatformTests.startApi();
        System.setProperty("lobby.server.log", "false");
        lobbyServer = new LobbyServer(0).withTls().start();
        System.setProperty("javax.net.ssl.trustStore", lobbyServer.getTrustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", lobbyServer.getTrustStorePassword());
        rummyConfigBefore = ConfigRummy.getInstance().getRummyConfig();
        ConfigRummy.getInstance().setRummyConfig(new Gson().fromJson(
                "{\"lobbyConfig\":{\"dns\":\"127.0.0.1\",\"websocketPort\":" + lobbyServer.getPort() + "}}", RummyConfig.class));
        AppDataContainer.getInstance().getServerConfig().url = "ws://127.0.0.1:" + lobbyServer.getPort() + stubs.lobbyserver.PlatformSocket.PATH;
    }

    /** Logs mobile in through the login screen and its OTP dialog, and opens the lobby the login hands on to. */
    public FragmentActivity open(String mobile) throws Exception {
        if (api == null) startStandIns();

        // the player allows location when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android creates the manifest's providers (androidx.startup's initializers) at process start; they run once a
        // process, so for a later test's app the activity tracking that StartUpInit registers is registered here
        Object initialized = org.robolectric.util.ReflectionHelpers.getStaticField(androidx.startup.AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        if (initialized != null) {
            com.pelnetec.tracking.ActivityListener.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        }
        contextBefore = ConfigRummy.getInstance().getContext();

        // no login screen or OTP dialog kept from an earlier app, no notification ask remembered
        com.a23.games.permissions.NotificationUtils.getInstance().setShownInLogin(false);
        AppDataContainer.getInstance().setLoginFragment(null);
        AppDataContainer.getInstance().setOtpDialog(null);
        AppDataContainer.getInstance().setAlertDialog(null);
        AppDataContainer.getInstance().setProgressDialog(null);
        // the launcher, as Android starts it: its splash hands on to the login screen (no session stored)
        com.a23.games.preferences.PreferenceHelper.getInstance().setRefreshToken("");
        com.a23.rummy.callbacks.LoginUtil.versionCheckDone = com.a23.rummy.callbacks.LoginUtil.versionCheckHandled
                = com.a23.rummy.callbacks.LoginUtil.splashCompleted = com.a23.rummy.callbacks.LoginUtil.singleUpdateLogin = false;
        com.a23.rummy.callbacks.LoginUtil.platformLoginStatus = null;
        org.robolectric.android.controller.ActivityController<com.pelnetec.activity.SplashActivity> splashController =
                Robolectric.buildActivity(com.pelnetec.activity.SplashActivity.class).setup();
        screens.add(splashController);
        splash = splashController.get();
        // the window manager shows the app's window (Robolectric leaves it hidden, so nothing animates)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(splash.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Intent[] toLogin = new Intent[1];
        await("the splash opened no login screen", () -> (toLogin[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // the login screen comes over the splash, which pauses (its pause opens the platform socket)
        splashController.pause();
        return logIn(toLogin[0], mobile);
    }

    /** Logs mobile in on the login screen that toLogin opens (the splash's, or the one a logout opened), and opens the lobby the login hands on to. */
    public FragmentActivity logIn(Intent toLogin, String mobile) throws Exception {
        org.robolectric.android.controller.ActivityController<A23GamesLoginActivity> loginController = Robolectric.buildActivity(A23GamesLoginActivity.class, toLogin);
        screens.add(loginController);
        login = loginController.setup().get();
        LoginFragment form = AppDataContainer.getInstance().getLoginFragment();
        press(form.loginIdField, false);
        form.loginIdField.setText(mobile);
        if (password != null) {
            form.useOtpTv.performClick();
            form.pwdField.setText(password);
        }
        press(form.loginButton, true);
        await("no OTP dialog", new Object() { public String toString() { return "otp " + api.lastOtp(mobile) + " form " + form + " active " + form.isAdded() + " ack " + AppDataContainer.getInstance().getLoginAck() + " dialog " + AppDataContainer.getInstance().getOtpDialog(); } }, () -> (password == null ? AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog
                : AppDataContainer.getInstance().getOtpDialog() instanceof com.games.dialogs.OtpVerificationDialog2)
                && AppDataContainer.getInstance().getOtpDialog().isShowing());
        // one tap a second goes through
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (password == null) {
            OtpDialog otp = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
            press(otp.otpInput, false);
            otp.otpInput.setText(api.lastOtp(mobile));
            press(otp.verifyButton, true);
        } else {
            com.games.dialogs.OtpVerificationDialog2 device = (com.games.dialogs.OtpVerificationDialog2) AppDataContainer.getInstance().getOtpDialog();
            if (beforeDeviceOtp != null) {
                beforeDeviceOtp.accept(device);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            device.otpInput.setText(api.lastOtp(mobile));
            device.verifyButton.performClick();
        }

        Intent[] next = new Intent[1];
        java.util.List<Intent> started = new java.util.ArrayList<>();
        await("the login opened no lobby", new Object() { public String toString() { return started + " " + lobbyServer.getReceived() + " [splash " + com.a23.rummy.callbacks.LoginUtil.splashCompleted + ", version " + com.a23.rummy.callbacks.LoginUtil.versionCheckDone + ", platform login " + com.a23.rummy.callbacks.LoginUtil.platformLoginStatus + ", single " + com.a23.rummy.callbacks.LoginUtil.singleUpdateLogin + ", ack " + AppDataContainer.getInstance().getLoginAck() + ", type " + AppDataContainer.getInstance().getLoginType() + ", top " + AppDataContainer.getInstance().getTopActivity() + ", io " + (ApplicationContext.getInstance().getAbstractContainer() == null ? null : ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getIoMap()) + ", url " + ConfigRummy.getInstance().getSocketUrl() + ", loc " + AppDataContainer.getInstance().getLocationData() + "]"; } }, () -> {
            for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null || (i = shadowOf(splash).getNextStartedActivity()) != null
                    || (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i);
                if (i.getComponent() != null && i.getComponent().getClassName().contains("Lobby")) next[0] = i;
            }
            return next[0] != null;
        });
        org.robolectric.android.controller.ActivityController<? extends Activity> lobbyController = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
        screens.add(lobbyController);
        lobby = (FragmentActivity) lobbyController.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the lobby server took the login: the lobby is this player's
        org.junit.Assert.assertEquals("the lobby login", com.pelnetec.db.LoginState.FULL, com.pelnetec.db.PlayerRepository.INSTANCE.getLoginState());
        org.junit.Assert.assertTrue("no player logged in to the lobby", ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer().isLoggedIn());
        org.junit.Assert.assertFalse("the lobby closed", lobby.isFinishing());
        return lobby;
    }

    private static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        await(what, "", done);
    }

    private static void await(String what, Object seen, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(what + " " + seen, ok);
    }

    /** As a test's rule: after the test, close, then stop Koin, which the Application started. */
    @Override
    protected void after() {
        try {
            close();
        } finally {
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** Closes the lobby socket and the stand-ins, and gives the rummy side its config back. */
    public void close() {
        try {
            // the screens end with this test's app, as Android ends them (the lobby tracker would otherwise hand the next login to
            // this lobby, and a lobby left alive keeps its observers of the player's data)
            for (Activity a : new Activity[]{lobby, login, splash}) {
                if (a != null) a.finish();
            }
            for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            NettyClientHandler client = container == null ? null : container.getIoMap().get("Lobby");
            // the player logs out of the lobby (what the lobby server's Logout# runs: BYE#, login state NONE, the player's data dropped)
            Object dialogsBefore = com.pelnetec.db.DataRepository.INSTANCE.getAppDialogs().getValue();
            if (container != null) ConfigRummy.getInstance().handleExit(3);
            // its reset of the lobby's data ends in the background (DataRepository.clear), its last value the dialogs' list
            if (container != null) {
                try {
                    await("the logout's reset did not end", () -> com.pelnetec.db.DataRepository.INSTANCE.getAppDialogs().getValue() != dialogsBefore);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (client != null) client.stopConnection();
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().disconnect();
                AppDataContainer.getInstance().setSocketManager(null);
            }
        } finally {
            if (lobbyServer != null) lobbyServer.close();
            if (api != null) api.stop();
            if (rummyConfigBefore != null) ConfigRummy.getInstance().setRummyConfig(rummyConfigBefore);
            // the singletons outlive this test's app: no session (the platform's logout), the app's own context
            com.a23.games.common.AppHelper.getInstance().performLogout(RuntimeEnvironment.getApplication(), "logout");
            com.app.games.communication.CommunicationHandler.instance = null;
            if (contextBefore != null) ConfigRummy.getInstance().setContext(contextBefore);
        }
    }
}
