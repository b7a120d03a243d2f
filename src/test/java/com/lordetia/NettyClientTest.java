/*
 * Each test starts a LobbyServer on a free loopback port, builds a LobbyIOClient with a
 * RecordingListener, and waits on the listener's latch until onConnected fires. The test then
 * sends one line and takes the reply from the listener's queue by its key. The listener's latch
 * and blocking queue carry events from the client's threads to the test thread. tearDown stops the
 * client before closing the server. The finally block still closes the server if stopping throws.
 * The two tests differ only in transport: a tcp socket URI or a websocket configuration.
 */
package com.lordetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.heartbeat.HeartBeatMessage;
import com.lordetia.netty.client.listner.ClientInit;
import com.pelnetec.lobby.io.LobbyHeartBeatMsg;
import com.pelnetec.lobby.io.LobbyIOClient;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.lobbyserver.LobbyServer;

/**
 * The app's lobby socket client (LobbyIOClient on the netty client framework) against the stand-in
 * lobby server on a loopback port: it connects, sends a Key#payload line, and the reply line
 * reaches the ClientInit listener registered with the client.
 */
public class NettyClientTest {

    /**
     * Bounds both the wait for onConnected and each awaitLine call, so a broken connection fails
     * the test instead of hanging it.
     */
    private static final long WAIT_SECONDS = 10;

    private LobbyServer server;
    private LobbyIOClient client;
    private RecordingListener listener;

    /** Records what the client reports; onMessage2 gets each line the server sends. */
    static final class RecordingListener implements ClientInit {
        /**
         * One count, released by onConnected; connect() blocks on it.
         */
        final CountDownLatch connected = new CountDownLatch(1);
        /**
         * An unbounded thread-safe queue: the client's threads add lines and awaitLine takes them
         * on the test thread.
         */
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        @Override
        public void onStateChanged(boolean fromReconnect) {
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onMessage2(String message) {
            messages.add(message);
        }

        @Override
        public void onSignalStrength(int strength) {
        }

        @Override
        public void onConnected(ChannelHandlerContext channelHandlerContext) {
            connected.countDown();
        }

        @Override
        public void onDisconnected() {
        }

        /** The first line with the given key, waiting at most WAIT_SECONDS in all. */
        String awaitLine(String key) throws InterruptedException {
            // One deadline for the whole wait, not per poll, so skipped lines cannot stretch the
            // total beyond WAIT_SECONDS.
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(WAIT_SECONDS);
            long left;
            while ((left = end - System.currentTimeMillis()) > 0) {
                // Each poll waits only the time still left. A null result means that time ran out,
                // and the loop condition then ends it.
                String line = messages.poll(left, TimeUnit.MILLISECONDS);
                // Appending "#" makes the key match exactly: key "login" accepts "login#s:0*…" but
                // not "loginx#…". Non-matching lines are taken off the queue and dropped.
                if (line != null && line.startsWith(key + "#")) {
                    return line;
                }
            }
            // Reached only when the deadline passes with no matching line; callers assert
            // non-null.
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("lobby.server.log", "false");
        // Port 0 lets the OS choose a free port, which the tests read back through getPort().
        server = new LobbyServer(0).start();
        listener = new RecordingListener();
    }

    @After
    public void tearDown() {
        try {
            if (client != null) {
                client.stopConnection();
            }
        } finally {
            server.close();
        }
    }

    /** The lobby's settings as ApplicationContainer.createLobbyConnection sets them. */
    private static Configuration lobbyConfiguration() {
        Configuration configuration = new Configuration();
        HeartBeatMessage heartbeat = new LobbyHeartBeatMsg();
        // The heartbeat line the client sends is "ping#", the same line the websocket test sends
        // by hand.
        heartbeat.setMessage("ping#");
        configuration.setStepUpMillisMaxCon(10000);
        configuration.setReadTimeout(30);
        configuration.setHeartBeatSentTime(5);
        configuration.setStepUpMillisMaxRecon(10000);
        configuration.setNumberOfHeartBeatCounts(6);
        configuration.setHeartBeatMessage(heartbeat);
        return configuration;
    }

    private void connect(Configuration configuration) throws InterruptedException {
        client = new LobbyIOClient(configuration, listener);
        client.connect(false);
        // await returns false on timeout, so a client that never reports onConnected fails here
        // with this message.
        assertTrue("client did not connect", listener.connected.await(WAIT_SECONDS, TimeUnit.SECONDS));
        assertTrue(client.isConnected());
    }

    @Test
    public void loginLineOverSocketReachesListener() throws Exception {
        Configuration configuration = lobbyConfiguration();
        // Plain socket transport, addressed by the port the server actually bound.
        configuration.setSocketUri("tcp://127.0.0.1:" + server.getPort());
        connect(configuration);

        // sendMessage reports whether the line was handed off, and the test asserts it was.
        assertTrue(client.sendMessage("JWTLogin#type:aps,ucid:u42,udid:d1,name:Dev,model:M,clientver:1.0,apiver:3.0,jwttoken:t0k3n"));

        String reply = listener.awaitLine("login");
        assertNotNull("no login# reply reached the listener", reply);
        // The reply must carry status 0 and echo the ucid u42 as userId, tying it to this login
        // line.
        assertTrue(reply, reply.startsWith("login#s:0*userId:u42*"));
        // Confirms from the server side that the JWTLogin line arrived, not just that a reply came
        // back.
        assertTrue(server.awaitReceived("JWTLogin#", 1000));
    }

    @Test
    public void pingLineOverWebSocketReachesListener() throws Exception {
        Configuration configuration = lobbyConfiguration();
        // Websocket transport on the same server port, under the /websocket path.
        configuration.configureWeb("ws://127.0.0.1:" + server.getPort() + "/websocket", null);
        connect(configuration);

        assertTrue(client.sendMessage("ping#"));

        String reply = listener.awaitLine("ping");
        assertNotNull("no ping# reply reached the listener", reply);
        // "ping#dd MMM yyyy HH:mm": the client's ping parser reads the 4th word as the time
        assertEquals(reply, 4, reply.substring("ping#".length()).split(" ").length);
    }
}
