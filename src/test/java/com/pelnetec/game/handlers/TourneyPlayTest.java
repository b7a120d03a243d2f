package com.pelnetec.game.handlers;

// Tourney play at the table: the game server's LevelInfo#, LevelChange#, TRebuy#
// and TEV2# lines, built into GameCommands as GameIOListener.onMessage2 builds them, go through the
// container's handler map to the stake tourney service. The level info lands in the table's tourney
// level, which the tourney encoder reads back into its Rebuy# line; a rebuy gives the player its
// chips; the tourney end is kept for the player and opens the tourney-end dialog on the screen. A
// break (Twait#) puts the table on break until the next level starts (LevelChange#).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.encoders.StakeTourneyEncoder;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.dialog.DialogUtils;
import com.pelnetec.lobby.model.TourneyEndModel;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TourneyPlayTest {

    private ApplicationContainer container;

    @After
    public void tearDown() {
        if (container != null) {
            container.getGameTablesMap().remove("T1");
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    static ApplicationContainer container() throws InterruptedException {
        // the app's start-up: the container and the strings it loads last
        return com.pelnetec.game.service.TableSession.appContainer();
    }

    /** A server line handled as GameIOListener.onMessage2 hands it on. */
    private void serverLine(String line, String gameType) {
        GameCommand command = new GameCommand();
        command.setData(line);
        command.setCommandName(line.split("#")[0]);
        command.setTableName("T1");
        command.setGameType(gameType);
        container.getHandler(line.split("#")[0]).handle(command);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void levelRebuyAndTourneyEnd() throws Exception {
        container = container();
        container.getPlayer().setPlayerName("alice");
        container.getPlayer().setpUserCode("alice");
        TourneyStartModel tourney = new TourneyStartModel();
        tourney.setTourneyID("77");
        tourney.setType("StakeTourney");
        Table table = new Table();
        table.setTableName("T1");
        table.setTourney(true);
        table.setGameDefStatus(tourney);
        GamePlayer me = new GamePlayer();
        me.setPlayerName("alice");
        table.getPlayers().add(me);
        container.getGameTablesMap().put("T1", table);

        serverLine("LevelInfo#Level2:Level5:50:1000:3:10:true:200:500@{}", "StakeTourney");
        assertEquals("2", table.getTourneyInformation().getTourneyLevelInfo().getCurrentLevel());
        assertEquals("200", table.getTourneyInformation().getTourneyLevelInfo().getCurrentLevelRebuyAmount());
        // the rebuy request names the level the server gave
        assertEquals("Rebuy#alice:77:Level2", new StakeTourneyEncoder().buildBlankProtocol(table));

        serverLine("LevelChange#77:Level3:0:Level 3", "StakeTourney");
        assertEquals("3", table.getTourneyInformation().getLevelChangedAt());
        // The rebuy after the level change names the new level
        assertEquals("Rebuy#alice:77:Level3", new StakeTourneyEncoder().buildBlankProtocol(table));

        serverLine("TRebuy#ok:1500:1", "StakeTourney");
        assertEquals("1500", me.getChips());

        serverLine("TEV2#{\"tourneyId\":\"77\",\"tourneyName\":\"Evening\",\"rank\":\"1\",\"amount\":\"500\"}", "StakeTourney");
        TourneyEndModel end = container.getPlayer().getTourneyEndHashMap().get("77");
        assertNotNull("the tourney end was not kept", end);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(new DialogUtils().showTourneyEnd(activity, end));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull("no tourney-end dialog",
                activity.getSupportFragmentManager().findFragmentByTag("TourneyEndDialogFragment"));
    }

    @Test
    public void levelLinesForATableNoLongerOpenAreIgnored() throws Exception {
        container = container();
        container.getPlayer().setPlayerName("alice");
        // no table T1 in the tables map: the table was closed before its level lines came
        serverLine("LevelInfo#Level2:Level5:50:1000:3:10:true:200:500@{}", "StakeTourney");
        serverLine("LevelChange#77:Level3:0:Level 3", "StakeTourney");
        assertFalse(container.getGameTablesMap().containsKey("T1"));
    }

    @Test
    public void aBreakBetweenLevelsPutsTheTableOnBreak() throws Exception {
        container = container();
        container.getPlayer().setPlayerName("alice");
        container.getPlayer().setpUserCode("alice");
        TourneyStartModel tourney = new TourneyStartModel();
        tourney.setTourneyID("77");
        tourney.setType("StakeTourney");
        Table table = new Table();
        table.setTableName("T1");
        table.setTourney(true);
        table.setGameDefStatus(tourney);
        container.getGameTablesMap().put("T1", table);
        assertFalse(table.isOnBreak());
        // Twait#<next level>:<seconds>: the tourney waits for its next level; the next-level timer
        // (TourneyNextLevelTimer) and the sit-out alert (type 30) read the break from the table
        serverLine("Twait#Level3:90", "StakeTourney");
        try {
            assertTrue("the table is not on break", table.isOnBreak());
            // LevelChange#: the next level starts and the break is over
            serverLine("LevelChange#77:Level3:0:Level 3", "StakeTourney");
            assertFalse("the table stayed on break", table.isOnBreak());
        } finally {
            com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
        }
    }

    // The level change's dialog (LevelChangeDialogFragment) comes back when the screen turns:
    // Android re-creates the activity and the dialog fragments it showed.
    @Test
    public void theLevelChangeDialogComesBackWhenTheScreenTurns() throws Exception {
        container = container();
        Table table = new Table();
        table.setTourney(true);
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new com.pelnetec.game.dialog.LevelChangeDialogFragment(screen.get(), table, "Level 3 has started")
                .show(screen.get().getSupportFragmentManager(), "LevelChangeDialogFragment");
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate();
        androidx.fragment.app.Fragment dialog = screen.get().getSupportFragmentManager().findFragmentByTag("LevelChangeDialogFragment");
        assertNotNull("the dialog did not come back", dialog);
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.requireView();
        assertEquals("Level 3 has started", ((android.widget.TextView) root.getChildAt(root.getChildCount() - 1)).getText().toString());
    }
}
