package com.pelnetec.composelobyy.presentation;

// Test support for the lobby tests: the lobby as the app opens it against the stand-in lobby server
// (the lobby client's login, whose lack# starts the lobby activity), its Compose games list as the
// tabs and rows call it, and the clean-up of the lobby and game sockets.

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.netty.client.conf.Configuration;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.composelobyy.model.DisplayGameDef;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.startup.ConfigRummy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

public final class LobbySession {

    public final LobbyServer server;
    public ApplicationContainer container;
    public LobbyIOClient client;
    public FragmentActivity lobby;
    public org.robolectric.android.controller.ActivityController<? extends Activity> lobbyController;

    public LobbySession() {
        this(new LobbyServer(0));
    }

    /** The lobby of a stand-in that is started already (a table test's, TableSession.openRow). */
    public LobbySession(LobbyServer server) {
        this.server = server;
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 1000 && !(ok = done.getAsBoolean()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, ok);
    }

    /** Starts the stand-in, logs the lobby client in and opens the lobby activity that its lack# starts. */
    public FragmentActivity open() throws Exception {
        System.setProperty("lobby.server.log", "false");
        if (server.getPort() < 0) server.start();
        // Android creates the manifest's providers (androidx.startup's initializers: the games database)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        // the container that RummyApplication's ConfigRummy.configure builds in the background
        container = com.pelnetec.game.service.TableSession.appContainer();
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
        lobbyController = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
        lobby = (FragmentActivity) lobbyController.get();
        return lobby;
    }

    public Fragment games() {
        return lobby.getSupportFragmentManager().findFragmentByTag("Games");
    }

    public AdvancedLobbyViewModel model() {
        return ReflectionHelpers.callInstanceMethod(games(), "getViewModel");
    }

    public kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state() {
        return ReflectionHelpers.getField(model(), "_screenState");
    }

    /** Selects the category (what its tab calls on a tap) and waits for its first row. */
    public DisplayGameDef category(String name) throws InterruptedException {
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = state();
        await("no " + name + " category", () -> state.getValue().getL1Tabs().stream().anyMatch(t -> name.equals(t.getDisplayName())));
        int index = 0;
        while (!name.equals(state.getValue().getL1Tabs().get(index).getDisplayName())) index++;
        model().onL1TabSelected(index);
        boolean cash = !"Practice".equals(name);
        int selected = index;
        // the rows of that category, not those shown before its games were read
        await("no " + name + " row", () -> state.getValue().getSelectedL1TabIndex() == selected
                && !state.getValue().getSelectedTabGameDefs().isEmpty()
                && state.getValue().getSelectedTabGameDefs().get(0).getGameDef().isCashGame() == cash);
        return state.getValue().getSelectedTabGameDefs().get(0);
    }

    /**
     * Taps the row (what the row calls) and its confirmation sheet's Play; gives the game screen
     * that Play starts.
     */
    public Intent playRow(DisplayGameDef row) throws InterruptedException {
        Fragment games = games();
        androidx.fragment.app.DialogFragment before = (androidx.fragment.app.DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        // the lobby drops a tap within 500 ms of its last one (the first against 0) on SystemClock.elapsedRealtime, which
        // counts from a device's start but from 100 ms in a test: the player looks at the lobby for that long first
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        model().onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");
        androidx.fragment.app.DialogFragment[] sheet = new androidx.fragment.app.DialogFragment[1];
        await("no confirmation sheet", () -> (sheet[0] = (androidx.fragment.app.DialogFragment) games.getChildFragmentManager()
                .findFragmentByTag("GameConfirmationFragment")) != null && sheet[0] != before);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet[0], "binding")).clBtnNext.performClick();
        Intent[] next = new Intent[1];
        await("Play opened no table", () -> (next[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().startsWith("com.pelnetec.activity.GameActivity"));
        return next[0];
    }

    /** Closes the tables, the lobby socket and the stand-in. */
    public void close() {
        try {
            // the lobby ends as Android ends it: one finished but alive keeps its observers of the player's data, and the next
            // test's lobby fails in onCreate on them
            if (lobby != null && !lobby.isDestroyed()) {
                lobby.finish();
                lobbyController.close();
            }
            if (container != null) {
                for (Table t : container.getGameTablesMap().values()) t.closeGameChannel();
                container.getGameTablesMap().clear();
                com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopAll();
                container.getGameActivityMap().clear();
                container.getIoMap().remove("Lobby");
            }
            if (client != null) client.stopConnection();
        } finally {
            server.close();
        }
    }
}
