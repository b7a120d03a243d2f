package com.pelnetec.composelobyy.presentation;

// Matchmade tables: the stand-in lobby lists a practice row whose game definition names a matchmaking
// service (matchMakingURL, the stand-in stubs.features.MatchMakingServer). Its Play asks that service
// for a table (ApplicationContainer.createGameConnection -> doMatchMakingRequest), connects the game
// socket to the server it names with MMCon# (its game and table, onMatchMakingResponse) and the hand is dealt.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.composelobyy.model.DisplayGameDef;
import com.pelnetec.game.domain.Table;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import stubs.features.MatchMakingServer;

@RunWith(RobolectricTestRunner.class)
public class MatchMadeTableTest {

    private final LobbySession session = new LobbySession();
    private MatchMakingServer matchMaking;

    @After
    public void tearDown() {
        try {
            // a lobby left open would take the next test's lack# as a refresh (LobbyUIThread)
            if (session.lobby != null) session.lobby.finish();
            session.close();
            if (matchMaking != null) matchMaking.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** The lobby whose matchmade row (306) names the matchmaking stand-in, which names the lobby's game server; gives that row, Play. */
    private DisplayGameDef matchMadeRow() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        session.server.withMatchMaking("http://127.0.0.1:" + port + "/matchmaking/v1/findTable");
        session.open();
        matchMaking = new MatchMakingServer(port, "127.0.0.1", session.server.getPort()).start();
        // the login's token (LoginUtil.moveToLobby) and practice chips
        ConfigRummy.getInstance().getRummyModel().setToken("t0k3n");
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        session.category("Practice");
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        DisplayGameDef[] row = new DisplayGameDef[1];
        await("no matchmade Play row", () -> state.getValue().getSelectedTabGameDefs().stream()
                .filter(d -> d.getGameDef().getGid() == 306 && d.getGameDefValidationEnum() == GameDefValidationEnum.PLAY)
                .peek(d -> row[0] = d).findFirst().isPresent());
        return row[0];
    }

    @Test
    public void aMatchmadeRowIsDealtAtTheTableTheMatchmakingServiceNames() throws Exception {
        DisplayGameDef row = matchMadeRow();
        Robolectric.buildActivity(GameActivityOne.class, session.playRow(row)).setup();
        await("no hand dealt: " + session.server.getReceived(), () -> !session.container.getGameTablesMap().isEmpty()
                && session.container.getGameTablesMap().values().iterator().next().getUserCards().size() == 13);
        assertTrue(matchMaking.requests.get(0).contains("\"gdid\":306"));
        Table t = session.container.getGameTablesMap().values().iterator().next();
        assertEquals("T306-1", t.getStatusMessageExtra());
        assertTrue(session.server.getReceived().stream().anyMatch(l -> l.startsWith("MMCon#") && l.contains("gdid:306")
                && l.contains("tableid:T306-1")));
    }

    /**
     * A matchmade table's id (the matchmaking answer's) is not its key: the deal's start countdown,
     * registered under the id (GameService.handleStartGame), ends (StartA#) and unregisters itself
     * under the id too, so no finished start timer is left for the table.
     */
    @Test
    public void theDealsStartCountdownEndsOnAMatchmadeTable() throws Exception {
        Robolectric.buildActivity(GameActivityOne.class, session.playRow(matchMadeRow())).setup();
        await("no hand dealt: " + session.server.getReceived(), () -> !session.container.getGameTablesMap().isEmpty()
                && session.container.getGameTablesMap().values().iterator().next().getUserCards().size() == 13);
        Table t = session.container.getGameTablesMap().values().iterator().next();
        assertTrue(!t.getTableId().equals(t.getTableKey()));
        await("no StartA#", () -> session.server.getReceived().stream().anyMatch(l -> l.startsWith("StartA#")));
        await("the start countdown is still registered", () -> ThreadMonitors.getInstance().getTimer(t.getTableId() + "-startTimer") == null);
    }
}
