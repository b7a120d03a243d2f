package com.pelnetec.game.fragments;

// Covers issue 6, practise and learn: ShowPracticeActivity, opened with the extras that
// RedirectionUtils gives it, picks its fragment by "showPracticeFrom" and deals on the device. The
// show validator deals a 13-card hand with a joker from the valid sets; submitting it ungrouped
// is refused with the wrong-submit alert, and grouped as dealt it scores 0. Learn Rummy opens its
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

        // the player groups the hand as the valid set it was dealt from
        table.getCardGroups().clear();
        table.getCardGroups().addAll(dealtGroups(table));
        fragment.refreshTableState();
        assertEquals(0, ShowPracticeGameFragment.getScore(fragment));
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
            // the dealt hand has its card views: three tapped and grouped
            assertEquals(13, fragment.cardLayout.getChildCount());
            for (int i = 0; i < 3; i++) {
                fragment.cardLayout.getChildAt(i).performClick();
            }
            fragment.groupButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, table.getCardGroups().size());
        } finally {
            session.close();
        }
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
