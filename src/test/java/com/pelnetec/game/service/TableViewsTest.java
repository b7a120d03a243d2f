package com.pelnetec.game.service;

// The table's views that the game view service and the table's dialogs call: at the
// tables that GameTablePlayTest opens and deals (its set-up, shared), the server's lines reach the
// seats and the centre of the table: the dealer's mark (Dlr#), a seat's chips (UP#), the reshuffled
// deck (DeckOver#), auto-play (AutoPlay#).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableViewsTest {

    /**
     * Used only as a helper: its own setUp and tearDown are called from this class's, so each test
     * here gets the same server and session that GameTablePlayTest uses.
     */
    private final GameTablePlayTest tables = new GameTablePlayTest();

    @Before
    public void setUp() throws Exception {
        tables.setUp();
    }

    @After
    public void tearDown() {
        tables.tearDown();
    }

    /** The seat box of the named player. */
    private static View seat(BaseGameFragment fragment, String playerName) {
        PlayerViewGroup seats = GameTablePlayTest.find(fragment.getView(), PlayerViewGroup.class);
        // Returns null when no seat carries that tag, and the caller's findViewById would then
        // throw NullPointerException.
        return seats.findViewWithTag(playerName);
    }

    @Test
    public void theDealersSeatShowsTheDealerMark() throws Exception {
        Table table = tables.dealtTable();
        BaseGameFragment fragment = tables.fragment();
        // a dealer line in the running deal, naming the other seat:
        String dealer = GameTablePlayTest.ME.equalsIgnoreCase(table.getDealerName()) ? "Bot1" : GameTablePlayTest.ME;
        String other = dealer.equals(GameTablePlayTest.ME) ? "Bot1" : GameTablePlayTest.ME;
        tables.server.push("Dlr#" + dealer);
        // Waiting on the table's model before the view separates a line that was never read from a
        // view that was never updated.
        assertTrue("no dealer", tables.await(() -> dealer.equals(table.getDealerName()), 20_000));
        ImageView mark = seat(fragment, dealer).findViewById(R.id.dealer6IV);
        assertTrue("no dealer mark on " + dealer + "'s seat", tables.await(() -> mark.getVisibility() == View.VISIBLE, 5_000));
        // A drawable with a positive width shows that an image is actually set, not just that the
        // view is visible.
        assertNotNull(mark.getDrawable());
        assertTrue(mark.getDrawable().getIntrinsicWidth() > 0);
        assertTrue("the other seat shows the mark too", seat(fragment, other).findViewById(R.id.dealer6IV).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aBalanceLineShowsOnTheSeat() throws Exception {
        tables.dealtTable();
        BaseGameFragment fragment = tables.fragment();
        // The line's form is name:amount, and endsWith lets the seat's text carry a prefix before
        // the amount.
        tables.server.push("UP#Bot1:7777.0");
        TextView chips = seat(fragment, "Bot1").findViewById(R.id.atTableChips);
        assertTrue("the seat shows " + chips.getText(), tables.await(() -> chips.getText().toString().endsWith("7777.0"), 10_000));
    }

    @Test
    public void theReshuffledDeckTurnsOnTheTable() throws Exception {
        // Set before open, because the server deals as soon as the table seats.
        tables.server.game().presetHand(GameTablePlayTest.ME, GameTablePlayTest.DEALT);
        // one card in the closed deck: the first draw takes it and the server reshuffles (DeckOver#)
        tables.server.game().presetDeckSize(1);
        BaseGameFragment fragment = tables.open("302", "PlayStake", false, "100.0", "8000.0", 2).getFragmentForTable(null);
        Table table = tables.table();
        PlayCard deck = deckCard((ViewGroup) fragment.getView().findViewById(R.id.game_table));
        // Starting at zero shows that the later 360 comes from the reshuffle and not from the
        // layout.
        assertEquals(0f, deck.getRotation(), 0f);
        tables.seatAndDraw(fragment, table, GameTablePlayTest.DEALT);
        assertTrue("the deck did not turn", tables.await(() -> deck.getRotation() == 360f, 10_000));
        assertEquals(View.VISIBLE, deck.getVisibility());
    }

    /**
     * Throws instead of returning null, so a missing deck fails with a message.
     */
    private static PlayCard deckCard(ViewGroup gameTable) {
        for (int i = 0; i < gameTable.getChildCount(); i++) {
            if (gameTable.getChildAt(i) instanceof PlayCard
                    && LabelConstants.DECKCARD.equals(((PlayCard) gameTable.getChildAt(i)).getSource())) {
                return (PlayCard) gameTable.getChildAt(i);
            }
        }
        throw new AssertionError("no closed deck on the table");
    }

    @Test
    public void autoPlayIsShownOnTheTable() throws Exception {
        tables.dealtTable();
        BaseGameFragment fragment = tables.fragment();
        // The message is compared with the string resource, so the check still holds when the
        // wording changes.
        tables.server.push("AutoPlay#{\"enable\":true,\"time\":60000}");
        TextView message = fragment.getView().findViewById(R.id.show_panel_message_tv);
        String autoPlay = fragment.getString(R.string.table_auto_play);
        assertTrue("the table does not say auto-play", tables.await(() -> autoPlay.contentEquals(message.getText()), 10_000));
    }
}
