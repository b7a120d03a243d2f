/*
 * Three tests cover the strings StringManager serves. The first waits until the lobby string for
 * STARTS_WHEN_TOURNEY_FULL equals the server's text. The second stages version "7" for a bundle,
 * fetches it from a port with no listener, and checks that the stored versions did not take the
 * staged one. The third installs override sections for "Tourney" and "Lobby", refreshes
 * StringManager and expects the Lobby override. It then restores both the preferences and the
 * built-in strings.
 */
package com.pelnetec.composelobyy.presentation;

// The server's strings: after lack# the stand-in lobby server's DMV# names a strings
// bundle on its own port (DynamicStringsVersionHandler fetches it through JsonTaskForHM), whose texts
// take the place of the built-in ones that the lobby's screens read (StringManager).

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.service.TableSession;
import com.pelnetec.lobby.async.JsonTaskForHM;
import com.pelnetec.preferences.AppDataPref;

import java.net.ServerSocket;
import java.util.HashMap;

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
        // The bundle is fetched asynchronously after login, so the test polls until the lobby
        // string equals the server's text.
        await("the server's strings bundle was not applied: " + StringManager.getInstance().getLobbyString(LobbyStrings.STARTS_WHEN_TOURNEY_FULL),
                () -> "Starts as soon as all seats fill".equals(StringManager.getInstance().getLobbyString(LobbyStrings.STARTS_WHEN_TOURNEY_FULL)));
    }

    @Test
    public void aStringsBundleThatCouldNotBeFetchedKeepsItsOldVersion() throws Exception {
        HashMap<String, String> versions = new HashMap<>();
        // "7" is only a temporary version; the stored versions must not receive it unless the
        // bundle is imported.
        versions.put("UnfetchedBundle", "7");
        TableSession.appContainer().setTempStringsVersion(versions);
        int port;
        // Binding port 0 and closing the socket yields a port with no listener, so the fetch below
        // fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // the bundle's host does not answer: nothing is imported
        new JsonTaskForHM().doInBackground("http://127.0.0.1:" + port + "/UnfetchedBundle.json");
        HashMap<String, String> stored = AppDataPref.getInstance().getStringsVersion();
        // A null map also passes, which covers the case where no versions were ever stored.
        assertTrue("the version of a bundle that was never fetched was stored: " + stored,
                stored == null || !"7".equals(stored.get("UnfetchedBundle")));
    }

    @Test
    public void anOverrideSectionWithNoBuiltInSectionLeavesTheOtherOverridesApplied() throws Exception {
        ApplicationContainer container = TableSession.appContainer();
        // The saved overrides and the built-in text are captured first, so the finally block can
        // put the shared container back for later tests.
        HashMap<String, HashMap<String, String>> saved = container.getAppPreferences().getChangedStringsDataHM();
        String builtIn = container.getStringsDataHashMap().get("Lobby").get(LobbyStrings.STARTS_WHEN_TOURNEY_FULL);
        HashMap<String, HashMap<String, String>> changed = new HashMap<>();
        HashMap<String, String> tourney = new HashMap<>();
        tourney.put("TOURNEY_FULL", "Tourney is full");
        changed.put("Tourney", tourney);
        HashMap<String, String> lobby = new HashMap<>();
        lobby.put(LobbyStrings.STARTS_WHEN_TOURNEY_FULL, "Starts once every seat is taken");
        changed.put("Lobby", lobby);
        container.getAppPreferences().setChangedStringsDataHM(changed);
        try {
            // refreshData re-reads the overrides from the preferences; the Lobby entry must
            // replace the built-in text even with the Tourney section present.
            StringManager.getInstance().refreshData();
            assertEquals("Starts once every seat is taken", StringManager.getInstance().getLobbyString(LobbyStrings.STARTS_WHEN_TOURNEY_FULL));
        } finally {
            // Restoring the preferences alone is not enough: the built-in Lobby text is written
            // back and the Tourney section removed, because the refresh can change the container's
            // strings map.
            container.getAppPreferences().setChangedStringsDataHM(saved);
            container.getStringsDataHashMap().get("Lobby").put(LobbyStrings.STARTS_WHEN_TOURNEY_FULL, builtIn);
            container.getStringsDataHashMap().remove("Tourney");
        }
    }
}
