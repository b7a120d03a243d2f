package com.pelnetec.composelobyy.presentation;

// Joining a table from the lobby: the lobby client logs in to the stand-in lobby
// server, whose lack# opens the lobby; its Compose games list (AdvancedLobbyComposeFragment) takes
// the Practice category and the first practice row (what the tab and the row call on a tap). The row
// opens the join confirmation sheet; its Play button opens GameActivityOne, which connects to the
// stand-in game server and is seated with the stand-in's bots.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelnetec.composelobyy.presentation.LobbySession.await;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;



@RunWith(RobolectricTestRunner.class)
public class JoinTableTest {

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
    public void practiceRowJoinsATable() throws Exception {
        FragmentActivity lobby = session.open();
        ApplicationContainer container = session.container;

        // the Practice tab and its first row, as the composables' taps call them
        Fragment games = session.games();
        AdvancedLobbyViewModel model = session.model();
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        session.category("Practice");
        // no practice chips yet: the row is locked; the platform's balance (funBal) reaches the rummy side's
        // user details as the host hands it on, and the row turns to Play
        assertEquals(GameDefValidationEnum.LOCK, state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum());
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        await("row not Play after the balance", () -> state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum() == GameDefValidationEnum.PLAY);
        com.pelnetec.composelobyy.model.DisplayGameDef row = state.getValue().getSelectedTabGameDefs().get(0);
        model.onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");

        // the confirmation sheet's Play opens the table, which is seated with the bots
        Intent[] next = new Intent[1];
        await("no confirmation sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).clBtnNext.performClick();
        await("Play opened no table", () -> (next[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals("com.pelnetec.activity.GameActivityOne", next[0].getComponent().getClassName());
        Robolectric.buildActivity(com.pelnetec.activity.GameActivityOne.class, next[0]).setup();
        await("not seated: " + session.server.getReceived(), () -> !container.getGameTablesMap().isEmpty()
                && container.getGameTablesMap().values().iterator().next().getPlayerNames().contains("Bot1"));
        assertTrue(session.server.getReceived().stream().anyMatch(l -> l.startsWith("con#")));
    }

    @Test
    public void theJoinSheetTakesKeysAgainWhenThePlayerComesBack() throws Exception {
        session.open();
        Fragment games = session.games();
        AdvancedLobbyViewModel model = session.model();
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        session.category("Practice");
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        await("row not Play after the balance", () -> state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum() == GameDefValidationEnum.PLAY);
        com.pelnetec.composelobyy.model.DisplayGameDef row = state.getValue().getSelectedTabGameDefs().get(0);
        model.onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");
        await("no confirmation sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the shown sheet takes no keys", 0,
                sheet.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // the player leaves the app with the sheet open and comes back to it
        session.lobbyController.pause().stop().restart().start().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the sheet takes no keys after the player came back", 0,
                sheet.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test
    public void aRowsGameDetailsPopupComesBackWhenTheScreenTurns() throws Exception {
        session.open();
        com.pelnetec.composelobyy.model.DisplayGameDef row = session.category("Practice");
        // the lobby drops a tap within 500 ms of its last one (the first against 0)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        session.model().onGameDefIconClick(row.getGameDef());
        await("no game details popup", () -> session.games().getChildFragmentManager().findFragmentByTag("WebPopUpFragment") != null);

        // the screen turns: Android re-creates the lobby, whose new games page sits beside the restored one
        session.lobbyController.recreate();
        session.lobby = (FragmentActivity) session.lobbyController.get();
        Fragment[] popup = new Fragment[1];
        await("the popup did not come back", () -> session.lobby.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isAdded()
                && (popup[0] = f.getChildFragmentManager().findFragmentByTag("WebPopUpFragment")) != null && popup[0].getView() != null));
        assertEquals("Game details", ((android.widget.TextView) popup[0].requireView().findViewById(com.pelnetec.R.id.tv_game_rules)).getText().toString());
    }
}
