package com.pelnetec.game.fragments;

// Learn Rummy with the lobby connected: after the lobby login (LobbySession) and the player's
// school rows (fetched by the school's opening from the base the stand-in's ServiceDtls# names, answered
// to the "rummyschool" handler), the rummy school's Learn Rummy card opens the lesson; played to Show,
// its Submit sends RSActivityStatus# to the stand-in lobby, which records the activity as completed and
// answers RSActivityStatusAck# (no bonus code: COMPLETED); RSStatusAckHandler opens the completion dialog,
// whose Go to Lobby closes the lesson back to the lobby.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnetec.R;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.lobby.fragment.LobbyRummySchoolTest;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.dialog.RummySchoolonCompleteRewardDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class LearnRummyRewardTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /**
     * The school (opened as the lobby's deep link opens it, with the player's school rows) and its Learn Rummy
     * card's lesson, played to Show; its Submit's RSActivityStatus# is answered and the completion dialog opens.
     */
    static RummySchoolonCompleteRewardDialog rewardAfterSubmit(LobbySession session, FragmentActivity lobby, ShowPracticeActivity[] lesson) throws Exception {
        Fragment school = LobbyRummySchoolTest.openSchool(lobby, session);
        // the school's opening fetched the player's school rows from the base ServiceDtls# named
        LobbySession.await("no school rows", () -> session.container.getPlayer().getRummySchoolDataModelHashMap().get("1") != null);
        assertEquals("N", session.container.getPlayer().getRummySchoolDataModelHashMap().get("1").getCompletionFlag());
        LinearLayout items = school.getView().findViewById(R.id.ll_rs_items);
        // the info view, the Plotline widget, Rummy Basics, then the Learn Rummy card
        items.getChildAt(3).performClick();
        Intent[] opened = new Intent[1];
        LobbySession.await("Learn Rummy opened nothing", () -> (opened[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals("LearnRummy", opened[0].getStringExtra("showPracticeFrom"));
        ShowPracticeActivity activity = lesson[0] = Robolectric.buildActivity(ShowPracticeActivity.class, opened[0]).setup().get();
        ShadowLooper.idleMainLooper();

        LearnRummyLessonTest.playToSubmit(activity).showSubmitButton.performClick();
        LobbySession.await("no completion dialog", () -> session.container.getRummySchoolonCompleteRewardDialog() != null
                && session.container.getRummySchoolonCompleteRewardDialog().isShowing());
        return session.container.getRummySchoolonCompleteRewardDialog();
    }

    @Test
    public void submitWithTheLobbyConnectedOpensTheRewardAndGoesBackToTheLobby() throws Exception {
        FragmentActivity lobby = session.open();
        ShowPracticeActivity[] lesson = new ShowPracticeActivity[1];
        RummySchoolonCompleteRewardDialog reward = rewardAfterSubmit(session, lobby, lesson);
        ShowPracticeActivity activity = lesson[0];
        assertTrue("the stand-in kept no completion", session.server.getReceived().stream().anyMatch(l -> l.startsWith("RSActivityStatus#")));
        Button goToLobby = reward.findViewById(R.id.bt_claim);
        assertEquals("Go to Lobby", goToLobby.getText().toString());
        goToLobby.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the reward stays", !reward.isShowing());
        assertTrue("the lesson stays open", activity.isFinishing());
        assertEquals(GameConstants.Redirection.Lobby, TableUtil.getInstance().getRedirection());
    }
}
