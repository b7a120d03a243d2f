package com.a23.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.a23.games.common.AppDataContainer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.koin.core.context.GlobalContext;

import platformapi.PlatformApiServer;

/**
 * Shared set-up of the platform-screen tests: the stand-in platform API on a loopback port, the
 * app's base URLs (AppDataContainer's app config) pointed at it, and Retrofit's answers delivered
 * on the main thread as on a device (Retrofit picks its main-thread executor only when the VM is
 * Dalvik; on the JVM it answers on OkHttp's thread, where the screens can't make dialogs).
 */
public final class PlatformTests {

    private PlatformTests() {
    }

    public static PlatformApiServer startApi() throws Exception {
        PlatformApiServer server = new PlatformApiServer();
        server.start(0);
        pointAt(server.baseUrl());
        newProcess();
        // the container outlives the Application that each test starts: no session, no screen
        AppDataContainer.getInstance().resetSession();
        AppDataContainer.getInstance().setTopActivity(null);
        return server;
    }

    /** Points the app's own settings (app config and config base URLs, the web view's page addresses) at the stand-in. */
    public static void pointAt(String base) {
        AppDataContainer.AppConfig config = AppDataContainer.getInstance().getAppConfig();
        config.baseUrl = base;
        config.dynamoBaseUrl = base;
        config.platformBaseUrl = base;
        config.apiBaseUrl = base;
        config.rummySchoolBaseUrl = base;
        config.lobbyBaseUrl = base;
        AppDataContainer.getInstance().getConfig().platformBaseUrl = base;
        AppDataContainer.getInstance().getConfig().apiBaseUrl = base;
        AppDataContainer.getInstance().getConfig().kycBaseUrl = base;
        AppDataContainer.getInstance().getConfig().baseUrl = base;
        AppDataContainer.getInstance().getConfig().reactAppBaseUrl = base + "react/";
        AppDataContainer.getInstance().getConfig().staticPagesBaseUrl = base + "pages/";
        AppDataContainer.getInstance().getConfig().legacyWebBaseUrl = base;
        AppDataContainer.getInstance().getConfig().webBaseUrl = base;
    }

    /**
     * What a new app process starts with, for every platform test: Retrofit answering on the main
     * thread, and no click taken yet (the shared ClickGuard keeps the time of the last click, on
     * a clock that Robolectric starts again for each test, so a stale one drops the next clicks),
     * and no missions list kept from a screen that is gone.
     */
    static void newProcess() throws Exception {
        answersOnMainThread();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.a23.games.common.ClickGuard.class, "instance", null);
        com.a23.games.a23Missions.MissionsFragment.instance = null;
    }

    private static void answersOnMainThread() throws Exception {
        Field f = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor");
        Field u = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        u.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) u.get(null);
        Executor main = new Handler(Looper.getMainLooper())::post;
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), main);
    }

    /** Signs in with mobile and OTP through the login presenter, as the OTP dialog does. */
    public static void logIn(PlatformApiServer server, String mobile) throws InterruptedException {
        com.a23.games.login.loginpresenters.LoginPresenterImpl.getInstance().requestOtp("+91" + mobile);
        await(() -> server.lastOtp(mobile) != null);
        com.a23.games.login.loginpresenters.LoginPresenterImpl.getInstance().saveProfile("", mobile, server.lastOtp(mobile));
        await(() -> AppDataContainer.getInstance().getUserModel() != null);
    }

    /** A rule: before each test a player signed in as the OTP dialog signs in (startApi, logIn). */
    public static SignedIn signedIn(String mobile) {
        return new SignedIn(mobile, true);
    }

    /** A rule: before each test a player signed in with a live token (PlatformApiSession). */
    public static SignedIn session(String mobile) {
        return new SignedIn(mobile, false);
    }

    /** The platform tests' set-up as a JUnit rule; after each test (or a failed set-up) the stand-in and Koin stop. */
    public static final class SignedIn implements TestRule {
        private final String mobile;
        private final boolean otpDialog;
        public PlatformApiServer server;
        public PlatformApiSession api;

        private SignedIn(String mobile, boolean otpDialog) {
            this.mobile = mobile;
            this.otpDialog = otpDialog;
        }

        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    try {
                        if (otpDialog) {
                            server = startApi();
                            logIn(server, mobile);
                        } else {
                            api = new PlatformApiSession(mobile);
                            server = api.server;
                        }
                        test.evaluate();
                    } finally {
                        if (server != null) {
                            server.stop();
                        }
                        GlobalContext.INSTANCE.stopKoin();
                    }
                }
            };
        }
    }

    /** Runs the main looper until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
