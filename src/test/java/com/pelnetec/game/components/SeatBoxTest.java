package com.pelnetec.game.components;

// The seat boxes at the table (loginplayer_avatar / opponent_player_avatar) hold the views
// PlayerViewGroup looks up. At a practice table of the stand-in game server, opened as the lobby opens
// it, with the new profile card off, a tap on the player's own avatar shows his info popup beside the
// seat (an opponent's, while the hand runs, opens the opponents' details instead); a second tap closes it.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.TableSession;
import com.pelnetec.game.utils.TableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeatBoxTest {

    private static final String ME = TableSession.ME;
    private final TableSession session = new TableSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static PlayerViewGroup seats(View view) {
        if (view instanceof PlayerViewGroup) {
            return (PlayerViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerViewGroup found = seats(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View seat(PlayerViewGroup seats, String name) {
        for (int i = 0; i < seats.getChildCount(); i++) {
            if (name.equals(seats.getChildAt(i).getTag())) {
                return seats.getChildAt(i);
            }
        }
        throw new AssertionError("no seat for " + name);
    }

    @Test
    public void aTapOnASeatShowsThePlayersInfo() throws Exception {
        GameActivityOne activity = session.open("302", "PlayStake", false, "100.0", "8000.0", 2).get();
        View tableView = activity.getFragmentForTable(null).requireView();
        assertTrue("no con#", session.server.awaitReceived("con#", 10_000));
        Table table = session.container.getGameTablesMap().values().iterator().next();
        assertTrue("not seated", TableSession.await(() -> TableUtil.getInstance().getGamePlayer("Bot1", table) != null, 15_000));
        assertTrue("no deal", TableSession.await(() -> table.getUserCards().size() == 13, 15_000));

        PlayerViewGroup seats = seats(tableView);
        View mine = seat(seats, ME);
        mine.findViewById(R.id.playerAvatarParent).performClick();
        assertTrue("no info popup at my seat", TableSession.await(() -> mine.findViewById(R.id.playerInfoParent).getVisibility() == View.VISIBLE, 5_000));
        assertEquals(ME, ((TextView) mine.findViewById(R.id.player_info_tv)).getText().toString());
        assertEquals(View.INVISIBLE, seat(seats, "Bot1").findViewById(R.id.playerInfoParent).getVisibility());

        // a second tap, once the table's click lock (200 ms) is released, closes it
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        mine.findViewById(R.id.playerAvatarParent).performClick();
        assertTrue("the info popup stayed", TableSession.await(() -> mine.findViewById(R.id.playerInfoParent).getVisibility() == View.INVISIBLE, 5_000));
    }
}
