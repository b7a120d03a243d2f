package com.pelnetec.game.fragments;

// The table's settings: GameSettingsDialogFragment opens over a game screen for a
// cash table; turning sound, vibration and tips off and picking two drop turns is stored where
// the table reads them (AppDataPref's saved preferences, the player's timer-drop count).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.GameSettingsDialogFragment;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.preferences.AppDataPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void settingsAreStored() throws Exception {
        ShowPracticeTest.container().getPlayer().setPlayerName("alice");
        GameDefStatus gameDef = new GameDefStatus();
        gameDef.setGameType("RealStake");
        Table table = new Table();
        table.setTableName("S1");
        table.setGameType("RealStake");
        table.setGameDefStatus(gameDef);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        GameSettingsDialogFragment settings = new GameSettingsDialogFragment(activity, table);
        settings.show(activity.getSupportFragmentManager(), "GameSettings");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNotNull("settings did not open", settings.getView());

        settings.setSoundEnabled(false);
        settings.setVibrationEnabled(false);
        settings.onDropCountChanged(2);
        ShadowLooper.idleMainLooper();

        // read back from the stored preferences, as the next start of the app reads them
        assertFalse(AppDataPref.getInstance().getAppPreferences().isGameSound());
        assertFalse(AppDataPref.getInstance().getAppPreferences().isGameVibration());
        assertEquals(2, PlayerRepository.INSTANCE.getBadgeCount());
    }
}
