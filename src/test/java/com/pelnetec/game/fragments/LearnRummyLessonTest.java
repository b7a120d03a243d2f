package com.pelnetec.game.fragments;

// Covers issue 23, Learn Rummy: ShowPracticeActivity opened as RedirectionUtils opens it (ShowPracticeTest's
// set-up) deals the tutorial hand, and its first objective dialog (RummySchoolObjDialog on
// dialog_rummyschool_objectives) shows "Objective - 1" with its heading; its OK opens the objective's
// hint strip (dialog_demogame_hint_dialog) over the table. A Rummy Basics lesson (RummySchoolFragment2)
// offers the open card at its first group's step; the player's tap takes it (PlayCard.removeLastOpenCard
// on the open pile) and the lesson goes on to its second group.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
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
    public void tearDown() {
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
    public void theFirstObjectiveShowsAndItsOkOpensTheHint() throws Exception {
        ShowPracticeTest.container().getPlayer().setPlayerName("alice");
        ShowPracticeActivity activity = open("LearnRummy");
        // the container the screen runs on (the Application may hand on a newer one after the test's look-up)
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // the cut for seats, the deal, then the first objective
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof RummySchoolObjDialog); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        RummySchoolObjDialog objective = ShadowDialog.getLatestDialog() instanceof RummySchoolObjDialog
                ? (RummySchoolObjDialog) ShadowDialog.getLatestDialog() : null;
        assertNotNull("no objective dialog; players " + activity.getCurrentActiveTable().getPlayers().size() + ", hand "
                + activity.getCurrentActiveTable().getUserCards() + ", the test's container "
                + (container == ShowPracticeTest.container()) + ", latest dialog " + ShadowDialog.getLatestDialog(), objective);
        assertTrue(objective.isShowing());
        assertEquals(13, activity.getCurrentActiveTable().getUserCards().size());
        assertEquals("Objective - 1", ((TextView) objective.findViewById(R.id.tv_Objective)).getText().toString());
        assertEquals("Make a Pure Sequence", ((TextView) objective.findViewById(R.id.tv_cardsset_heading)).getText().toString());

        objective.findViewById(R.id.tv_btn_ok).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the objective stays", !objective.isShowing());
        assertNotNull("no objective hint", container.getDemoGameHintPopup());
        assertTrue(container.getDemoGameHintPopup().isShowing());
    }

    @Test
    public void aRummyBasicsLessonTakesTheOpenCard() throws Exception {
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
        assertEquals("the open pile kept its card: " + table.getOpenCards() + " " + table.getOpenDeckCard(),
                "empty", lesson.openCard.getSource());
    }
}
