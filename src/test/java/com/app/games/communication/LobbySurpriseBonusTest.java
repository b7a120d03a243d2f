package com.app.games.communication;

// A surprise bonus of the login. The platform socket's answer to the platform login (Login#) carries the
// login's bonus summary (LoginS#, LoginSdata: its instant and locked parts), which the app keeps as the login's sdata;
// the lobby that the login hands on to shows it in its mandatory alerts (CommunicationHandler.handleLoginSdata), in
// the surprise bonus dialog. (Its own class: the app's singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbySurpriseBonusTest {

    private static final String MOBILE = "9812345652";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    /** The login's surprise bonus (LoginS#) shows in the lobby, its instant and locked parts. */
    @Test
    public void aSurpriseBonusOfTheLoginShowsInTheLobby() throws Exception {
        session.startStandIns();
        session.lobbyServer.surpriseBonus(session.api.playerId(MOBILE), 20, 30);
        session.open(MOBILE);

        await(() -> AppDataContainer.getInstance().getSurpriseBonusDialog() != null && AppDataContainer.getInstance().getSurpriseBonusDialog().isShowing());
        com.games.dialogs.SurpriseBonusDialog bonus = AppDataContainer.getInstance().getSurpriseBonusDialog();
        assertEquals("₹50.0", bonus.binding.primaryText.getText().toString());
        assertEquals("₹30.0", bonus.binding.valueText.getText().toString());
        assertEquals("₹20.0", bonus.binding.subtitleText.getText().toString());
    }

}
