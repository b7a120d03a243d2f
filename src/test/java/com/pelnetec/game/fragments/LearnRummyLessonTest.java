package com.pelnetec.game.fragments;

// Learn Rummy: ShowPracticeActivity opened as RedirectionUtils opens it (ShowPracticeTest's
// set-up) deals the tutorial hand, and its first objective dialog (RummySchoolObjDialog on
// dialog_rummyschool_objectives) shows "Objective - 1" with its heading; its OK opens the objective's
// hint strip (dialog_demogame_hint_dialog) over the table; the dealt hand is on the table and on the screen,
// after the deal and after a draw (LearnRummyRewardTest plays it from the Learn Rummy tab), and the
// first group's label is on the table over it. A Rummy Basics lesson (RummySchoolFragment2) shows its hand the
// same way and offers the open card at its first group's step; the player's tap takes it (PlayCard.removeLastOpenCard
// on the open pile) and the lesson goes on step by step, each through the player's tap on the table:
// Group makes the pure sequence of the lifted spades, then the set; Next, Discard (the ten of clubs to the
// open pile), the opponent's turn, the closed deck's three of diamonds, Group for the last sequence; Next,
// the left-over card, Show, Submit, and the lesson ends on its congratulations.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.common.AppDataContainer;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.RummySchoolObjDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.tracking.Connectivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LearnRummyLessonTest {

    @After
    public void tearDown() throws Exception {
        // the lesson a test left open (its onDestroy takes it off; the container outlives the test)
        ShowPracticeTest.container().getActivityHashMap().remove("GAME_SHOW_PRACTICE");
        GlobalContext.INSTANCE.stopKoin();
    }

    private static ShowPracticeActivity open(String from) {
        GameDefStatus gameDef = new GameDefStatus();
        gameDef.setGameDefID("11");
        gameDef.setGameType("RealStake");
        gameDef.setPlayerCount(6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPracticeActivity.class)
                .putExtra("GDID", gameDef).putExtra("betamt", "10.0").putExtra("isLack", "no")
                .putExtra("isTourney", false).putExtra("showPracticeFrom", from)
                .putExtra("rummySchoolGameType", "Learn Rummy").putExtra("From_Rummy", "RS_Dashboard");
        ShowPracticeActivity activity = Robolectric.buildActivity(ShowPracticeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theLearnRummyObjectivesTakeThePlayersMoves() throws Exception {
        ShowPracticeTest.container().getPlayer().setPlayerName("alice");
        ShowPracticeActivity activity = open("LearnRummy");
        RummySchoolFragment lesson = playToSubmit(activity);
        // without the lobby's connection Submit ends the lesson by closing the table
        lesson.showSubmitButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the lesson stays open", activity.isFinishing());
    }

    /**
     * Plays the Learn Rummy lesson on its screen through the player's taps, from its first objective to Show;
     * gives the lesson with its Submit button offered.
     */
    static RummySchoolFragment playToSubmit(ShowPracticeActivity activity) throws Exception {
        // the container the screen runs on (the Application may hand on a newer one after the test's look-up)
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // the cut for seats, the deal, then the first objective
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof RummySchoolObjDialog); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        RummySchoolObjDialog objective = ShadowDialog.getLatestDialog() instanceof RummySchoolObjDialog
                ? (RummySchoolObjDialog) ShadowDialog.getLatestDialog() : null;
        assertNotNull("no objective dialog; players " + activity.getCurrentActiveTable().getPlayers().size() + ", hand "
                + activity.getCurrentActiveTable().getUserCards() + ", latest dialog " + ShadowDialog.getLatestDialog(), objective);
        assertTrue(objective.isShowing());
        assertEquals(13, activity.getCurrentActiveTable().getUserCards().size());
        // the cut-for-seat cards came off the table before the deal
        RummySchoolFragment dealt = (RummySchoolFragment) activity.getFragmentForTable(null);
        assertHandShown(dealt, 13);
        // a lesson table has no game id: its header gives the bet alone
        assertEquals("10.0", dealt.gameID.getText().toString());
        for (int i = 0; i < dealt.gameTable.getChildCount(); i++) {
            assertTrue("a cut card stays", !"card".equals(dealt.gameTable.getChildAt(i).getTag()));
        }
        assertEquals("Objective - 1", ((TextView) objective.findViewById(R.id.tv_Objective)).getText().toString());
        assertEquals("Make a Pure Sequence", ((TextView) objective.findViewById(R.id.tv_cardsset_heading)).getText().toString());

        objective.findViewById(R.id.tv_btn_ok).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the objective stays", !objective.isShowing());
        assertNotNull("no objective hint", container.getDemoGameHintPopup());
        assertTrue(container.getDemoGameHintPopup().isShowing());

        // objective 1, the pure sequence: the arrow goes from card to card; the player lifts each, then groups them
        RummySchoolFragment lesson = (RummySchoolFragment) activity.getFragmentForTable(null);
        Table table = activity.getCurrentActiveTable();
        tapCards(lesson, 6, 5, 4);
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no pure sequence: " + table.getCardGroups(), hasGroup(table, "h11", "h12", "h13"));
        // the group's label is on the table, over its cards
        for (int i = 0; i < 20 && lesson.wrongShowGroupStatusViews.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        View label = lesson.wrongShowGroupStatusViews.get(0);
        assertTrue("the label is not on the table", label.getParent() == lesson.gameTable && label.getX() > 0);
        assertEquals(lesson.GROUP_STATUS_PURE_SEQUENCE, labelText(label));
        // objective 2: draw from the closed deck (the ten of diamonds) and group the impure sequence
        okObjective("2");
        for (int i = 0; i < 20 && !lesson.deckCard.isClickable(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        lesson.deckCard.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("drew " + table.getUserCards(), table.getUserCards().contains("d10") && table.getUserCards().size() == 14);
        assertHandShown(lesson, 14);
        tapCards(lesson, 13, 12, 8, 7);
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no impure sequence: " + table.getCardGroups(), hasGroup(table, "d8", "d10", "d11", "jr"));
        // objective 3: the set, then the discard
        okObjective("3");
        tapCards(lesson, 12, 11, 8);
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no set: " + table.getCardGroups(), hasGroup(table, "s6", "h6", "c6"));
        tapCards(lesson, 11);
        assertTrue("the discard is not offered", lesson.discardButton.getVisibility() == View.VISIBLE);
        lesson.discardButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("s10 kept: " + table.getUserCards(), !table.getUserCards().contains("s10") && table.getUserCards().size() == 13);
        // the opponent's turn, then objective 4: the closed deck's four of clubs (a cut joker) makes the last set
        okObjective("4");
        for (int i = 0; i < 20 && !lesson.deckCard.isClickable(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        lesson.deckCard.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("drew " + table.getUserCards(), table.getUserCards().contains("c4"));
        tapCards(lesson, 13, 12, 10);
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no last set: " + table.getCardGroups(), hasGroup(table, "s1", "c1", "c4"));
        // the left-over two of diamonds: the player selects it and the show is offered
        tapCards(lesson, 13);
        assertEquals("d2", ((com.pelnetec.game.components.PlayCard) lesson.cardLayout.getChildAt(13)).getSource());
        assertEquals(View.VISIBLE, lesson.showButton.getVisibility());
        // Show places it: the two of diamonds goes to the show and the Submit button comes
        lesson.showButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("d2", table.getShowCard());
        assertNotNull("no Submit", lesson.showSubmitButton);
        assertEquals(View.VISIBLE, lesson.showSubmitButton.getVisibility());
        return lesson;
    }

    private static boolean hasGroup(Table table, String... cards) {
        for (java.util.List<String> group : table.getCardGroups()) {
            if (new java.util.HashSet<>(group).equals(new java.util.HashSet<>(java.util.Arrays.asList(cards)))) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the arrow on each card in turn (the only card the lesson lets the player tap) and taps it. */
    private static void tapCards(RummySchoolFragment lesson, int... cards) {
        for (int card : cards) {
            for (int i = 0; i < 30 && !lesson.cardLayout.getChildAt(card).isEnabled(); i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            assertTrue("card " + card + " is not offered: " + hand(lesson), lesson.cardLayout.getChildAt(card).isEnabled());
            lesson.cardLayout.getChildAt(card).performClick();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /** The hand is on the table, on the screen, each of its cards in view. */
    static void assertHandShown(BaseGameFragment lesson, int cards) {
        assertTrue("the hand is not on the table", lesson.cardLayout.getParent() == lesson.gameTable);
        assertEquals(cards, lesson.cardLayout.getChildCount());
        for (int i = 0; i < cards; i++) {
            View card = lesson.cardLayout.getChildAt(i);
            assertTrue("card " + i + " is not on the screen: " + hand(lesson), card.isShown() && card.getGlobalVisibleRect(new Rect()));
        }
    }

    /** A group label's text (its last view, after the icon). */
    static String labelText(View label) {
        while (!(label instanceof TextView)) {
            label = ((ViewGroup) label).getChildAt(((ViewGroup) label).getChildCount() - 1);
        }
        return ((TextView) label).getText().toString();
    }

    private static String hand(BaseGameFragment lesson) {
        StringBuilder hand = new StringBuilder();
        for (int i = 0; i < lesson.cardLayout.getChildCount(); i++) {
            com.pelnetec.game.components.PlayCard c = (com.pelnetec.game.components.PlayCard) lesson.cardLayout.getChildAt(i);
            hand.append(c.getSource()).append(c.isSelected() ? "*" : "").append(c.isEnabled() ? "+" : "").append(' ');
        }
        return hand.toString();
    }

    /** Waits for the objective's dialog and takes its OK. */
    private static void okObjective(String number) {
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof RummySchoolObjDialog
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        RummySchoolObjDialog objective = (RummySchoolObjDialog) ShadowDialog.getLatestDialog();
        assertTrue("no objective " + number, objective.isShowing());
        assertEquals("Objective - " + number, ((TextView) objective.findViewById(R.id.tv_Objective)).getText().toString());
        objective.findViewById(R.id.tv_btn_ok).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aRummyBasicsLessonIsPlayedToItsEnd() throws Exception {
        ApplicationContainer container = ShowPracticeTest.container();
        container.getPlayer().setPlayerName("alice");
        // ShowPracticeTest's Rummy Basics set-up: the school config that login hands on, the network up
        HashMap<String, String> login = new HashMap<>();
        login.put("rummySchoolConfig", "{\"learnRummyEnabled\":true,\"userInteraction\":true,\"supportedLanguages\":[\"en\"],\"videoAssets\":[],"
                + "\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}");
        AppDataContainer.getInstance().getCommunicationCallback().trackConversion(login);
        Connectivity.INSTANCE.init(RuntimeEnvironment.getApplication());
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        ShowPracticeActivity activity = open("RummyBasics");
        RecyclerView languages = activity.findViewById(R.id.learn_rummy_language_selection_rv);
        languages.getChildAt(0).findViewById(R.id.language_block).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.learn_rummy_screen_button).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        RummySchoolFragment2 lesson = (RummySchoolFragment2) activity.getFragmentForTable(null);
        Table table = activity.getCurrentActiveTable();
        assertEquals(13, table.getUserCards().size());

        // Next, after the dealt hand: the first group's step puts the ten of spades on the open pile
        View next = activity.findViewById(R.id.lr_next_button);
        for (int i = 0; i < 40 && next.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        assertHandShown(lesson, 13);
        next.performClick();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals("s10", lesson.openCard.getSource());
        assertTrue("the open card is not offered", lesson.openCard.isClickable());
        lesson.openCard.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(14, table.getUserCards().size());
        assertTrue(table.getUserCards().contains("s10"));
        // the lesson goes on to its second group: the group button is offered
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue("the lesson stalled after the open card", lesson.groupButton.isEnabled());
        assertHandShown(lesson, 14);
        assertEquals("the open pile kept its card: " + table.getOpenCards() + " " + table.getOpenDeckCard(),
                "empty", lesson.openCard.getSource());

        // the group button groups the four spades the lesson lifted (the pure sequence)
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no pure sequence: " + table.getCardGroups(), hasGroup(table, "s9", "s10", "s11", "s12"));
        // the impure sequence is shown, then the set's cards (the joker, the ace of diamonds, the ace of clubs) are lifted
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertTrue("the set's group button is not offered", lesson.groupButton.isEnabled());
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no set: " + table.getCardGroups(), hasGroup(table, "d1", "c1", "jr"));

        // Next: the discard step lifts the ten of clubs; Discard puts it on the open pile
        awaitVisible(next);
        next.performClick();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertTrue("the discard is not offered", lesson.discardButton.isEnabled());
        lesson.discardButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(13, table.getUserCards().size());
        assertTrue(!table.getUserCards().contains("c10"));
        // the opponent's turn: its discard, then the closed deck is offered; the player draws the three of diamonds
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue("the closed deck is not offered", lesson.deckCard.isClickable());
        lesson.deckCard.performClick();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue("drew " + table.getUserCards(), table.getUserCards().contains("d3"));
        assertHandShown(lesson, 14);
        assertTrue("the last group's button is not offered", lesson.groupButton.isEnabled());
        lesson.groupButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue("no final sequence: " + table.getCardGroups(), hasGroup(table, "d3", "d4", "d5"));

        // Next: the left-over card; the player selects it and the show is offered
        awaitVisible(next);
        next.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(14, RummySchoolFragment2.getCurrentUserInteractionStatus());
        View leftOver = lesson.cardLayout.getChildAt(13);
        assertTrue(leftOver.isClickable());
        leftOver.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the show is not offered", View.VISIBLE, lesson.showButton.getVisibility());
        assertTrue(lesson.showButton.isEnabled());
        // Show places it: the Submit button comes; Submit ends the lesson on its congratulations
        lesson.showButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull("no Submit", lesson.showSubmitButton);
        assertEquals(View.VISIBLE, lesson.showSubmitButton.getVisibility());
        lesson.showSubmitButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.learn_rummy_congrats_screen).getVisibility());
    }


    private static void awaitVisible(View view) {
        for (int i = 0; i < 40 && view.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
