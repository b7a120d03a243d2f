package com.pelnetec.lobby.handlers;

// The lobby login: the lobby client that the app builds (LobbyIOClient with its
// LobbyIOListner, registered as "Lobby" in the container's io map) connects to the stand-in lobby
// server and sends its JWTLogin line. The server's login# reply goes through the handler map to
// LoginHandler. LobbyDecoder.parseLoginData reads the "s:" status from that reply. Status 0 takes
// the success branch: Lack# is sent and the login state becomes FULL. A refused login (s:2) takes
// the failure branch, which sends no Lack#. The server's lack# then opens the lobby.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.heartbeat.HeartBeatMessage;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.io.LobbyHeartBeatMsg;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.Initializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class LoginHandlerTest {

    private static final long WAIT_MILLIS = 10_000;

    private LobbyServer server;
    private ApplicationContainer container;
    private LobbyIOListner listener;
    private LobbyIOClient client;

    @Before
    public void setUp() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server = new LobbyServer(0).start();
        container = container();
        // A fresh player: not logged in, so the listener sends JWTLogin on connect.
        PlayerRepository.INSTANCE.setLoginState(LoginState.NONE);
    }

    @After
    public void tearDown() {
        try {
            if (listener != null) {
                listener.setRegistered(false);
            }
            if (client != null) {
                container.getIoMap().remove("Lobby");
                client.stopConnection();
            }
        } finally {
            server.close();
            // Koin is global to the JVM; the next test's RummyApplication starts it again
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /**
     * The container that RummyApplication's ConfigRummy.configure builds in the background; built
     * here through Initializer, as the app does, if it has not appeared.
     */
    private static ApplicationContainer container() throws InterruptedException {
        // the app's start-up: the container and the strings it loads last
        return com.pelnetec.game.service.TableSession.appContainer();
    }

    /** Connects the lobby client as ApplicationContainer.createLobbyConnection builds it, over ws://. */
    private void connectLobby() throws Exception {
        HeartBeatMessage heartbeat = new LobbyHeartBeatMsg();
        heartbeat.setMessage("ping#");
        Configuration configuration = new Configuration();
        configuration.configureWeb("ws://" + server.getHost() + ":" + server.getPort() + "/websocket", null);
        configuration.setStepUpMillisMaxCon(10000);
        configuration.setReadTimeout(30);
        configuration.setHeartBeatSentTime(5);
        configuration.setStepUpMillisMaxRecon(10000);
        configuration.setUseStepUpRecon(false);
        configuration.setNumberOfHeartBeatCounts(6);
        configuration.setHeartBeatMessage(heartbeat);
        listener = new LobbyIOListner();
        client = new LobbyIOClient(configuration, listener);
        listener.setLobbyIOClient(client);
        container.getIoMap().put("Lobby", client);
        client.connect(false);
    }

    @Test
    public void acceptedLoginSendsLackAndMarksLoginFull() throws Exception {
        ConfigRummy.getInstance().getRummyModel().setAuthToken("t0k3n");

        connectLobby();

        assertTrue("no JWTLogin# reached the server", server.awaitReceived("JWTLogin#", WAIT_MILLIS));
        // LoginHandler's success branch sends Lack# on the lobby connection
        assertTrue("LoginHandler did not take the success branch", server.awaitReceived("Lack#", WAIT_MILLIS));
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (PlayerRepository.INSTANCE.getLoginState() != LoginState.FULL && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(LoginState.FULL, PlayerRepository.INSTANCE.getLoginState());
        // the server's lack# (LackHandler's LobbyUIThread) opens the lobby, as none is open
        android.content.Intent lobby = null;
        for (int i = 0; i < 100 && lobby == null; i++) {
            Thread.sleep(50); // lack# comes on the socket's thread, in real time
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            lobby = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.pelnetec.rummylobby.activity.RummyLobbyActivity", lobby == null ? null : lobby.getComponent().getClassName());
    }

    @Test
    public void refusedLoginSendsNoLack() throws Exception {
        // no token: the server answers login#s:2, a failure code
        ConfigRummy.getInstance().getRummyModel().setAuthToken(null);

        connectLobby();

        assertTrue("no JWTLogin# reached the server", server.awaitReceived("JWTLogin#", WAIT_MILLIS));
        assertFalse("a refused login sent Lack#", server.awaitReceived("Lack#", 2000));
        assertNotEquals(LoginState.FULL, PlayerRepository.INSTANCE.getLoginState());
    }
}
