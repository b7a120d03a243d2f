package com.pelnetec.game.fragments;

// Practise and learn: ShowPracticeActivity, opened with the extras that
// RedirectionUtils gives it, picks its fragment by "showPracticeFrom" and deals on the device. The
// show validator deals a 13-card hand with a joker from the valid sets; submitting it ungrouped
// or grouped by taps into groups that are no sets is refused with the wrong-submit alert, and grouped
// by taps as dealt it scores 0 (Group hands the new groups on, which redraws the score), from
// the table's school button too; from the school screen's Show Validator card each grouping labels each group
// with its own status over its cards, a regroup replacing the labels, and such a hand's Submit sends the
// school's activity status. Learn Rummy opens its
// own fragment. Rummy Basics, with the school config that login hands on, offers its language and
// its first lesson deals the demo hand.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.common.AppDataContainer;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.composelobyy.presentation.GameDefValidationEnum;
import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.tracking.Connectivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowPracticeTest {

    @After
    public void tearDown() throws Exception {
        // the practice screen a test left open (its onDestroy takes it off; the container outlives the test)
        container().getActivityHashMap().remove("GAME_SHOW_PRACTICE");
        GlobalContext.INSTANCE.stopKoin();
    }

    public static ApplicationContainer container() throws InterruptedException {
        // the app's start-up: the container and the strings it loads last
        return com.pelnetec.game.service.TableSession.appContainer();
    }

    private static ShowPracticeActivity open(String from, String gameType) {
        GameDefStatus gameDef = new GameDefStatus();
        gameDef.setGameDefID("11");
        gameDef.setGameType("RealStake");
        gameDef.setPlayerCount(6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPracticeActivity.class)
                .putExtra("GDID", gameDef).putExtra("betamt", "10.0").putExtra("isLack", "no")
                .putExtra("isTourney", false).putExtra("showPracticeFrom", from)
                .putExtra("rummySchoolGameType", gameType).putExtra("From_Rummy", "lobby");
        ShowPracticeActivity activity = Robolectric.buildActivity(ShowPracticeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showValidatorDealsAndChecksTheHand() throws Exception {
        container().getPlayer().setPlayerName("alice");
        ShowPracticeActivity activity = open("Game_table", "SHOW_VALIDATOR");
        ShowPracticeGameFragment fragment = (ShowPracticeGameFragment) activity.getFragmentForTable(null);
        Table table = activity.getCurrentActiveTable();
        assertEquals(13, table.getUserCards().size());
        assertNotNull(table.getJokerCard());

        fragment.showSubmitButton.performClick();
        ShadowLooper.idleMainLooper();
        GameAlertDialogFragment alert = (GameAlertDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GameAlertDialogFragment");
        assertNotNull("no wrong-submit alert", alert);
        assertEquals(63, alert.getDialogType());

        // grouped by taps into groups that are no sets: the score stays above 0 and Submit refuses it
        ArrayList<ArrayList<String>> dealt = dealtGroups(table);
        ArrayList<ArrayList<String>> mixed = new ArrayList<>();
        mixed.add(new ArrayList<>(Arrays.asList(dealt.get(0).get(0), dealt.get(1).get(0), dealt.get(2).get(0))));
        groupByTaps(fragment, mixed);
        assertTrue(ShowPracticeGameFragment.getScore(fragment) > 0);
        alert.dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fragment.showSubmitButton.performClick();
        ShadowLooper.idleMainLooper();
        alert = (GameAlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment");
        assertNotNull("no wrong-submit alert", alert);
        assertEquals(63, alert.getDialogType());

        // the player groups the hand by taps as the valid set it was dealt from: the score shown is 0
        groupByTaps(fragment, dealt);
        assertEquals(0, ShowPracticeGameFragment.getScore(fragment));
    }

    /** Taps each group's cards (one view a card) and the Group button, all groups but the last (the cards left make it). */
    private static void groupByTaps(ShowPracticeGameFragment fragment, ArrayList<ArrayList<String>> groups) {
        for (ArrayList<String> group : groups.subList(0, Math.max(1, groups.size() - 1))) {
            for (String card : group) {
                for (int i = 0; i < fragment.cardLayout.getChildCount(); i++) {
                    com.pelnetec.game.components.PlayCard view = (com.pelnetec.game.components.PlayCard) fragment.cardLayout.getChildAt(i);
                    if (card.equals(view.getSource()) && !view.isSelected()) {
                        view.performClick();
                        break;
                    }
                }
            }
            fragment.groupButton.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theTablesSchoolButtonOpensTheShowValidatorWhoseHandIsGroupedByTaps() throws Exception {
        LobbySession session = new LobbySession();
        try {
            FragmentActivity lobby = session.open();
            // a practice table joined from the lobby's row, with practice chips
            ConfigRummy.getInstance().addUserDetails(new HashMap<>(Map.of("funBal", "10000")));
            session.category("Practice");
            LobbySession.await("practice row not Play", () -> session.state().getValue().getSelectedTabGameDefs().get(0)
                    .getGameDefValidationEnum() == GameDefValidationEnum.PLAY);
            Intent join = session.playRow(session.state().getValue().getSelectedTabGameDefs().get(0));
            GameActivity game = (GameActivity) Robolectric.buildActivity(Class.forName(join.getComponent().getClassName())
                    .asSubclass(GameActivity.class), join).setup().get();
            LobbySession.await("not seated", () -> !session.container.getGameTablesMap().isEmpty());

            game.findViewById(R.id.rummy_school_button).performClick();
            Intent[] next = new Intent[1];
            LobbySession.await("the school button opened nothing", () -> (next[0] = shadowOf(game).getNextStartedActivity()) != null);
            assertEquals("SHOW_VALIDATOR", next[0].getStringExtra("rummySchoolGameType"));
            ShowPracticeActivity activity = Robolectric.buildActivity(ShowPracticeActivity.class, next[0]).setup().get();
            ShadowLooper.idleMainLooper();
            ShowPracticeGameFragment fragment = (ShowPracticeGameFragment) activity.getFragmentForTable(null);
            Table table = activity.getCurrentActiveTable();
            assertEquals(13, table.getUserCards().size());
            // the dealt hand has its card views: grouped by taps as the valid sets it was dealt from, it scores 0
            assertEquals(13, fragment.cardLayout.getChildCount());
            ArrayList<ArrayList<String>> dealt = dealtGroups(table);
            groupByTaps(fragment, dealt);
            assertEquals(dealt.size(), table.getCardGroups().size());
            assertEquals(0, ShowPracticeGameFragment.getScore(fragment));
        } finally {
            session.close();
        }
    }

    @Test
    public void theLearnRummyTabsShowValidatorAcceptsAHandGroupedByTaps() throws Exception {
        LobbySession session = new LobbySession();
        try {
            FragmentActivity lobby = session.open();
            // the school screen (the menu's Rummy School link), its Show Validator card unlocked by the player's row "2"
            androidx.fragment.app.Fragment school = com.pelnetec.lobby.fragment.LobbyRummySchoolTest.openSchool(lobby, session);
            LobbySession.await("the Show Validator card stays locked",
                    () -> ((com.pelnetec.lobby.fragment.LobbyRummySchoolFragment) school).getRlSvLockView().getVisibility() == android.view.View.GONE);
            android.widget.LinearLayout items = school.getView().findViewById(R.id.ll_rs_items);
            items.getChildAt(4).findViewById(R.id.rs_chidview_parent).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
            Intent[] next = new Intent[1];
            LobbySession.await("Play opened no practice table", () -> (next[0] = shadowOf(lobby).getNextStartedActivity()) != null
                    && ShowPracticeActivity.class.getName().equals(next[0].getComponent().getClassName()));
            ShowPracticeActivity activity = Robolectric.buildActivity(ShowPracticeActivity.class, next[0]).setup().get();
            ShadowLooper.idleMainLooper();
            ShowPracticeGameFragment fragment = (ShowPracticeGameFragment) activity.getFragmentForTable(null);
            Table table = activity.getCurrentActiveTable();

            // grouped by taps, first the first cards of three sets, then as the valid sets it was dealt from: each group's
            // label shows its own status over its own cards, the first grouping's labels gone; its score shows 0 and
            // Submit takes the show, whose activity status goes to the lobby server
            ArrayList<ArrayList<String>> dealt = dealtGroups(table);
            groupByTaps(fragment, new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(dealt.get(0).get(0), dealt.get(1).get(0), dealt.get(2).get(0))))));
            ArrayList<android.view.View> first = new ArrayList<>(fragment.wrongShowGroupStatusViews);
            assertLabels(fragment, table);
            groupByTaps(fragment, dealt);
            assertLabels(fragment, table);
            for (android.view.View label : first) {
                assertTrue("a label of the first grouping stays", label.getParent() == null);
            }
            assertEquals(0, ShowPracticeGameFragment.getScore(fragment));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            fragment.showSubmitButton.performClick();
            LobbySession.await("no RSActivityStatus#", () -> session.server.getReceived().stream().anyMatch(l -> l.matches("RSActivityStatus#[^:]*:2:.*")));
            GameAlertDialogFragment[] alert = new GameAlertDialogFragment[1];
            LobbySession.await("no valid-show alert", () -> (alert[0] = (GameAlertDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("GameAlertDialogFragment")) != null);
            assertEquals(62, alert[0].getDialogType());
        } finally {
            session.close();
        }
    }

    /** One label a group on the table: the group's status, over the group's cards. */
    private static void assertLabels(ShowPracticeGameFragment fragment, Table table) {
        assertEquals(table.getCardGroups().size(), fragment.wrongShowGroupStatusViews.size());
        int[] hand = new int[2];
        fragment.cardLayout.getLocationInWindow(hand);
        for (int i = 0; i < table.getCardGroups().size(); i++) {
            android.view.View label = fragment.wrongShowGroupStatusViews.get(i);
            com.pelnetec.game.components.Position group = fragment.cardLayout.getGroupPositions().get(i);
            assertTrue("label " + i + " is not on the table", label.getParent() == fragment.gameTable);
            assertEquals(table.getGroupStatusList().get(i).getDisplayStatus(), LearnRummyLessonTest.labelText(label));
            assertTrue("label " + i + " at " + label.getX() + ", its group from " + (hand[0] + group.getBegin()),
                    label.getX() >= hand[0] + group.getBegin() && label.getX() < hand[0] + group.getEnd());
        }
    }

    @Test
    public void theShowValidatorsSuggestionsStartAtTheFirstStep() throws Exception {
        container().getPlayer().setPlayerName("alice");
        ShowPracticeActivity activity = open("Game_table", "SHOW_VALIDATOR");
        ShowPracticeGameFragment fragment = (ShowPracticeGameFragment) activity.getFragmentForTable(null);
        fragment.initSuggestionSteps();
        assertEquals("STEP_1", ShowPracticeGameFragment.getSuggestionStep(fragment));
    }

    @Test
    public void learnRummyOpensItsScreen() throws Exception {
        container().getPlayer().setPlayerName("alice");
        assertTrue(open("LearnRummy", "Learn Rummy").getFragmentForTable(null) instanceof RummySchoolFragment);
    }

    @Test
    public void rummyBasicsDealsItsFirstLesson() throws Exception {
        container().getPlayer().setPlayerName("alice");
        HashMap<String, String> login = new HashMap<>();
        login.put("rummySchoolConfig", "{\"userInteraction\":true,\"supportedLanguages\":[\"en\"],\"videoAssets\":[],"
                + "\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}");
        AppDataContainer.getInstance().getCommunicationCallback().trackConversion(login);
        // the lobby starts connectivity; a device answers the callback with its network at once
        Connectivity.INSTANCE.init(RuntimeEnvironment.getApplication());
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        ShowPracticeActivity activity = open("RummyBasics", "Learn Rummy");
        RecyclerView languages = activity.findViewById(R.id.learn_rummy_language_selection_rv);
        languages.getChildAt(0).findViewById(R.id.language_block).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.learn_rummy_screen_button).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(activity.getFragmentForTable(null) instanceof RummySchoolFragment2);
        assertEquals(13, activity.getCurrentActiveTable().getUserCards().size());
    }

    @Test
    public void rummyBasicsWithoutVideosDealsItsFirstLesson() throws Exception {
        container().getPlayer().setPlayerName("alice");
        HashMap<String, String> login = new HashMap<>();
        // a lessons-only school: the login's config names no videos
        login.put("rummySchoolConfig", "{\"userInteraction\":true,\"supportedLanguages\":[\"en\"],"
                + "\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}");
        AppDataContainer.getInstance().getCommunicationCallback().trackConversion(login);
        Connectivity.INSTANCE.init(RuntimeEnvironment.getApplication());
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        ShowPracticeActivity activity = open("RummyBasics", "Learn Rummy");
        RecyclerView languages = activity.findViewById(R.id.learn_rummy_language_selection_rv);
        languages.getChildAt(0).findViewById(R.id.language_block).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.learn_rummy_screen_button).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(activity.getFragmentForTable(null) instanceof RummySchoolFragment2);
        assertEquals(13, activity.getCurrentActiveTable().getUserCards().size());
    }

    /** The valid-sets line the hand came from, cut in groups as the rules allow (3,3,3,4 in some order). */
    private static ArrayList<ArrayList<String>> dealtGroups(Table table) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("validsets.txt")) {
            Scanner lines = new Scanner(in);
            while (lines.hasNextLine()) {
                String[] cards = lines.nextLine().split("@")[0].split(",");
                if (!new HashSet<>(Arrays.asList(cards)).equals(new HashSet<>(table.getUserCards()))) {
                    continue;
                }
                ArrayList<ArrayList<String>> groups = new ArrayList<>();
                int at = 0;
                for (int size : sizes(cards)) {
                    groups.add(new ArrayList<>(Arrays.asList(cards).subList(at, at + size)));
                    at += size;
                }
                return groups;
            }
        }
        throw new AssertionError("hand not from validsets.txt: " + table.getUserCards());
    }

    private static int[] sizes(String[] cards) {
        // a group of four where the 4th card still follows the run or the set of the first three
        boolean firstFour = cards[3].charAt(0) == cards[0].charAt(0)
                && Integer.parseInt(cards[3].substring(1)) == Integer.parseInt(cards[2].substring(1)) + 1;
        if (firstFour) return new int[]{4, 3, 3, 3};
        boolean secondFour = cards[6].charAt(0) == cards[3].charAt(0)
                && Integer.parseInt(cards[6].substring(1)) == Integer.parseInt(cards[5].substring(1)) + 1;
        return secondFour ? new int[]{3, 4, 3, 3} : new int[]{3, 3, 3, 4};
    }
}
