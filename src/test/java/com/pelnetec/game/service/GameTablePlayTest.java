package com.pelnetec.game.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.Initializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class GameTablePlayTest {

    private static final String ME = "Ravi";
    private LobbyServer server;
    private ApplicationContainer container;
    private ActivityController<GameActivityOne> controller;

    @Before
    public void setUp() throws Exception {
        System.setProperty("lobby.server.log", "true");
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
            container.getGameActivityMap().clear();
        } finally {
            server.close();
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private GameActivity open(String gdid, String gameType, boolean cash, String bet, int players) {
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
        Intent intent = new Intent().putExtra("GDID", gds).putExtra("betamt", bet)
                .putExtra("isLack", "no").putExtra("isTourney", false);
        controller = Robolectric.buildActivity(GameActivityOne.class, intent).setup();
        return controller.get();
    }

    private boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return true;
    }

    @Test
    public void playAPracticeTable() throws Exception {
        GameActivity activity = open("302", "PlayStake", false, "100.0", 2);
        assertTrue("no con# reached the server", server.awaitReceived("con#", 10_000));
        Table table = container.getGameTablesMap().values().iterator().next();
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13, 15_000));
    }
}
