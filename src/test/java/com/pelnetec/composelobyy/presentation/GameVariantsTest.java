/*
 * Drives each practice variant, and then the cash Spin row, through the same path: pick the lobby
 * category and L2 tab, tap the row, press Play on the join sheet, and set up the GameActivityOne
 * intent it starts. The test then checks the dealt table's game type and service class, drops, and
 * waits for the "Drop" result. The local await polls by advancing the shadow main looper, and
 * practiceRow finds the row to tap. The variant and service arrays are read by the same index.
 * leaveTables empties the container between passes so the next deal is the only table in the map.
 */
package com.pelnetec.composelobyy.presentation;

// The game variants the client offers: from the lobby (JoinTableTest's set-up: the
// lobby login, lack#, the Practice category with practice chips), each variant's row (51 Pool, Best of 2,
// Gun Shot, 101 Pool, 201 Pool, Best of 3, Points) opens its join sheet, whose Play opens the table; the client picks that game type's service
// and encoder, the stand-in deals it by the variant's rules and the player's drop is played to the deal's
// result. The Spin Rummy cash row (CashRowTest's login with cash) is joined the same way: its table is
// played by the spin service, which takes the prize the stand-in's spin drew.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.conf.Configuration;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.SpinGameService;
import com.pelnetec.game.service.play.BestOfXGameServicePlay;
import com.pelnetec.game.service.play.PoolGameServicePlay;
import com.pelnetec.game.service.play.PractiseGameService;
import com.pelnetec.game.service.play.StakeGameServicePlay;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.Initializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class GameVariantsTest {

    private final LobbySession session = new LobbySession();
    private ApplicationContainer container;
    /**
     * Assigned by the cash login and stopped in tearDown; it stays null if that login throws
     * first.
     */
    private com.a23.games.PlatformApiSession api;

    @After
    public void tearDown() {
        try {
            session.close();
            if (api != null) api.stop();
        } finally {
            // Runs in finally, so the Koin context stops even when closing the session throws, and
            // the next test's startup does not find one still running.
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /**
     * Each pass reads the first entry of the tables map, so the previous variant's table must be
     * closed and removed first, or its hand and result would be read instead.
     */
    private void leaveTables() {
        for (Table t : container.getGameTablesMap().values()) t.closeGameChannel();
        container.getGameTablesMap().clear();
        com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
        container.getGameActivityMap().clear();
    }

    /**
     * Checks the condition before each step; each step advances the main looper 50 ms and sleeps
     * 20 ms, for up to 1500 steps (about 30 s real time, 75 s looper time). The assignment in the
     * loop test keeps the last result for the assertion, which fails with the given message.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 1500 && !(ok = done.getAsBoolean()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, ok);
    }

    /** The tab's practice-chip row of that game type, once it offers Play. */
    private static com.pelnetec.composelobyy.model.DisplayGameDef practiceRow(
            kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state, String gameType) {
        // Returns the first row in the selected tab whose game type matches, that is not a cash
        // game, and whose validation is PLAY; null means not ready yet, which await keeps polling
        // on.
        for (com.pelnetec.composelobyy.model.DisplayGameDef d : state.getValue().getSelectedTabGameDefs()) {
            if (gameType.equals(d.getGameDef().getGameType()) && !d.getGameDef().isCashGame()
                    && d.getGameDefValidationEnum() == GameDefValidationEnum.PLAY) {
                return d;
            }
        }
        return null;
    }

    /**
     * Diagnostic text for a failed wait, one "type/cash/validation" entry per row followed by the
     * L2 tabs, e.g. "PlayStake/false/PLAY  tabs [...]".
     */
    private static String rows(kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state) {
        StringBuilder sb = new StringBuilder();
        for (com.pelnetec.composelobyy.model.DisplayGameDef d : state.getValue().getSelectedTabGameDefs()) {
            sb.append(d.getGameDef().getGameType()).append('/').append(d.getGameDef().isCashGame()).append('/')
                    .append(d.getGameDefValidationEnum()).append(' ');
        }
        return sb + " tabs " + state.getValue().getL2Tabs();
    }

    @Test
    public void eachVariantRowIsJoinedAndPlayedToItsResult() throws Exception {
        // signed in with cash (CashRowTest's login): the Spin row is a cash row
        api = CashRowTest.pointsRowAfterLogin(session, "9812345623", 500);
        FragmentActivity lobby = session.lobby;
        container = session.container;
        Intent[] next = new Intent[1];
        // Practice rows stay LOCK until a funBal reaches the user details; 100000 covers the entry
        // of every variant played below.
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "100000")));
        Fragment games = lobby.getSupportFragmentManager().findFragmentByTag("Games");
        // The view model and its private state flow are reached by reflection, as the composables'
        // taps would use them.
        AdvancedLobbyViewModel model = ReflectionHelpers.callInstanceMethod(games, "getViewModel");
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = ReflectionHelpers.getField(model, "_screenState");
        await("no Practice category", () -> state.getValue().getL1Tabs().stream().anyMatch(t -> "Practice".equals(t.getDisplayName())));

        // Each pair is the L2 tab's display name and the game type the chosen row's GameDef
        // reports; services[v] is the class expected for variants[v].
        String[][] variants = {{"51 Pool", "51 Pool"}, {"Best of 2", "BestOf2"}, {"Gun Shot", "GunShot"},
                {"101 Pool", "101 Pool"}, {"201 Pool", "201 Pool"}, {"Best of 3", "BestOf3"}, {"Points", "PlayStake"}};
        Class<?>[] services = {PoolGameServicePlay.class, BestOfXGameServicePlay.class, PractiseGameService.class,
                PoolGameServicePlay.class, PoolGameServicePlay.class, BestOfXGameServicePlay.class, StakeGameServicePlay.class};
        for (int v = 0; v < variants.length; v++) {
            String gameType = variants[v][1];
            // The Practice index is searched again on each pass; the wait above ensures the tab
            // exists, so the loop stops.
            int practice = 0;
            while (!"Practice".equals(state.getValue().getL1Tabs().get(practice).getDisplayName())) practice++;
            model.onL1TabSelected(practice);
            String tab = variants[v][0];
            // Copied into effectively final locals for the lambda; the index check keeps the
            // previous category's tabs from matching.
            int category = practice;
            // the Practice tabs, not those of the category shown before its games were read
            await("no " + tab + " tab", () -> state.getValue().getSelectedL1TabIndex() == category
                    && state.getValue().getL2Tabs().stream().anyMatch(t -> tab.equals(t.getDisplayName())));
            int l2 = 0;
            while (!tab.equals(state.getValue().getL2Tabs().get(l2).getDisplayName())) l2++;
            model.onL2TabSelected(l2);
            await("no " + gameType + " row: " + rows(state), () -> practiceRow(state, gameType) != null);
            com.pelnetec.composelobyy.model.DisplayGameDef row = practiceRow(state, gameType);
            model.onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");
            await("no confirmation sheet for " + gameType, () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
            DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
            // Idling lets the sheet create its view and binding before Play is clicked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ((GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).clBtnNext.performClick();
            // getNextStartedActivity consumes the started intent, so the one-slot array keeps it
            // for building the table.
            await("Play opened no " + gameType + " table", () -> (next[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
            ActivityController<GameActivityOne> table = Robolectric.buildActivity(GameActivityOne.class, next[0]).setup();
            // A 13-card hand shows the deal reached the client's table.
            await(gameType + ": no hand dealt " + session.server.getReceived(), () -> !container.getGameTablesMap().isEmpty()
                    && container.getGameTablesMap().values().iterator().next().getUserCards().size() == 13);
            Table t = container.getGameTablesMap().values().iterator().next();
            assertEquals(gameType, t.getGameType());
            // The practice variants look their service up with false; the Spin row below uses
            // true.
            assertTrue(gameType + " played by " + container.getGameService(gameType, false),
                    services[v].isInstance(container.getGameService(gameType, false)));
            String me = container.getPlayer().getPlayerName();
            table.get().getFragmentForTable(null).dropGame();
            // dropGame starts the drop and confirmDrop confirms it, which is what makes the server
            // send the result.
            com.pelnetec.game.service.TableSession.confirmDrop(t);
            // Results are keyed by player name, so the wait ends once this player's entry arrives.
            await(gameType + ": no result", () -> t.getGameResults().containsKey(me));
            assertEquals("Drop", t.getGameResults().get(me).getStatus());
            leaveTables();
        }
        // Runs after the loop on the same cash login, with the last practice table already left.
        playSpinRow(state);
    }

    /** The Spin Rummy cash row: joined, played by the spin service with the prize its spin drew, dropped to the result. */
    private void playSpinRow(kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state) throws Exception {
        // category waits for a first row that is a cash game, because any name but "Practice" is
        // treated as cash.
        session.category("Pool");
        await("no Spin Rummy tab", () -> state.getValue().getL2Tabs().stream().anyMatch(t -> "Spin Rummy".equals(t.getDisplayName())));
        int l2 = 0;
        while (!"Spin Rummy".equals(state.getValue().getL2Tabs().get(l2).getDisplayName())) l2++;
        session.model().onL2TabSelected(l2);
        // One-slot holder for the lambda; peek stores each matching row before findFirst stops, so
        // it ends up holding the first match.
        com.pelnetec.composelobyy.model.DisplayGameDef[] row = new com.pelnetec.composelobyy.model.DisplayGameDef[1];
        await("no Spin row: " + rows(state), () -> state.getValue().getSelectedTabGameDefs().stream()
                .filter(d -> "SpinDeal1".equals(d.getGameDef().getGameType()) && d.getGameDef().isCashGame()
                        && d.getGameDefValidationEnum() == GameDefValidationEnum.PLAY)
                .peek(d -> row[0] = d).findFirst().isPresent());
        // playRow waits 500 ms of looper time before the tap, so the lobby's tap guard lets it
        // through.
        ActivityController<GameActivityOne> table = Robolectric.buildActivity(GameActivityOne.class, session.playRow(row[0])).setup();
        await("SpinDeal1: no hand dealt " + session.server.getReceived(), () -> !container.getGameTablesMap().isEmpty()
                && container.getGameTablesMap().values().iterator().next().getUserCards().size() == 13);
        Table t = container.getGameTablesMap().values().iterator().next();
        assertEquals("SpinDeal1", t.getGameType());
        assertTrue("played by " + container.getGameService("SpinDeal1", true),
                container.getGameService("SpinDeal1", true) instanceof SpinGameService);
        await("the spin's prize did not reach the table", () -> t.getSpinPrizeInfo() != null);
        // the prize is the entry times the multiplier the spin drew
        float multiplier = Float.parseFloat(t.getSpinPrizeInfo().totalPrize) / Float.parseFloat(t.getGameDefStatus().getBet());
        assertTrue("multiplier " + multiplier, multiplier >= 2 && multiplier == Math.round(multiplier));
        // The player's prize is the first entry of playerPrizes and must equal the total.
        assertEquals(t.getSpinPrizeInfo().totalPrize, t.getSpinPrizeInfo().playerPrizes.get(0));
        // the row's "Win up to" (its winUpto) is what its top spin (x25) pays
        assertEquals(25 * (int) row[0].getGameDef().getBet(), row[0].getGameDef().getWinUpto());
        String me = container.getPlayer().getPlayerName();
        table.get().getFragmentForTable(null).dropGame();
        com.pelnetec.game.service.TableSession.confirmDrop(t);
        await("SpinDeal1: no result", () -> t.getGameResults().containsKey(me));
        assertEquals("Drop", t.getGameResults().get(me).getStatus());
    }
}
