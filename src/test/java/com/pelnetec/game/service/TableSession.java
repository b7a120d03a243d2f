package com.pelnetec.game.service;

// The table tests' shared set-up: the stand-in game server on a loopback port, the app's container with
// the player's name and session, a table opened as the lobby opens it (GameActivityOne with the game
// definition as extras) or from the lobby's row itself (openRow), and the tear-down that closes the
// tables, their timers, the lobby, the server and Koin.

import android.content.Intent;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.Initializer;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

public class TableSession implements AutoCloseable {

    public static final String ME = "Ravi";
    public LobbyServer server;
    public ApplicationContainer container;
    /** The lobby a table was opened from (openRow). */
    private com.pelnetec.composelobyy.presentation.LobbySession lobby;

    public TableSession start() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server = new LobbyServer(0).start();
        container = appContainer();
        container.getPlayer().setPlayerName(ME);
        container.getPlayer().setLoginSessionID("S1");
        // the container outlives a test: a table another test left would be taken for this one
        leaveTables(container);
        return this;
    }

    /**
     * The app's container once its start-up has run: RummyApplication's ConfigRummy.configure runs
     * Initializer.initialize in the background, which sets the container first and its strings
     * (StringsHashMap, which StringManager reads) last. Built here through Initializer, as the app
     * does, if it never appears.
     */
    public static ApplicationContainer appContainer() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!started() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        if (ApplicationContext.getInstance().getAbstractContainer() == null) {
            new Initializer().initialize();
        }
        return (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    private static boolean started() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        return container != null && container.getStringsDataHashMap().get("Game") != null;
    }

    /** Closes the tables, their timers and the table's click lock. */
    public static void leaveTables(ApplicationContainer container) {
        for (Table t : container.getGameTablesMap().values()) {
            t.closeGameChannel();
        }
        container.getGameTablesMap().clear();
        // the table timers are keyed by table number, the same at every test's table
        com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
        container.getGameActivityMap().clear();
        // the table's click lock is let go by a main-looper post 200 ms after a tap, which the
        // next test's looper never runs
        com.pelnetec.game.gameeventmanagers.GameEventManager.getInstance().endProcess(true);
    }

    /** Opens the table of a game definition as the lobby's row does. */
    public ActivityController<GameActivityOne> open(String gdid, String gameType, boolean cash, String bet, String amount, int players) {
        GameDefStatus gds = new GameDefStatus();
        gds.setGameDefID(gdid);
        gds.setGameType(gameType);
        gds.setTabType(gameType);
        gds.setCashGame(cash);
        gds.setJokerGame(true);
        gds.setBetType(bet);
        gds.setPlayerCount(players);
        gds.setIDrop("20");
        gds.setMDrop("40");
        gds.setGameIP(server.getHost());
        gds.setGamePort(server.getPort());
        Intent intent = new Intent().putExtra("GDID", gds).putExtra("betamt", amount)
                .putExtra("isLack", "no").putExtra("isTourney", false);
        return Robolectric.buildActivity(GameActivityOne.class, intent).setup();
    }

    /**
     * Opens the table of the stand-in lobby's practice row gdid as a player does: the lobby's login (as the player),
     * its Practice category's tab of that name, the row's Play and the game screen Play starts.
     */
    public ActivityController<GameActivityOne> openRow(String tab, int gdid) throws Exception {
        server.withPlayerName(ME);
        lobby = new com.pelnetec.composelobyy.presentation.LobbySession(server);
        lobby.open();
        com.pelnetec.startup.ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        lobby.category("Practice");
        kotlinx.coroutines.flow.StateFlow<com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState> state = lobby.state();
        int l2 = 0;
        while (!tab.equals(state.getValue().getL2Tabs().get(l2).getDisplayName())) l2++;
        lobby.model().onL2TabSelected(l2);
        com.pelnetec.composelobyy.model.DisplayGameDef[] row = new com.pelnetec.composelobyy.model.DisplayGameDef[1];
        if (!await(() -> state.getValue().getSelectedTabGameDefs().stream().filter(d -> d.getGameDef().getGid() == gdid
                && d.getGameDefValidationEnum() == com.pelnetec.composelobyy.presentation.GameDefValidationEnum.PLAY)
                .peek(d -> row[0] = d).findFirst().isPresent(), 15_000)) {
            throw new AssertionError("no Play row " + gdid + " under " + tab);
        }
        return Robolectric.buildActivity(GameActivityOne.class, lobby.playRow(row[0])).setup();
    }

    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                return false;
            }
            // the main looper's clock goes on by the real time that passed, as a device's does: the
            // table's command queue posts its delays on the looper from timer threads that count in
            // real time, so a looper that lags (a loaded machine) runs a later line before an earlier one
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(20, now - last)));
            last = now;
            Thread.sleep(20);
        }
        return true;
    }

    /** The drop's confirmation (the table's type-3 alert, GameAlertDialog) once it shows. */
    public static com.pelnetec.game.dialog.GameAlertDialog dropAlert(Table table) throws InterruptedException {
        java.util.function.Supplier<com.pelnetec.game.dialog.GameAlertDialogFragment> alert =
                () -> com.pelnetec.game.utils.TableUtil.getInstance().getAlertDialog(table, 3);
        if (!await(() -> alert.get() != null && alert.get().getAlertDialog() != null && alert.get().getAlertDialog().isShowing(), 10_000)) {
            throw new AssertionError("the drop did not ask");
        }
        return alert.get().getAlertDialog();
    }

    /** The drop's confirmation answered Yes. */
    public static void confirmDrop(Table table) throws InterruptedException {
        dropAlert(table).findViewById(com.pelnetec.R.id.yes).performClick();
    }

    @Override
    public void close() {
        try {
            if (lobby != null) {
                lobby.close();
                // the closed lobby's last posts run in this test: one dropped at the looper's reset would leave the
                // next test's Compose without its snapshot updates
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            if (container != null) {
                leaveTables(container);
            }
        } finally {
            if (server != null) {
                server.close();
            }
            GlobalContext.INSTANCE.stopKoin();
        }
    }
}
