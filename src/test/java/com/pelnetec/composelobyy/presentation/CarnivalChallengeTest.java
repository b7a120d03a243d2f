package com.pelnetec.composelobyy.presentation;

// The carnival challenge the platform socket sends: with the platform socket
// connected to the stand-in (as GamePassTest connects it), its carnivalChallengeBanner# line, which
// SocketResponseDecoder hands on raw to the platform listener (the host's InAppStatusHandler ->
// ConfigRummy.handleSocketProtocol -> CommCenterUtils -> DataRepository), shows in the lobby as the
// challenge tooltip over the footer's Home tab.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.a23.games.common.AppDataContainer;
import com.pelnetec.R;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.tootip.TourToolTips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarnivalChallengeTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().disconnect();
                AppDataContainer.getInstance().setSocketManager(null);
            }
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    public void theCarnivalChallengeTheServerSentShowsOverTheHomeTab() throws Exception {
        session.open();
        GamePassTest.connectPlatformSocket(session);
        SimpleTooltip[] shown = new SimpleTooltip[1];
        await("no carnival challenge over the Home tab", () ->
                (shown[0] = TourToolTips.getInstance().getTooltip("CARNIVAL_CHALLENGE_TOOLTIP", null)) != null && shown[0].isShowing());
        TextView title = (TextView) shown[0].findViewById(R.id.tv_missionTitle);
        assertEquals("Play 3 cash games: 0/3 played", title.getText().toString());
    }
}
