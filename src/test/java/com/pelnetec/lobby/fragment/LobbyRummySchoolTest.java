package com.pelnetec.lobby.fragment;

// The lobby's rummy school on a phone: after the lobby login (the stand-in's lack#
// opens the lobby, its RESP#true opens the school's practice), the menu's Rummy School link
// (ConfigRummy.handleDeepLink, as the host's menu row hands it on) opens LobbyRummySchoolFragment;
// with the school answer that login reads (learn rummy on, lessons by user interaction), its Rummy
// Basics card opens the Rummy Basics lesson (ShowPracticeActivity). The lobby's ESP# opens the show validator and
// the player's school row "2" unlocks its card, whose rules' Play opens the validator's practice table.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppDataContainer;
import com.google.gson.Gson;
import com.pelnetec.R;
import com.pelnetec.startup.ConfigRummy;
import com.rensalia.models.rummySchool.RummySchoolConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import com.pelnetec.composelobyy.presentation.LobbySession;

@RunWith(RobolectricTestRunner.class)
public class LobbyRummySchoolTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            // a tap's 300 ms click lock (CustomClickListner) goes before the next test's taps
            org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            // a lobby left open would take the next test's lack# as a refresh (LobbyUIThread)
            if (session.lobby != null) session.lobby.finish();
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** After the lobby login, the menu's Rummy School link with the school answer that login hands on. */
    public static Fragment openSchool(FragmentActivity lobby, LobbySession session) throws Exception {
        LobbySession.await("no RESP#", () -> session.container.getPlayer().isRummySchoolEnabled());
        // the rummy school answer (3110) that login hands on, as the platform stand-in gives it
        AppDataContainer.getInstance().getCommunicationCallback().applyRummySchoolConfig(new Gson().fromJson(
                "{\"learnRummyEnabled\":true,\"userInteraction\":true,\"supportedLanguages\":[\"en\"],\"videoAssets\":[],"
                        + "\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}", RummySchoolConfig.class));
        HashMap<String, String> link = new HashMap<>();
        link.put("type", "openRummySchool");
        ConfigRummy.getInstance().handleDeepLink(lobby, link);
        LobbySession.await("no rummy school", () -> {
            Fragment f = lobby.getSupportFragmentManager().findFragmentByTag("LobbyRummySchool");
            return f != null && f.getView() != null;
        });
        return lobby.getSupportFragmentManager().findFragmentByTag("LobbyRummySchool");
    }

    @Test
    public void theSchoolOpensOnAPhoneAndRummyBasicsOpensItsLesson() throws Exception {
        FragmentActivity lobby = session.open();
        Fragment school = openSchool(lobby, session);
        assertEquals("phone", lobby.getString(R.string.deviceType));
        LinearLayout items = school.getView().findViewById(R.id.ll_rs_items);
        // the info view, the Plotline widget, then the Rummy Basics card, shown by the school config
        View basics = items.getChildAt(2);
        assertEquals(View.VISIBLE, basics.getVisibility());
        basics.performClick();
        Intent[] lesson = new Intent[1];
        LobbySession.await("Rummy Basics opened nothing", () -> (lesson[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals("com.pelnetec.activity.ShowPracticeActivity", lesson[0].getComponent().getClassName());
        assertEquals("RummyBasics", lesson[0].getStringExtra("showPracticeFrom"));
        assertNotNull(lesson[0].getSerializableExtra("GDID"));
    }

    @Test
    public void theShowValidatorCardOpensTheValidatorOnceTheLobbyOpensIt() throws Exception {
        FragmentActivity lobby = session.open();
        Fragment school = openSchool(lobby, session);
        // the lobby's ESP# opened the validator; the player's school row "2" unlocks its card
        LobbySession.await("no ESP#", () -> session.container.getPlayer().isShowValidatorEnabled());
        LobbySession.await("the Show Validator card stays locked",
                () -> ((LobbyRummySchoolFragment) school).getRlSvLockView().getVisibility() == View.GONE);
        LinearLayout items = school.getView().findViewById(R.id.ll_rs_items);
        // the info view, the Plotline widget, Rummy Basics, Learn Rummy, then the Show Validator card
        items.getChildAt(4).findViewById(R.id.rs_chidview_parent).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull("no rules", rules);
        rules.findViewById(R.id.tvOk).performClick();
        Intent[] practice = new Intent[1];
        LobbySession.await("Play opened no practice table", () -> (practice[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null
                && "com.pelnetec.activity.ShowPracticeActivity".equals(practice[0].getComponent().getClassName()));
        assertEquals("SHOW_VALIDATOR", practice[0].getStringExtra("rummySchoolGameType"));
        assertNotNull(practice[0].getSerializableExtra("GDID"));
    }
}
