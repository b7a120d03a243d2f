package com.pelnetec.rummylobby.activity;

// The lobby's disconnection alert: the lobby's socket drops (the stand-in lobby
// server drops its clients, as a network loss would); LobbyIOListner posts Disconnected and the
// lobby shows its disconnection alert (LoignLobbyDiscAlert on dialog_warning_layout: the strip with
// the disconnection text, not the OK box); the client's reconnect posts Connected and the lobby
// takes the alert down.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.R;
import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.lobby.dialog.LoignLobbyDiscAlert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LobbyDisconnectionTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    public void aDroppedLobbySocketShowsTheAlertUntilItReconnects() throws Exception {
        FragmentActivity lobby = session.open();
        await("lobby not connected", () -> session.server.getClientCount() > 0);

        // the network stays down until the alert is up (a reconnect at once would end the drop before the lobby sees it)
        session.server.refuseConnections(true);
        session.server.dropClients();
        LoignLobbyDiscAlert[] alert = new LoignLobbyDiscAlert[1];
        await("no disconnection alert", () -> (alert[0] = ReflectionHelpers.getField(lobby, "lobbyDiscAlert")) != null && alert[0].isShowing());
        session.server.refuseConnections(false);
        assertFalse("the alert's views did not build", ReflectionHelpers.<Boolean>getField(alert[0], "isCrashed"));
        assertEquals(View.VISIBLE, alert[0].findViewById(R.id.disconnection_LL).getVisibility());
        assertEquals(View.GONE, alert[0].findViewById(R.id.parentContainer).getVisibility());

        await("alert still up after the reconnect", () -> session.server.getClientCount() > 0 && !alert[0].isShowing());
    }
}
