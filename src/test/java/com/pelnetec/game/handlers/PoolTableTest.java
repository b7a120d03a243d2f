/*
 * Each test builds the container through TourneyPlayTest.container(), seats alice and bob at a
 * table keyed "P1" in the container's tables map and then feeds server lines through serverLine,
 * which hands them to the handler registered for the line's prefix and idles the main looper. The
 * assertions then read what the handlers wrote back onto that same Table and its GamePlayer
 * objects. The table has to be in the map before the first line is sent, and tearDown takes it out
 * again and stops Koin after each test.
 */
package com.pelnetec.game.handlers;

// A pool table's split, save-bet and rejoin: the game server's SaveBet#,
// splitinfo#, SplitA# and rejoinPlayersStatus# lines, built into GameCommands as
// GameIOListener.onMessage2 builds them, go through the container's handler map to the 101 pool
// service. The save-bet offer lands on the table and its players, the split offer on each
// player and an accepted split marks the player "Split"; the rejoin offer is kept on the table.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.timers.ResultTimer;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PoolTableTest {

    /**
     * Set by each test; it stays null when building the container throws, which tearDown checks
     * for.
     */
    private ApplicationContainer container;

    @After
    public void tearDown() {
        if (container != null) {
            // Removes the table under the key each test put it with, so the container's map holds
            // no "P1" from this test.
            container.getGameTablesMap().remove("P1");
        }
        // Stops the global Koin context, so the next test's container is built with no context
        // already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    private void serverLine(String line) {
        GameCommand command = new GameCommand();
        command.setData(line);
        // The prefix before the first '#' is both the command name and the handler key, e.g.
        // "SaveBet#180*400*…" gives "SaveBet"; a line with no '#' would use the whole line.
        command.setCommandName(line.split("#")[0]);
        // The name must match the tables-map key "P1", and the game type must match the pool's
        // definition.
        command.setTableName("P1");
        command.setGameType("101 Pool");
        container.getHandler(line.split("#")[0]).handle(command);
        // Runs what the handler posted to the main looper, so the assertions after each line see
        // its effect.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Adds a fresh player by name and returns it, so a test can read the fields the handlers set
     * on that same object.
     */
    private static GamePlayer seat(Table table, String name) {
        GamePlayer player = new GamePlayer();
        player.setPlayerName(name);
        table.getPlayers().add(player);
        return player;
    }

    @Test
    public void saveBetSplitAndRejoinOffers() throws Exception {
        container = TourneyPlayTest.container();
        container.getPlayer().setPlayerName("alice");
        GameDefStatus pool = new GameDefStatus();
        pool.setGameType("101 Pool");
        Table table = new Table();
        table.setTableName("P1");
        table.setGameDefStatus(pool);
        GamePlayer alice = seat(table, "alice");
        GamePlayer bob = seat(table, "bob");
        container.getGameTablesMap().put("P1", table);

        // Fields split on '*': 180 is the save-bet winnings, 400 the remaining pool, then
        // '@'-separated players, each name,score,…; bob's score comes out as "88".
        serverLine("SaveBet#180*400*alice,62,2@bob,88,1");
        assertEquals("400", table.getSaveBetDetails().getRemainingPrizePool());
        assertEquals("180", table.getSaveBetDetails().getSaveBetWinningsAmount());
        assertEquals("88", bob.getSaveBetInfo().getScore());

        serverLine("splitinfo#{\"splitData\":[{\"username\":\"alice\",\"winnings\":\"190\",\"tds\":\"0\",\"score\":\"62\",\"status\":\"pending\"},"
                + "{\"username\":\"bob\",\"winnings\":\"190\",\"tds\":\"0\",\"score\":\"88\",\"status\":\"pending\"}]}");
        assertEquals("190", alice.getSplitInfo().getWinnings());
        // The name after ':' is the player whose split is marked accepted, which also sets that
        // player's status text to "Split".
        serverLine("SplitA#101:bob");
        assertEquals("accepted", bob.getSplitInfo().getSplitStatus());
        assertEquals("Split", bob.getStatusText());
        serverLine("PlayerChoice#alice:SaveBet");
        assertEquals("SaveBet", alice.getPlayerChoice());

        serverLine("rejoinPlayersStatus#{\"playerStatus\":[{\"userId\":\"alice\",\"status\":\"pending\"}],\"rejoinBet\":\"25\",\"rejoinScore\":\"89\"}");
        assertNotNull("the rejoin offer was not kept", table.getRejoinPlayerStatusModel());
        assertEquals("pending", table.getRejoinPlayerStatusModel().getUserStatusList().get(0).getStatus());
    }

    // The server's result seconds (the game ping's R:seconds, queued (108) to handleResultTimer)
    // are the table's result timeout, which the rejoin offer's countdown and its dialog's bar run on
    @Test
    public void theRejoinCountdownRunsForTheServersResultSeconds() throws Exception {
        container = TourneyPlayTest.container();
        container.getPlayer().setPlayerName("alice");
        GameDefStatus pool = new GameDefStatus();
        pool.setGameType("101 Pool");
        Table table = new Table();
        table.setTableName("P1");
        table.setGameDefStatus(pool);
        seat(table, "alice");
        seat(table, "bob");
        container.getGameTablesMap().put("P1", table);

        // The table id makes the timer's key: "P1" + "-resultTimer" is the key read back below.
        table.setTableId("P1");
        serverLine("g#R:30");
        // A second idle after the one in serverLine, for work the ping's handling left on the
        // looper.
        ShadowLooper.idleMainLooper();
        serverLine("rejoinPlayersStatus#{\"playerStatus\":[{\"userId\":\"alice\",\"status\":\"pending\"}],\"rejoinBet\":\"25\",\"rejoinScore\":\"89\"}");
        ResultTimer countdown = (ResultTimer) ThreadMonitors.getInstance().getTimer("P1-resultTimer");
        try {
            assertEquals(ResultTimer.TIMER_TYPE.REJOIN, countdown.getTimerType());
            // A counter above 20 shows the countdown started from the server's 30 seconds and is
            // still running.
            assertTrue("the rejoin countdown ended at once", countdown.isRun() && countdown.getCounter() > 20);
            assertEquals(30, table.getRejoinTimeout());
        } finally {
            // Stops the timer threads even when an assertion fails, so none outlives the test.
            ThreadMonitors.getInstance().stopAll();
        }
    }

    // The game's ranks (GameRank#name,rank,status@...), queued to GameService.handleRankDetails
    @Test
    public void theGameRanksAreKeptForTheResult() throws Exception {
        container = TourneyPlayTest.container();
        container.getPlayer().setPlayerName("alice");
        GameDefStatus pool = new GameDefStatus();
        pool.setGameType("101 Pool");
        Table table = new Table();
        table.setTableName("P1");
        table.setGameDefStatus(pool);
        seat(table, "alice");
        seat(table, "bob");
        table.getGameResults().put("alice", new com.pelnetec.game.pojo.GameResult());
        container.getGameTablesMap().put("P1", table);

        // '@' splits the players and ',' splits name, rank and status, so bob maps to rank Silver
        // and status lost; bob's ranks are kept although only alice has a result entry.
        serverLine("GameRank#alice,Gold,winner@bob,Silver,lost");
        assertNotNull("no ranks", table.getUpdatedRankMap().get("bob"));
        assertEquals("Silver", table.getUpdatedRankMap().get("bob").getPlayerRank());
        assertEquals("winner", table.getUpdatedRankMap().get("alice").getPlayerStatus());
    }
}
