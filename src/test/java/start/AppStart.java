package start;

// The start (README: mvn -B -q test -Pstart): the app as a user starts it, under Robolectric, with
// the stand-ins up on loopback ports and the app's settings pointed at them. From the launcher it
// follows each screen the app opens: the splash, login with a mobile number and OTP, the lobby with
// its game list, a table joined. For each screen it prints what the screen shows and saves a
// screenshot under target/start/. It stops at the first step that does not happen and says which.
// Not part of the normal test run (pom.xml leaves start/** out; the start profile runs only this).

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.google.gson.Gson;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.startup.ConfigRummy;
import com.rensalia.models.RummyConfig;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import platformapi.PlatformApiServer;
import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AppStart {

    private static final String MOBILE = "9876543210";
    private static final File OUT = new File("target/start");

    private PlatformApiServer api;
    private LobbyServer lobby;
    private int shots;

    @After
    public void tearDown() {
        if (api != null) api.stop();
        if (lobby != null) lobby.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        standIns();

        say("launcher: " + SplashActivity.class.getName());
        // Android creates the manifest's providers (androidx.startup's initializers) at process start
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        screen(splash, "splash");

        Activity login = follow(splash, "login (no session stored)");
        Assert.assertTrue("the splash opened " + login.getClass().getName(), login instanceof A23GamesLoginActivity);
        screen(login, "login");

        // login with a mobile number: the login screen's own field and button
        LoginFragment form = AppDataContainer.getInstance().getLoginFragment();
        stopIf(form == null || form.loginIdField == null || form.loginButton == null,
                "the login screen shows no mobile-number field and button (LoginFragment.loginIdField/loginButton)");
        form.loginIdField.setText(MOBILE);
        say("typed " + MOBILE + ", clicked \"" + form.loginButton.getText() + "\"");
        form.loginButton.performClick();
        await(() -> api.lastOtp(MOBILE) != null, "the platform API issued no OTP for " + MOBILE);
        await(() -> AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing(),
                "the OTP dialog did not open");
        screen(login, "login-otp");
        com.a23.games.loginredesign.dialogs.OtpDialog otpDialog = (com.a23.games.loginredesign.dialogs.OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        String otp = api.lastOtp(MOBILE);
        // the OTP dialog's own field and button (a moment after the login button: one tap a second goes through)
        idle(1000);
        otpDialog.otpInput.setText(otp);
        say("OTP " + otp + " entered, clicked \"" + otpDialog.verifyButton.getText() + "\"");
        otpDialog.verifyButton.performClick();
        await(() -> AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getToken() != null,
                "the OTP login gave no session");
        say("signed in: " + AppDataContainer.getInstance().getLoginAck().getMobile());

        Activity lobbyScreen = follow(login, "the lobby");
        screen(lobbyScreen, "lobby");
        Assert.assertTrue("the lobby server saw no lobby login", lobby.awaitReceived("Lack#", 5000));

        // the game list: the lobby's games are a Compose UI (AdvancedLobbyComposeFragment) with no list view to
        // click under Robolectric, so the runner calls what the category tab and the game row call on a tap: the
        // lobby view model's onL1TabSelected (L1TabsContent) and onGameDefSelected (LaunchGameAction1)
        androidx.fragment.app.Fragment games = ((androidx.fragment.app.FragmentActivity) lobbyScreen).getSupportFragmentManager().findFragmentByTag("Games");
        stopIf(games == null, "the lobby shows no games list (no \"Games\" fragment)");
        com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel model = ReflectionHelpers.callInstanceMethod(games, "getViewModel");
        kotlinx.coroutines.flow.StateFlow<com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState> state = ReflectionHelpers.getField(model, "_screenState");
        await(() -> !state.getValue().getL1Tabs().isEmpty(), "the lobby shows no game categories (no games order)");
        List<String> tabs = new ArrayList<>();
        for (com.pelnetec.composelobyy.presentation.TabState t : state.getValue().getL1Tabs()) tabs.add(t.getDisplayName());
        say("lobby categories " + tabs + ", shown: " + tabs.get(state.getValue().getSelectedL1TabIndex()));
        int practice = tabs.indexOf("Practice");
        stopIf(practice < 0, "the lobby has no Practice category");
        model.onL1TabSelected(practice);  // practice chips: the player has no cash (₹0.00)
        await(() -> state.getValue().getSelectedL1TabIndex() == practice && !state.getValue().getSelectedTabGameDefs().isEmpty(),
                "the lobby shows no game row under Practice");
        for (com.pelnetec.composelobyy.model.DisplayGameDef d : state.getValue().getSelectedTabGameDefs()) {
            say("  row: " + d.getGameDef().getGameType() + " " + d.getPLabel() + " entry " + d.getGameDef().getBet() + " (" + d.getGameDefValidationEnum() + ")");
        }
        screen(lobbyScreen, "lobby-practice");
        Activity table = joinTable(lobbyScreen, games, model, state.getValue().getSelectedTabGameDefs().get(0), state.getValue().getSelectedFilter().getLabel());
        screen(table, "table");
        say("table joined");
    }

    /** The game row's tap (what LaunchGameAction1 calls), its confirmation sheet and the sheet's play button: the table opens and seats the player. */
    private Activity joinTable(Activity lobbyScreen, androidx.fragment.app.Fragment games, com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel model,
                               com.pelnetec.composelobyy.model.DisplayGameDef row, String filter) throws Exception {
        say("clicked the game row " + row.getGameDef().getGameType() + " " + row.getPLabel() + " entry " + row.getGameDef().getBet());
        model.onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), filter);
        androidx.fragment.app.FragmentManager sheets = games.getChildFragmentManager();
        await(() -> sheets.findFragmentByTag("GameConfirmationFragment") != null, "the game row opened no confirmation sheet");
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) sheets.findFragmentByTag("GameConfirmationFragment");
        idle(500);
        save(sheet.getDialog().getWindow().getDecorView(), "sheet (" + sheet.getClass().getSimpleName() + ")", "confirmation");
        View play = ((com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).clBtnNext;
        stopIf(play == null, "the confirmation sheet shows no play button");
        say("clicked \"" + texts(play) + "\"");
        play.performClick();
        Activity table = follow(lobbyScreen, "a table");
        com.pelnetec.common.ApplicationContainer container = (com.pelnetec.common.ApplicationContainer) com.lordetia.client.context.ApplicationContext.getInstance().getAbstractContainer();
        await(() -> !container.getGameTablesMap().isEmpty() && container.getGameTablesMap().values().iterator().next().getPlayerNames().size() > 1,
                "the table seated no players (the game server got: " + lobby.getReceived() + ")");
        say("seated: " + container.getGameTablesMap().values().iterator().next().getPlayerNames());
        // the stand-in deals after seating (its CFS# 1 s, then Start# 4.5 s later)
        await(() -> container.getGameTablesMap().values().iterator().next().getUserCards().size() == 13, "the table dealt no hand");
        say("dealt: " + container.getGameTablesMap().values().iterator().next().getUserCards());
        return table;
    }

    // ------------------------------------------------------------------ stand-ins and settings

    private void standIns() throws Exception {
        api = new PlatformApiServer();
        api.start(0);
        // every address the app's jobs read (the platform's, KYC's, the web view's pages), as the tests set them
        com.a23.games.PlatformTests.pointAt(api.baseUrl());
        // the login screen's version check (source "login") asks its own address
        AppDataContainer.getInstance().getUpgradeConfig().loginUpgradeUrl = api.baseUrl() + "config/version.json";
        say("platform API (stand-in): " + api.baseUrl());

        System.setProperty("lobby.server.log", "false");
        lobby = new LobbyServer(0).withTls().start();
        System.setProperty("javax.net.ssl.trustStore", lobby.getTrustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", lobby.getTrustStorePassword());
        // the lobby address the app reads (the platform's rummy config)
        ConfigRummy.getInstance().setRummyConfig(new Gson().fromJson(
                "{\"lobbyConfig\":{\"dns\":\"127.0.0.1\",\"websocketPort\":" + lobby.getPort() + "}}", RummyConfig.class));
        say("lobby and game server (stand-in): " + ConfigRummy.getInstance().getSocketUrl());
        // the platform socket's address, a setting the host app gives (the same stand-in serves it on its path)
        AppDataContainer.getInstance().getServerConfig().url = "ws://127.0.0.1:" + lobby.getPort() + stubs.lobbyserver.PlatformSocket.PATH;

        // the player allows location when asked (the lobby asks for it before a game is joined)
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        // Retrofit answers on the main thread only on Dalvik; on a device the screens get them there
        Field f = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor");
        Field u = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        u.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) u.get(null);
        Executor main = new Handler(Looper.getMainLooper())::post;
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), main);
    }

    // ------------------------------------------------------------------ screens

    /** The window manager shows the app's window (Robolectric leaves it hidden, so nothing animates). */
    private static Activity show(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return activity;
    }

    /** Waits for the screen that from opens next, and starts it as Android would. */
    private Activity follow(Activity from, String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null, "no screen opened after " + from.getClass().getSimpleName() + ": expected " + what);
        stopIf(next[0].getComponent() == null, "after " + from.getClass().getSimpleName() + " the app opened " + next[0] + " " + next[0].getExtras() + ", not " + what);
        say("-> " + next[0].getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) loadClass(next[0].getComponent().getClassName());
        Activity activity;
        try {
            activity = show(Robolectric.buildActivity(type, next[0]).setup().get());
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            StackTraceElement at = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
            cause.printStackTrace(System.out);
            stopIf(true, type.getSimpleName() + " did not open: " + cause + " at " + at);
            throw e;
        }
        idle(500);
        return activity;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Prints the screen's title and visible texts and saves its screenshot. */
    private void screen(Activity activity, String name) throws Exception {
        idle(300);
        save(activity.getWindow().getDecorView(), "screen " + name + " (" + activity.getClass().getSimpleName() + ") title: " + activity.getTitle(), name);
    }

    /** Prints a heading and the view's visible texts and saves its screenshot. */
    private void save(View decor, String heading, String name) throws Exception {
        System.out.println("== " + heading);
        for (String line : texts(decor).split("\n")) {
            if (!line.isEmpty()) System.out.println("   " + line);
        }
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(OUT, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText && ((EditText) view).getText().length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    // ------------------------------------------------------------------ steps

    private static void say(String line) {
        System.out.println("start: " + line);
    }

    private static void stopIf(boolean blocked, String why) {
        if (blocked) {
            say("STOPPED: " + why + " [splash played " + com.a23.rummy.callbacks.LoginUtil.splashCompleted + ", version check " + com.a23.rummy.callbacks.LoginUtil.versionCheckDone + ", platform login " + com.a23.rummy.callbacks.LoginUtil.platformLoginStatus + ", single " + com.a23.rummy.callbacks.LoginUtil.singleUpdateLogin + ", rt " + com.a23.games.preferences.PreferenceHelper.getInstance().getRefreshToken() + ", type " + AppDataContainer.getInstance().getLoginType() + ", top " + AppDataContainer.getInstance().getTopActivity() + "]");
            Assert.fail(why);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the app's main looper until done holds (20 s at most); else stops with why. */
    private static void await(Supplier<Boolean> done, String why) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        boolean ok;
        while (!(ok = done.get()) && System.currentTimeMillis() < end) {
            idle(100);
        }
        stopIf(!ok, why);
    }
}
