package com.pelnetec.game.components;

// Issue 18: the seat boxes at the table (loginplayer_avatar / opponent_player_avatar) hold the views
// PlayerViewGroup looks up. At a practice table of the stand-in game server, opened as the lobby opens
// it, with the new profile card off, a tap on the player's own avatar shows his info popup beside the
// seat (an opponent's, while the hand runs, opens the opponents' details instead); a second tap closes it.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.Initializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class SeatBoxTest {

    private static final String ME = "Ravi";
    private LobbyServer server;
    private ApplicationContainer container;

    @Before
    public void setUp() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server = new LobbyServer(0).start();
        long end = System.currentTimeMillis() + 3000;
        while (ApplicationContext.getInstance().getAbstractContainer() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        if (ApplicationContext.getInstance().getAbstractContainer() == null) {
            new Initializer().initialize();
        }
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        container.getPlayer().setPlayerName(ME);
        container.getPlayer().setLoginSessionID("S1");
    }

    @After
    public void tearDown() {
        try {
            for (Table t : container.getGameTablesMap().values()) {
                t.closeGameChannel();
            }
            container.getGameTablesMap().clear();
            com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
            container.getGameActivityMap().clear();
        } finally {
            server.close();
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return true;
    }

    private static PlayerViewGroup seats(View view) {
        if (view instanceof PlayerViewGroup) {
            return (PlayerViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerViewGroup found = seats(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View seat(PlayerViewGroup seats, String name) {
        for (int i = 0; i < seats.getChildCount(); i++) {
            if (name.equals(seats.getChildAt(i).getTag())) {
                return seats.getChildAt(i);
            }
        }
        throw new AssertionError("no seat for " + name);
    }

    @Test
    public void aTapOnASeatShowsThePlayersInfo() throws Exception {
        GameDefStatus gds = new GameDefStatus();
        gds.setGameDefID("302");
        gds.setGameType("PlayStake");
        gds.setTabType("PlayStake");
        gds.setCashGame(false);
        gds.setJokerGame(true);
        gds.setBetType("100.0");
        gds.setPlayerCount(2);
        gds.setIDrop("20");
        gds.setMDrop("40");
        gds.setGameIP(server.getHost());
        gds.setGamePort(server.getPort());
        Intent intent = new Intent().putExtra("GDID", gds).putExtra("betamt", "8000.0")
                .putExtra("isLack", "no").putExtra("isTourney", false);
        GameActivityOne activity = Robolectric.buildActivity(GameActivityOne.class, intent).setup().get();
        View tableView = activity.getFragmentForTable(null).requireView();
        assertTrue("no con#", server.awaitReceived("con#", 10_000));
        Table table = container.getGameTablesMap().values().iterator().next();
        assertTrue("not seated", await(() -> TableUtil.getInstance().getGamePlayer("Bot1", table) != null, 15_000));
        assertTrue("no deal", await(() -> table.getUserCards().size() == 13, 15_000));

        PlayerViewGroup seats = seats(tableView);
        View mine = seat(seats, ME);
        mine.findViewById(R.id.playerAvatarParent).performClick();
        assertTrue("no info popup at my seat", await(() -> mine.findViewById(R.id.playerInfoParent).getVisibility() == View.VISIBLE, 5_000));
        assertEquals(ME, ((TextView) mine.findViewById(R.id.player_info_tv)).getText().toString());
        assertEquals(View.INVISIBLE, seat(seats, "Bot1").findViewById(R.id.playerInfoParent).getVisibility());

        // a second tap, once the table's click lock (200 ms) is released, closes it
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        mine.findViewById(R.id.playerAvatarParent).performClick();
        assertTrue("the info popup stayed", await(() -> mine.findViewById(R.id.playerInfoParent).getVisibility() == View.INVISIBLE, 5_000));
    }
}
