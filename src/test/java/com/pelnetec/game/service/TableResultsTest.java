package com.pelnetec.game.service;

// The result list, the won table's countdown; the pool tourney's ranks are in PoolTourneyDealTest:
// tables opened as the lobby opens them (TableSession), played by the stand-in server to their results.

import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class TableResultsTest {

    static final String ME = TableSession.ME;
    private final TableSession session = new TableSession();
    LobbyServer server;
    ApplicationContainer container;
    private ActivityController<GameActivityOne> controller;

    @Before
    public void setUp() throws Exception {
        session.start();
        server = session.server;
        container = session.container;
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    Table table() {
        return container.getGameTablesMap().values().iterator().next();
    }

    BaseGameFragment fragment() {
        return controller.get().getFragmentForTable(null);
    }

    /** The hand dealt, the deck card drawn, the hand sorted and the drawn card put up as the show. */
    void showTheDrawnCard(List<String> dealt) throws Exception {
        BaseGameFragment fragment = fragment();
        Table table = table();
        assertTrue("never my turn", TableSession.await(() -> table.getUserCards().size() == 13 && ME.equalsIgnoreCase(table.getActivePlayer()), 20_000));
        fragment.pickDeckCard();
        assertTrue("the deck card never came", TableSession.await(() -> table.getUserCards().size() == 14, 15_000));
        List<String> hand = new ArrayList<>(table.getUserCards());
        dealt.forEach(hand::remove);
        fragment.sortCards();
        GameTablePlayTest.handCard(fragment, hand.get(0)).performClick();
        fragment.submitShow();
    }

    @Test
    public void anOpenResultWindowShowsTheRejoin() throws Exception {
        // a wrong show puts the player out of a 51 pool that goes on with the two stand-ins: the
        // result window opens with the hand's rows and, once the rejoin is offered, shows it pending
        List<String> sequences = Arrays.asList("c1", "c2", "c3", "c4", "d3", "d4", "d5", "s7", "s8", "s9", "h5", "h6", "h7");
        server.game().presetHand("Bot1", sequences);
        server.game().presetHand("Bot2", sequences);
        server.game().presetHand(ME, GameTablePlayTest.DEALT);
        controller = session.open("202", "51 Pool", true, "10.0", "10.0", 6);
        Table table = table();
        showTheDrawnCard(GameTablePlayTest.DEALT);
        assertTrue("the open result window shows no rejoin pending", TableSession.await(() -> GameTablePlayTest.shownInResult(table, "Checking rejoin..."), 30_000));
        assertTrue("the open result window shows no row of " + ME, GameTablePlayTest.shownInResult(table, ME));
    }

    @Test
    public void aWonStakeTableCountsDownOnce() throws Exception {
        // a valid show on a chips table whose opponent keeps chips: the next game comes (countDown#)
        // while the stake result window counts to it
        List<String> dealt = Arrays.asList("h1", "h2", "h3", "s4", "s5", "s6", "s7", "c9", "c10", "c11", "d11", "d12", "d13");
        server.game().presetHand(ME, dealt);
        controller = session.open("101", "RealStake", true, "1.0", "1000.0", 2);
        Table table = table();
        TextView timer = fragment().getView().findViewById(com.pelnetec.R.id.game_table_timer_tv);
        List<Integer> shown = new ArrayList<>();
        timer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                if (TableUtil.getInstance().getResultDialogFragment(table) != null && s.toString().matches("\\d+")) {
                    shown.add(Integer.parseInt(s.toString()));
                }
            }
        });
        showTheDrawnCard(dealt);
        GameTablePlayTest.pauseFrames();
        assertTrue("no result", TableSession.await(() -> table.isResultComplete() && "winner".equals(table.getGameResults().get(ME).getStatus()), 20_000));
        assertTrue("no countDown#", TableSession.await(() -> server.getReceived().stream().anyMatch(l -> l.startsWith("NG#")), 30_000));
        assertTrue("no countdown on the table", shown.size() > 3);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue("two countdowns on the table: " + shown, shown.get(i) <= shown.get(i - 1));
        }
    }

    // The split alert that the result window opens (ResultDialogFragment.showSplitAlert, a
    // GameAlertDialogFragment of type SPLIT_DIALOG_NEW) shows its title and the prize.
    @Test
    public void theSplitAlertShowsItsTitleAndPrize() throws Exception {
        controller = session.open("202", "51 Pool", true, "10.0", "10.0", 6);
        com.pelnetec.game.dialog.GameAlertDialogFragment alert = new com.pelnetec.game.dialog.GameAlertDialogFragment(controller.get(), table(),
                com.pelnetec.game.dialog.GameDialogConstants.SPLIT_DIALOG_NEW, "The prize pool has been split between", "250", ME + ", Bot1");
        alert.show(controller.get().getSupportFragmentManager(), "GameAlertDialogFragment");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        TextView title = alert.getDialog().findViewById(com.pelnetec.R.id.split_prize_tv);
        assertTrue("the split alert shows no title", title != null && "The prize pool has been split between".contentEquals(title.getText()));
        TextView prize = alert.getDialog().findViewById(com.pelnetec.R.id.split_prize_amount_tv);
        assertTrue("the split alert shows no prize", prize != null && "\u20B9250".contentEquals(prize.getText()));
    }

    // The practice win (BaseGameFragment.showPracticeWinning) comes back when the screen turns:
    // Android re-creates the activity and the dialog fragments it showed.
    @Test
    public void thePracticeWinComesBackWhenTheScreenTurns() throws Exception {
        GameTablePlayTest.pauseFrames();
        ActivityController<androidx.fragment.app.FragmentActivity> screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        new com.pelnetec.game.dialog.PracticeGameWinDialog(screen.get(), new Table(), "500", "", "OK")
                .show(screen.get().getSupportFragmentManager(), "PracticeGameWinDialog");
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // the screen turns: the activity's state is saved and a new one is built from it
        android.os.Bundle state = new android.os.Bundle();
        screen.pause().stop().saveInstanceState(state).destroy();
        screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create(state).start().resume();
        androidx.fragment.app.DialogFragment win = (androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("PracticeGameWinDialog");
        assertTrue("the practice win did not come back", win != null && win.getDialog() != null && win.getDialog().isShowing());
    }
}
