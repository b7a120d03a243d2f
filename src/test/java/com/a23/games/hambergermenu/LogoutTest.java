package com.a23.games.hambergermenu;

// Logout and session expiry. After an OTP login the session token is what later calls send; the
// menu's logout (LogoutPresenterImpl) ends it at the stand-in platform API (1168), the app drops
// its session and opens the login screen, and the old token is refused afterwards. A session that
// the game side reports expired (RummyCallbacks.onSessionExpired) also ends in the login screen.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.hambergermenu.presenters.LogoutPresenterImpl;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceHelper;
import com.app.games.communication.CommunicationHandler;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.games.dialogs.TwoButtonDialog;
import com.pelnetec.startup.ConfigRummy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private PlatformApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
        // The OTP login leaves a token in PreferenceHelper, which each test reads or expects to be
        // cleared.
        PlatformTests.logIn(server, "9876500001");
    }

    @After
    public void tearDown() {
        server.stop();
        // Stops the global Koin context, so no Koin context is left running when the next test
        // starts.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Fetches the profile with the token in the Authorization header and returns only the HTTP
     * status: 200 while the session is live, 401 once the server has ended it.
     */
    private int profileStatus(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "a23user/get_profilev2/").openConnection();
        c.setRequestProperty("Authorization", token);
        return c.getResponseCode();
    }

    private void assertLoggedOutToLoginScreen() {
        assertNull(AppDataContainer.getInstance().getUserModel());
        assertEquals("", PreferenceHelper.getInstance().getToken());
        // getNextStartedActivity removes the intent it returns, so a second call in the same test
        // would not see it again.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(A23GamesLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAtTheServerAndOpensLogin() throws Exception {
        String token = PreferenceHelper.getInstance().getToken();
        // Proves the token works before logout, so the later 401 can only come from the logout.
        assertEquals(200, profileStatus(token));

        LogoutPresenterImpl.getInstance().logout(app, "menu");
        // The test waits for the stored token to become empty before checking the logout answer
        // and the screen.
        await(() -> "".equals(PreferenceHelper.getInstance().getToken()));

        assertEquals("1168", AppDataContainer.getInstance().getLogoutData().getStatusCode());
        assertLoggedOutToLoginScreen();
        // The same token that got 200 above is now refused, so the session ended at the server and
        // not only in the app.
        assertEquals(401, profileStatus(token));
    }

    @Test
    public void theMenuLogoutAsksAndItsYesEndsTheSession() throws Exception {
        // the menu's Logout row: the confirmation shows its question and its buttons
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, String> row = new HashMap<>();
        row.put("Location", "Logout");
        // A row whose Location is "Logout" does not log out directly; it shows the confirmation
        // dialog checked below.
        CommunicationHandler.getInstance().openSelectedScreenOnAction(lobby, row, "sideMenu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoButtonDialog && dialog.isShowing());
        assertEquals(app.getString(StringResources2.logout_text), ((TextView) dialog.findViewById(ViewIds.statusalert)).getText().toString());

        // Only the positive button goes on to the logout; the test then waits for the same signs
        // as the direct logout.
        dialog.findViewById(ViewIds.positiveBtn).performClick();
        await(() -> "".equals(PreferenceHelper.getInstance().getToken()));
        assertEquals("1168", AppDataContainer.getInstance().getLogoutData().getStatusCode());
        assertLoggedOutToLoginScreen();
    }

    @Test
    public void anExpiredSessionLogsOutToLogin() {
        assertFalse(PreferenceHelper.getInstance().getToken().isEmpty());
        // a screen of the game is showing (the app's lifecycle callbacks make it the current one)
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // The expiry callback comes from the game side, and the app has to land on the same login
        // screen as after a menu logout.
        ConfigRummy.getInstance().getRummyCallbacks().onSessionExpired();
        assertLoggedOutToLoginScreen();
    }
}
