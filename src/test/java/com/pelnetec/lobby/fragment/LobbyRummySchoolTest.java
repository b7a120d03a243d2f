package com.pelnetec.lobby.fragment;

// Covers issue 23, the lobby's rummy school on a phone: after the lobby login (the stand-in's lack#
// opens the lobby, its RESP#true opens the school's practice), the menu's Rummy School link
// (ConfigRummy.handleDeepLink, as the host's menu row hands it on) opens LobbyRummySchoolFragment;
// with the school answer that login reads (learn rummy on, lessons by user interaction), its Rummy
// Basics card opens the Rummy Basics lesson (ShowPracticeActivity).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppDataContainer;
import com.google.gson.Gson;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.conf.Configuration;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.Initializer;
import com.rensalia.models.rummySchool.RummySchoolConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class LobbyRummySchoolTest {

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

    /** The lobby, as JoinTableTest opens it: the lobby login through the app's socket client, lack# starts it. */
    private FragmentActivity openLobby() throws Exception {
        System.setProperty("lobby.server.log", "false");
        server.start();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "air.com.ace2three.mobile.cash.androidx-startup");
        for (int i = 0; i < 150 && ApplicationContext.getInstance().getAbstractContainer() == null; i++) Thread.sleep(20);
        if (ApplicationContext.getInstance().getAbstractContainer() == null) new Initializer().initialize();
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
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
        return (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    @Test
    public void theSchoolOpensOnAPhoneAndRummyBasicsOpensItsLesson() throws Exception {
        FragmentActivity lobby = openLobby();
        await("no RESP#", () -> container.getPlayer().isRummySchoolEnabled());
        // the rummy school answer (3110) that login hands on, as the platform stand-in gives it
        AppDataContainer.getInstance().getCommunicationCallback().applyRummySchoolConfig(new Gson().fromJson(
                "{\"learnRummyEnabled\":true,\"userInteraction\":true,\"supportedLanguages\":[\"en\"],\"videoAssets\":[],"
                        + "\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}", RummySchoolConfig.class));

        HashMap<String, String> link = new HashMap<>();
        link.put("type", "openRummySchool");
        ConfigRummy.getInstance().handleDeepLink(lobby, link);
        await("no rummy school", () -> {
            Fragment f = lobby.getSupportFragmentManager().findFragmentByTag("LobbyRummySchool");
            return f != null && f.getView() != null;
        });
        Fragment school = lobby.getSupportFragmentManager().findFragmentByTag("LobbyRummySchool");
        assertEquals("phone", lobby.getString(R.string.deviceType));
        LinearLayout items = school.getView().findViewById(R.id.ll_rs_items);
        // the info view, the Plotline widget, then the Rummy Basics card, shown by the school config
        View basics = items.getChildAt(2);
        assertEquals(View.VISIBLE, basics.getVisibility());
        basics.performClick();
        Intent[] lesson = new Intent[1];
        await("Rummy Basics opened nothing", () -> (lesson[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals("com.pelnetec.activity.ShowPracticeActivity", lesson[0].getComponent().getClassName());
        assertEquals("RummyBasics", lesson[0].getStringExtra("showPracticeFrom"));
        assertNotNull(lesson[0].getSerializableExtra("GDID"));
    }
}
