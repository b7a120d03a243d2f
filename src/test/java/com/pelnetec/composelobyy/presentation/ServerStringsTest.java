package com.pelnetec.composelobyy.presentation;

// Covers issue 20, the server's strings: after lack# the stand-in lobby server's DMV# names a strings
// bundle on its own port (DynamicStringsVersionHandler fetches it through JsonTaskForHM), whose texts
// take the place of the built-in ones that the lobby's screens read (StringManager).

import static com.pelnetec.composelobyy.presentation.LobbySession.await;

import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerStringsTest {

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
    public void theServerStringsReplaceTheBuiltInOnes() throws Exception {
        session.open();
        await("the server's strings bundle was not applied: " + StringManager.getInstance().getLobbyString(LobbyStrings.STARTS_WHEN_TOURNEY_FULL),
                () -> "Starts as soon as all seats fill".equals(StringManager.getInstance().getLobbyString(LobbyStrings.STARTS_WHEN_TOURNEY_FULL)));
    }
}
