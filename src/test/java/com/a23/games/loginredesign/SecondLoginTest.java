package com.a23.games.loginredesign;

// Logout, and a second login in the same app. After a login through the login screen (LobbyLogin), the
// lobby's Account tab shows the player menu; its Logout row asks in its confirmation, whose Yes ends the session at
// the platform (1168): the login screen opens at once, and the lobby's session ends with it (the platform's logout
// callback, AppDataContainer.getLogoutCallback, runs the lobby's logout: BYE#, login state NONE). A second player
// then logs in on that login screen and reaches the lobby with his own session: the lobby server gets his JWTLogin#
// and Lack#, and the lobby lists its rows.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.LobbyLogin;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.a23.games.playermenu.adapters.PlayerMenuAdapter;
import com.a23.games.preferences.PreferenceHelper;
import com.example.games.ViewIds;
import com.games.dialogs.TwoButtonDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SecondLoginTest {

    private static final String FIRST = "9812345681";
    private static final String SECOND = "9812345682";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    /** The lobby's Account tab: the player menu it shows. */
    private PlayerMenuFragment accountTab(FragmentActivity lobby) throws InterruptedException {
        com.app.footer.FooterView footer = org.robolectric.util.ReflectionHelpers.getField(lobby, "footerView");
        footer.getTabRootByKey("Account").performClick();
        PlayerMenuFragment[] menu = new PlayerMenuFragment[1];
        await(() -> (menu[0] = (PlayerMenuFragment) lobby.getSupportFragmentManager().findFragmentByTag("Account")) != null
                && menu[0].binding != null && menu[0].binding.menuList.getAdapter() != null);
        return menu[0];
    }

    /** Taps the menu's row of that title, as a player taps (a second after the last tap). */
    private void tapRow(PlayerMenuFragment menu, String title) {
        RecyclerView rows = menu.binding.menuList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            PlayerMenuAdapter.PlayerMenuViewHolder row = (PlayerMenuAdapter.PlayerMenuViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(row.binding.nameText.getText().toString())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                row.binding.containerOne.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the menu shows no row " + title);
    }

    /** Account -> Logout -> Yes; the login screen opens at once: its intent. */
    private Intent logOut(FragmentActivity lobby) throws InterruptedException {
        tapRow(accountTab(lobby), "Logout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoButtonDialog && dialog.isShowing());
        int lines = session.lobbyServer.getReceived().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(ViewIds.positiveBtn).performClick();

        Intent[] toLogin = new Intent[1];
        await(() -> {
            for (Intent i; toLogin[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (A23GamesLoginActivity.class.getName().equals(i.getComponent().getClassName())) toLogin[0] = i;
            }
            return toLogin[0] != null;
        });
        assertEquals("1168", AppDataContainer.getInstance().getLogoutData().getStatusCode());
        assertEquals("", PreferenceHelper.getInstance().getToken());
        // the lobby's session ended with the platform's: the lobby server got the player's BYE#
        await(() -> received(lines).contains("BYE#"));
        assertEquals(com.pelnetec.db.LoginState.NONE, com.pelnetec.db.PlayerRepository.INSTANCE.getLoginState());
        // and the old lobby closes under the login screen
        assertTrue(lobby.isFinishing());
        return toLogin[0];
    }

    /** What the lobby server received after the first lines. */
    private List<String> received(int from) {
        List<String> all = session.lobbyServer.getReceived();
        return new ArrayList<>(all.subList(Math.min(from, all.size()), all.size()));
    }

    /** The second login's own lobby session: its JWTLogin# (his platform token) and Lack# reached the lobby server, and the lobby lists its rows. */
    private void assertOwnLobbySession(int linesBefore, String firstToken, FragmentActivity lobby) throws InterruptedException {
        List<String> lines = received(linesBefore);
        String token = PreferenceHelper.getInstance().getToken();
        assertNotEquals(firstToken, token);
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("JWTLogin#") && l.contains(token)));
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("Lack#")));
        // the logout ended with this login (what the vouchers' claim, the KYC screen and the upgrade check read)
        assertFalse(com.a23.games.common.AppHelper.getInstance().isLogoutInProgress());
        assertFalse(lobby.isFinishing());
        await(() -> {
            androidx.fragment.app.Fragment games = lobby.getSupportFragmentManager().findFragmentByTag("Games");
            if (games == null) return false;
            kotlinx.coroutines.flow.StateFlow<com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState> state = org.robolectric.util.ReflectionHelpers.getField(
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(games, "getViewModel"), "_screenState");
            return !state.getValue().getSelectedTabGameDefs().isEmpty();
        });
    }

    @Test
    public void aLogoutOpensTheLoginScreenWhereASecondPlayerLogsInByOtpToHisOwnLobby() throws Exception {
        FragmentActivity lobby = session.open(FIRST);
        String firstToken = PreferenceHelper.getInstance().getToken();

        Intent toLogin = logOut(lobby);

        int lines = session.lobbyServer.getReceived().size();
        FragmentActivity second = session.logIn(toLogin, SECOND);
        assertOwnLobbySession(lines, firstToken, second);
    }

    @Test
    public void afterAnotherScreenALogoutOpensTheLoginScreenAndAPasswordLoginOnANewDeviceReachesTheLobby() throws Exception {
        FragmentActivity lobby = session.open(FIRST);
        String firstToken = PreferenceHelper.getInstance().getToken();
        // the menu's Gift Vouchers, after the login's location check, opens its screen; the player closes it
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new HashMap<>());
        await(() -> AppDataContainer.getInstance().getLocationUpdatedConfigs() != null);
        tapRow(accountTab(lobby), "Gift Vouchers");
        Intent vouchers = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GiftVouchersActivity.class.getName(), vouchers.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<GiftVouchersActivity> screen = Robolectric.buildActivity(GiftVouchersActivity.class, vouchers).setup();
        screen.get().finish();
        screen.pause().stop().destroy();

        Intent toLogin = logOut(lobby);

        session.api.newDevice(SECOND, "secret123");
        session.password = "secret123";
        int lines = session.lobbyServer.getReceived().size();
        FragmentActivity second = session.logIn(toLogin, SECOND);
        assertTrue(session.api.deviceVerified(SECOND));
        assertOwnLobbySession(lines, firstToken, second);
    }
}
