package com.pelnetec.composelobyy.presentation;

// The push token: the splash connects the platform socket (to the stand-in's
// "/platform" path) before the login; when the lobby opens, its header set-up
// (CommunicationHandler.setupLobby) takes the device's push token from Firebase Messaging, keeps it
// as the container's push token and sends it on that socket (PushTokenUpdate#, pntoken), the token
// that the socket's Login# also carries.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;

import com.a23.games.common.AppDataContainer;
import com.a23.rummy.callbacks.SplashCallbacksImpl;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    private final LobbySession session = new LobbySession();
    private final LobbyServer platform = new LobbyServer(0);

    @After
    public void tearDown() throws Exception {
        try {
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().disconnect();
                AppDataContainer.getInstance().setSocketManager(null);
            }
            session.close();
            platform.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    public void theLobbySendsThePushTokenOnThePlatformSocket() throws Exception {
        platform.start();
        AppDataContainer.getInstance().getServerConfig().url = "ws://" + platform.getHost() + ":" + platform.getPort() + "/platform";
        ((SplashCallbacksImpl) ConfigRummy.getInstance().getSplashCallbacks()).startSocketConnection();
        await("the platform socket sent no heartbeat", () -> platform.getReceived().stream().anyMatch(l -> l.startsWith("hb#")));

        session.open();

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await("no push token on the platform socket", () -> platform.getReceived().stream()
                .anyMatch(l -> l.startsWith("PushTokenUpdate#") && l.contains(token)));
    }
}
