package com.pelnetec.game.service;

// Covers issue 23, a refused join: the lobby's row opens the table (GameActivityOne with the game
// definition as extras) and its con# names a game the stand-in server does not hold; the server
// refuses with failedtojoin# and the JSON of FailedToJoinModel, GameService.handleFailedToJoin closes
// the table's channel and the player is told with the "Game Unavailable" alert.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.Initializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class RefusedJoinTest {

    private LobbyServer server;
    private ApplicationContainer container;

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

    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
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

    @Test
    public void aRefusedJoinTellsThePlayer() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server = new LobbyServer(0).start();
        for (int i = 0; i < 150 && ApplicationContext.getInstance().getAbstractContainer() == null; i++) Thread.sleep(20);
        if (ApplicationContext.getInstance().getAbstractContainer() == null) new Initializer().initialize();
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        container.getPlayer().setPlayerName("Ravi");
        container.getPlayer().setLoginSessionID("S1");

        // a row of a game definition the server no longer holds
        GameDefStatus gds = new GameDefStatus();
        gds.setGameDefID("999");
        gds.setGameType("RealStake");
        gds.setTabType("RealStake");
        gds.setCashGame(true);
        gds.setJokerGame(true);
        gds.setBetType("1.0");
        gds.setPlayerCount(2);
        gds.setIDrop("20");
        gds.setMDrop("40");
        gds.setGameIP(server.getHost());
        gds.setGamePort(server.getPort());
        Intent intent = new Intent().putExtra("GDID", gds).putExtra("betamt", "80.0")
                .putExtra("isLack", "no").putExtra("isTourney", false);
        ActivityController<GameActivityOne> controller = Robolectric.buildActivity(GameActivityOne.class, intent).setup();
        assertTrue("no con#", server.awaitReceived("con#", 10_000));
        GameActivityOne activity = controller.get();
        boolean told = await(() -> activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment") != null, 15_000);
        assertTrue("the refused player was told nothing: " + server.getReceived(), told);
        GameAlertDialogFragment alert = (GameAlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment");
        assertEquals(36, alert.getDialogType());
        assertEquals("Sorry! This game is temporarily unavailable", ((android.widget.TextView) org.robolectric.util.ReflectionHelpers.getField(alert.getAlertDialog(), "message")).getText().toString());
        assertEquals("the client asked again", 1, server.getReceived().stream().filter(l -> l.startsWith("con#")).count());
    }
}
