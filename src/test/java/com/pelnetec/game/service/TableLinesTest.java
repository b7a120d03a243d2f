package com.pelnetec.game.service;

// Handlers written for the gap that only redrew the table: at a table
// opened as the lobby opens it (TableSession), the stand-in server's line shows what it brings.
// CFS#: each player's cut card on the seat until the deal.

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.pelnetec.R;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableLinesTest {

    private final TableSession session = new TableSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The cut card shown on the table for the named player's CFS# card, or null. */
    private static PlayCard cutCard(ViewGroup gameTable, Table table, String name) {
        GamePlayer player = TableUtil.getInstance().getGamePlayer(name, table);
        if (player == null || player.getCfs() == null) {
            return null;
        }
        for (int i = 0; i < gameTable.getChildCount(); i++) {
            if (gameTable.getChildAt(i) instanceof PlayCard && "card".equals(gameTable.getChildAt(i).getTag())
                    && player.getCfs().getCfsCard().equals(((PlayCard) gameTable.getChildAt(i)).getSource())) {
                return (PlayCard) gameTable.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theCutCardsShowOnTheTableUntilTheDeal() throws Exception {
        BaseGameFragment fragment = session.open("302", "PlayStake", false, "100.0", "8000.0", 2).get().getFragmentForTable(null);
        Table table = session.container.getGameTablesMap().values().iterator().next();
        ViewGroup gameTable = fragment.getView().findViewById(R.id.game_table);
        // CFS# comes 1 s after the seats, Start# 4.5 s later
        assertTrue("no cut card for " + TableSession.ME, TableSession.await(() -> cutCard(gameTable, table, TableSession.ME) != null
                && cutCard(gameTable, table, "Bot1") != null, 20_000));
        assertTrue("the cut cards stay after the deal", TableSession.await(() -> !table.getUserCards().isEmpty()
                && cutCard(gameTable, table, TableSession.ME) == null, 20_000));
    }
}
