package com.pelnetec.composelobyy.presentation;

// Covers issue 10, joining a table from the lobby: the lobby client logs in to the stand-in lobby
// server, whose lack# opens the lobby; its Compose games list (AdvancedLobbyComposeFragment) takes
// the Practice category and the first practice row (what the tab and the row call on a tap). The row
// opens the join confirmation sheet; its Play button opens GameActivityOne, which connects to the
// stand-in game server and is seated with the stand-in's bots.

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
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class JoinTableTest {

    private final LobbyServer server = new LobbyServer(0);
    private ApplicationContainer container;
    private LobbyIOClient client;

    @After
    public void tearDown() {
        try {
            for (Table t : container.getGameTablesMap().values()) t.closeGameChannel();
            container.getGameTablesMap().clear();
            com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
            container.getGameActivityMap().clear();
            container.getIoMap().remove("Lobby");
            if (client != null) client.stopConnection();
        } finally {
            server.close();
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 1000 && !(ok = done.getAsBoolean()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, ok);
    }

    @Test
    public void practiceRowJoinsATable() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server.start();
        // Android creates the manifest's providers (androidx.startup's initializers: the games database)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        // the container that RummyApplication's ConfigRummy.configure builds in the background
        for (int i = 0; i < 150 && ApplicationContext.getInstance().getAbstractContainer() == null; i++) Thread.sleep(20);
        if (ApplicationContext.getInstance().getAbstractContainer() == null) new Initializer().initialize();
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // the lobby login, as ApplicationContainer.createLobbyConnection connects it (ws:// here)
        PlayerRepository.INSTANCE.setLoginState(LoginState.NONE);
        ConfigRummy.getInstance().getRummyModel().setAuthToken("t0k3n");
        Configuration configuration = new Configuration();
        configuration.configureWeb("ws://" + server.getHost() + ":" + server.getPort() + "/websocket", null);
        LobbyIOListner listener = new LobbyIOListner();
        client = new LobbyIOClient(configuration, listener);
        listener.setLobbyIOClient(client);
        container.getIoMap().put("Lobby", client);
        client.connect(false);
        Intent[] next = new Intent[1];
        await("lack# opened no lobby", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity lobby = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();

        // the Practice tab and its first row, as the composables' taps call them
        Fragment games = lobby.getSupportFragmentManager().findFragmentByTag("Games");
        AdvancedLobbyViewModel model = ReflectionHelpers.callInstanceMethod(games, "getViewModel");
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = ReflectionHelpers.getField(model, "_screenState");
        await("no Practice category", () -> state.getValue().getL1Tabs().stream().anyMatch(t -> "Practice".equals(t.getDisplayName())));
        int practice = 0;
        while (!"Practice".equals(state.getValue().getL1Tabs().get(practice).getDisplayName())) practice++;
        model.onL1TabSelected(practice);
        await("no practice row", () -> !state.getValue().getSelectedTabGameDefs().isEmpty() && !state.getValue().getSelectedTabGameDefs().get(0).getGameDef().isCashGame());
        // no practice chips yet: the row is locked; the platform's balance (funBal) reaches the rummy side's
        // user details as the host hands it on, and the row turns to Play
        assertEquals(GameDefValidationEnum.LOCK, state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum());
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        await("row not Play after the balance", () -> state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum() == GameDefValidationEnum.PLAY);
        com.pelnetec.composelobyy.model.DisplayGameDef row = state.getValue().getSelectedTabGameDefs().get(0);
        model.onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");

        // the confirmation sheet's Play opens the table, which is seated with the bots
        await("no confirmation sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).clBtnNext.performClick();
        await("Play opened no table", () -> (next[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals("com.pelnetec.activity.GameActivityOne", next[0].getComponent().getClassName());
        Robolectric.buildActivity(com.pelnetec.activity.GameActivityOne.class, next[0]).setup();
        await("not seated: " + server.getReceived(), () -> !container.getGameTablesMap().isEmpty()
                && container.getGameTablesMap().values().iterator().next().getPlayerNames().contains("Bot1"));
        assertTrue(server.getReceived().stream().anyMatch(l -> l.startsWith("con#")));
    }
}
