package com.pelnetec.game.fragments;

// The rummy school reward's gift voucher: LearnRummyRewardTest's set-up (the lobby login, the
// school's rows, its Learn Rummy lesson played to Submit) with a school row that carries the player's bonus code.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.R;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.lobby.dialog.RummySchoolonCompleteRewardDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnRummyVoucherTest {

    private final LobbySession session = new LobbySession();
    private com.a23.games.PlatformApiSession api;

    @After
    public void tearDown() {
        try {
            session.close();
            if (api != null) api.stop();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    // A lesson whose school row carries the player's bonus code: the stand-in's answer is SUCCESS with the
    // gift voucher it gives (RSActivityStatusAck#user:1:SUCCESS:voucher, read by LobbyDecoder.parseActivityStatus
    // as the status model's gift voucher); the completion dialog offers the scratch card, Claim Now.
    @Test
    public void aBonusLessonsRewardCarriesItsGiftVoucher() throws Exception {
        api = new com.a23.games.PlatformApiSession("9812345654");
        FragmentActivity lobby = session.open();
        session.server.schoolBonus(session.server.getPlayerName(), "1", "RSBONUS1");
        RummySchoolonCompleteRewardDialog reward = LearnRummyRewardTest.rewardAfterSubmit(session, lobby, new ShowPracticeActivity[1]);
        assertTrue("the bonus code was not sent: " + session.server.getReceived(), session.server.getReceived().stream()
                .anyMatch(l -> l.startsWith("RSActivityStatus#") && l.contains(":RSBONUS1:")));
        assertEquals("Claim Now", ((Button) reward.findViewById(R.id.bt_claim)).getText().toString());
        assertEquals("RSGV7", com.pelnetec.lobby.decoder.LobbyDecoder.getInstance()
                .parseActivityStatus("alice:1:SUCCESS:RSGV7").getGiftVoucher());

        // Once the player's location check has allowed his state, Claim Now opens the gift vouchers
        // (through the lobby), with no location permission screen first
        com.a23.games.permissions.model.LocationData here = new com.a23.games.permissions.model.LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        com.a23.games.common.AppDataContainer.getInstance().setLocationData(here);
        com.a23.games.permissions.LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new java.util.HashMap<>());
        LobbySession.await("no location check", () -> com.a23.games.common.AppDataContainer.getInstance().getLocationUpdatedConfigs() != null);
        while (org.robolectric.Shadows.shadowOf(lobby).getNextStartedActivity() != null) {
            // what the check itself opened, if anything
        }
        ((Button) reward.findViewById(R.id.bt_claim)).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        LobbySession.await("Claim Now opened nothing", () -> next[0] != null || (next[0] = org.robolectric.Shadows.shadowOf(lobby).getNextStartedActivity()) != null);
        assertEquals(com.a23.games.activity.GiftVouchersActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
