/*
 * Builds a show-practice game screen in Robolectric from an intent carrying a real-stake game
 * definition and the show-validator school type. It then opens each help surface in turn on that
 * screen's fragment and table, and checks that it shows. Main-looper idles after each opening let
 * posted UI work run before the check. The test starts Koin through its container setup, so
 * tearDown stops Koin.
 */
package com.pelnetec.game.fragments;

// In-game help: on the show-practice table the rules button opens the rummy rules
// dialog; the table's rules (TableUtil.openGameRules) and its game info dialog open over a game
// screen; the best-grouping window opens over the table with the hand it was dealt.

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.popupwindows.BestGroupingPopUpWindow;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.pelnetec.game.dialog.RummyRulesDialog;

@RunWith(RobolectricTestRunner.class)
public class GameHelpTest {

    /**
     * Stops the global Koin context after the test, so a later test can start Koin again without
     * meeting an already started context.
     */
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void rulesInfoAndBestGroupingOpen() throws Exception {
        ShowPracticeTest.container().getPlayer().setPlayerName("alice");
        GameDefStatus gameDef = new GameDefStatus();
        gameDef.setGameDefID("11");
        gameDef.setGameType("RealStake");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPracticeActivity.class)
                .putExtra("GDID", gameDef).putExtra("showPracticeFrom", "Game_table")
                .putExtra("rummySchoolGameType", "SHOW_VALIDATOR");
        ShowPracticeActivity activity = Robolectric.buildActivity(ShowPracticeActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper, so the fragment and its table exist
        // before they are read below.
        ShadowLooper.idleMainLooper();
        ShowPracticeGameFragment fragment = (ShowPracticeGameFragment) activity.getFragmentForTable(null);
        Table table = activity.getCurrentActiveTable();

        fragment.getView().findViewById(com.pelnetec.R.id.btn_rummy_rules).performClick();
        ShadowLooper.idleMainLooper();
        // Keeps the rules dialog so the next check can tell a newly opened dialog from this one.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue("no rules dialog", rules instanceof RummyRulesDialog && rules.isShowing());

        TableUtil.getInstance().openGameRules(table, activity, "table");
        ShadowLooper.idleMainLooper();
        // The latest dialog must differ from the rummy rules dialog, so this proves openGameRules
        // opened a new one rather than finding the old one still showing.
        assertTrue("no game rules", ShadowDialog.getLatestDialog() != rules && ShadowDialog.getLatestDialog().isShowing());

        new GameInfoDialogFragment(activity, table).show(activity.getSupportFragmentManager(), "GameInfo");
        // Commits the transaction that show() queued right away, so findFragmentByTag can see the
        // fragment on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GameInfo"));

        BestGroupingPopUpWindow bestGrouping = new BestGroupingPopUpWindow(activity, table, fragment.gameTable, 0.5f, 0);
        bestGrouping.show();
        ShadowLooper.idleMainLooper();
        assertTrue("no best grouping", bestGrouping.isShowing());
    }
}
