package com.app.games.communication;

// A pseudo bonus given to the player shows in the lobby after his login. The login answer says so
// (LoginAckModel's showBonus, isPseudoGiven and pseudoBonus amount), and the lobby that the login hands on to shows it
// in its mandatory alerts (CommunicationHandler.showPseudoCashDialog: PseudoBonusDialog). (Its own class: the app's
// singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;

import com.a23.games.LobbyLogin;
import com.games.dialogs.PseudoBonusDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbyPseudoBonusTest {

    private static final String MOBILE = "9812345653";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    @Test
    public void thePseudoBonusGivenShowsInTheLobby() throws Exception {
        session.startStandIns();
        session.api.pseudoBonus(MOBILE, "50");
        session.open(MOBILE);

        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PseudoBonusDialog && d.isShowing() && "lobbyPsuedo".equals(((PseudoBonusDialog) d).from)));
    }
}
