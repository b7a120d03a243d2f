package com.pelnetec.lobby.fragment;

// The lobby's settings: the menu's Game Settings row hands the lobby its link
// ("openGameSettings", ConfigRummy.handleDeepLink -> the lobby's deep-link handler ->
// RedirectionUtils.openGameSettings); the lobby's settings dialog opens with no table (no report
// text to show) and a sound change is stored where the tables read it.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LobbySettingsTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    public void settingsOpenFromTheLobbyAndKeepAChange() throws Exception {
        FragmentActivity lobby = session.open();
        AppDataPref.getInstance().setGameSound(true);

        HashMap<String, String> link = new HashMap<>();
        link.put("Location", "openGameSettings");
        ConfigRummy.getInstance().handleDeepLink(lobby, link);
        LobbySettingsDialogFragment[] settings = new LobbySettingsDialogFragment[1];
        await("settings did not open", () -> (settings[0] = (LobbySettingsDialogFragment) lobby.getSupportFragmentManager()
                .findFragmentByTag("LobbySettingsDialogFragment")) != null && settings[0].getView() != null);
        ShadowLooper.idleMainLooper();
        assertNotNull(settings[0].getDialog());
        assertTrue(settings[0].getDialog().isShowing());

        // the sound toggle's change
        settings[0].setSoundEnabled(false);
        ShadowLooper.idleMainLooper();
        assertFalse(AppDataPref.getInstance().getAppPreferences().isGameSound());
    }
}
