package com.pelnetec.game.service;

// At tables opened as the lobby opens them (TableSession), the
// header's last-hand drawer lists the previous hand on its first tap and the newest after each hand
// (LH#); the Drop button asks first (GameAlertDialog type 3) and its last-game box holds, a last game
// ends in the seated-out popup (AlertDialogFragment) whose Start New Game opens the quick lobby at the
// same table; at an own-joker table (the lobby's Run Rummy row, TableSession.openRow) the show first
// offers the joker selection, whose Mark Joker makes the marked card's rank the joker that the hand's count then
// leaves out.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelnetec.R;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.utils.ScoreCalculator;
import com.pelnetec.game.utils.TableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
public class TableDropAndJokerTest {

    private static final String ME = TableSession.ME;
    private final TableSession session = new TableSession();
    private LobbyServer server;
    private ActivityController<GameActivityOne> controller;

    @Before
    public void setUp() throws Exception {
        session.start();
        server = session.server;
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        return TableSession.await(condition, millis);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private long countReceived(String prefix) {
        return server.getReceived().stream().filter(line -> line.startsWith(prefix)).count();
    }

    private Table table() {
        return session.container.getGameTablesMap().values().iterator().next();
    }

    private BaseGameFragment fragment() {
        return controller.get().getFragmentForTable(null);
    }

    /** The practice table (PlayStake, which offers the last-game box) once its first hand is dealt. */
    private Table dealtTable() throws Exception {
        controller = session.open("302", "PlayStake", false, "100.0", "8000.0", 2);
        Table table = table();
        assertTrue("no hand was dealt", await(() -> countReceived("StartA#") == 1 && table.getUserCards().size() == 13, 20_000));
        return table;
    }

    private void tapDrop() {
        fragment().getView().findViewById(R.id.drop_button).performClick();
    }

    // ---- point 1: the last-hand drawer ------------------------------------------------------

    /** The rows the open last-hand drawer lists (its list's adapter), null while it lists none. */
    private static List<GameResult> drawerRows(Table table) {
        android.app.Dialog drawer = TableUtil.getInstance().getLastHandScorecardDialog(table);
        androidx.recyclerview.widget.RecyclerView list = drawer == null ? null : drawer.findViewById(R.id.lastHandRecyclerview);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        return ReflectionHelpers.getField(list.getAdapter(), "gameResult");
    }

    /** The player's cards in the open drawer's list, null while it lists none. */
    private static String drawerCardsOfMe(Table table) {
        List<GameResult> rows = drawerRows(table);
        return rows == null ? null : rows.stream().filter(r -> ME.equals(r.getPlayerName())).map(GameResult::getPlayerCards)
                .findFirst().orElse(null);
    }

    private void openDrawer() {
        fragment().getView().findViewById(R.id.DiscardsIv).performClick();
    }

    private void closeDrawer(Table table) throws InterruptedException {
        TableUtil.getInstance().getLastHandScorecardDialog(table).findViewById(R.id.discardsclosebtn).performClick();
        assertTrue("the drawer stayed open", await(() -> TableUtil.getInstance().getLastHandScorecardDialog(table) == null, 5_000));
    }

    @Test
    public void theLastHandDrawerListsThePreviousHandOnItsFirstTapAndTheNewestAfterEachHand() throws Exception {
        Table table = dealtTable();
        tapDrop();
        TableSession.confirmDrop(table);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 15_000));
        String first = table.getGameResults().get(ME).getPlayerCards();
        // one tap: LH# goes out and its answer fills the open drawer's list
        openDrawer();
        assertTrue("no LH#", server.awaitReceived("LH#", 15_000));
        assertTrue("the first tap listed " + drawerCardsOfMe(table), await(() -> first.equals(drawerCardsOfMe(table)), 15_000));
        closeDrawer(table);

        // the next hand, dropped too: the drawer asks again and lists that hand
        assertTrue("no next deal", await(() -> countReceived("StartA#") == 2 && table.getUserCards().size() == 13 && !table.isDropped(), 30_000));
        tapDrop();
        TableSession.confirmDrop(table);
        assertTrue("no second result", await(() -> countReceived("Dr#") == 2 && table.getGameResults().containsKey(ME)
                && !first.equals(table.getGameResults().get(ME).getPlayerCards()), 15_000));
        String second = table.getGameResults().get(ME).getPlayerCards();
        openDrawer();
        assertTrue("no LH# after the next hand", await(() -> countReceived("LH#") == 2, 15_000));
        assertTrue("the drawer listed " + drawerCardsOfMe(table), await(() -> second.equals(drawerCardsOfMe(table)), 15_000));
    }

    // ---- point 2: the drop's confirmation, the last game and the seated-out popup ------------

    @Test
    public void theDropAsksFirstItsNoKeepsTheHandAndItsLastGameBoxHolds() throws Exception {
        Table table = dealtTable();
        tapDrop();
        com.pelnetec.game.dialog.GameAlertDialog alert = TableSession.dropAlert(table);
        assertEquals("no last-game box", View.VISIBLE, alert.findViewById(R.id.lastGameLayout).getVisibility());
        alert.findViewById(R.id.last_game_checkbox).performClick();
        assertTrue(table.isLastGame());
        // No: nothing goes out, the hand stays
        alert.findViewById(R.id.no).performClick();
        idle();
        assertEquals(0, countReceived("Dr#"));
        assertFalse(table.isDropped());
        assertTrue("the alert stayed", await(() -> TableUtil.getInstance().getAlertDialog(table, 3) == null, 5_000));
        // asked again: the box still holds the last game, and says so
        tapDrop();
        alert = TableSession.dropAlert(table);
        assertTrue("the box did not hold", (boolean) ReflectionHelpers.getField(alert, "lastGameCheckStatus"));
        String text = ((android.widget.TextView) ReflectionHelpers.getField(alert, "message")).getText().toString();
        assertTrue(text, text.contains("the lobby"));
        alert.findViewById(R.id.yes).performClick();
        assertTrue("the drop did not say last game", await(() -> server.getReceived().stream()
                .anyMatch(line -> line.startsWith("Dr#") && line.endsWith("@Y")), 15_000));
    }

    /** The clickable compose node under {@code root} that shows {@code text}. */
    private static androidx.compose.ui.semantics.SemanticsNode node(androidx.compose.ui.semantics.SemanticsNode root, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = root.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                && config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                && config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            return root;
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : root.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = node(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The compose root under a view. */
    private static androidx.compose.ui.platform.ViewRootForTest composeRoot(View view) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            return (androidx.compose.ui.platform.ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.platform.ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static com.pelnetec.game.alertdialog.AlertDialogFragment seatedOutPopup(Table table) {
        return table.getGameSwitchList().stream().filter(d -> d instanceof com.pelnetec.game.alertdialog.AlertDialogFragment)
                .map(d -> (com.pelnetec.game.alertdialog.AlertDialogFragment) d).findFirst().orElse(null);
    }

    @Test
    public void aLastGameEndsInTheSeatedOutPopupWhoseNewGameOpensTheQuickLobby() throws Exception {
        Table table = dealtTable();
        tapDrop();
        TableSession.dropAlert(table).findViewById(R.id.last_game_checkbox).performClick();
        TableSession.confirmDrop(table);
        // after the hand the server seats the player out (seatout#): the seated-out popup shows
        assertTrue("no seated-out popup", await(() -> seatedOutPopup(table) != null && seatedOutPopup(table).getView() != null, 20_000));
        idle();
        androidx.compose.ui.platform.ViewRootForTest compose = composeRoot(seatedOutPopup(table).getView());
        androidx.compose.ui.semantics.SemanticsNode newGame = node(compose.getSemanticsOwner().getRootSemanticsNode(), "Start New Game");
        assertTrue("no Start New Game", newGame != null);
        newGame.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
        // the quick lobby, whose game starts at this same table
        assertTrue("no quick lobby", await(() -> TableUtil.getInstance().getQuickLobbyDialog(table) != null
                && TableUtil.getInstance().getQuickLobbyDialog(table).isShowing(), 5_000));
        assertTrue("not at the same table", (boolean) ReflectionHelpers.getField(TableUtil.getInstance().getQuickLobbyDialog(table), "startGameInSameTable"));
    }

    // ---- point 5: the own joker ---------------------------------------------------------------

    /**
     * The own-joker table of the lobby's Run Rummy row (the stand-in's isOwnJoker:Y), the player's turn with the deck
     * card drawn and the hand sorted; returns the drawn card.
     */
    private String ownJokerHandDrawn() throws Exception {
        server.game().presetHand(ME, GameTablePlayTest.DEALT);
        controller = session.openRow("Run Rummy", 305);
        assertTrue("no table", await(() -> !session.container.getGameTablesMap().isEmpty(), 20_000));
        Table table = table();
        assertTrue("not an own-joker table", table.getGameDefStatus().isOwnJokerGame());
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13, 20_000));
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        fragment().pickDeckCard();
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
        String drawn = table.getUserCards().stream().filter(c -> !GameTablePlayTest.DEALT.contains(c)).findFirst().orElse(table.getUserCards().get(13));
        fragment().sortCards();
        assertTrue(server.awaitReceived("GSD#", 15_000));
        return drawn;
    }

    /** The card of the own-joker selection's row that shows {@code card}. */
    private PlayCard selectionCard(String card) {
        ViewGroup row = fragment().getView().findViewById(R.id.joker_selection_card_Layout);
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof PlayCard && card.equals(((PlayCard) row.getChildAt(i)).getSource())) {
                return (PlayCard) row.getChildAt(i);
            }
        }
        return null;
    }

    /** The show card selected and Show tapped: the own-joker selection opens over the hand. */
    private void showOpensTheSelection(String drawn) throws InterruptedException {
        GameTablePlayTest.handCard(fragment(), drawn).performClick();
        fragment().getView().findViewById(R.id.show_button).performClick();
        assertTrue("no own-joker selection", await(() -> fragment().getView().findViewById(R.id.own_joker_layout) != null, 5_000));
        idle();
        assertEquals("the show went out before the joker", 0, countReceived("Show#"));
    }

    @Test
    public void anOwnJokerTableLetsThePlayerMarkAJokerThatTheCountLeavesOut() throws Exception {
        String drawn = ownJokerHandDrawn();
        Table table = table();
        ScoreCalculator.getInstance().updateGroupStatus(table, false);
        int before = ScoreCalculator.getInstance().calculateGroupsScore(table, table.getCardGroups());
        showOpensTheSelection(drawn);
        // a card of the selection that counts 10 (not of the drawn card's rank, nor of the wild rank the count may already
        // know: the cut joker's, aces for a printed joker) tapped offers Mark Joker
        String cut = table.getJokerCard() == null ? "" : table.getJokerCard();
        String wild = cut.startsWith("j") ? "1" : cut.length() > 1 ? cut.substring(1) : "";
        String joker = GameTablePlayTest.DEALT.stream().filter(c -> c.matches("[hscd](1|11|12|13)") && !c.substring(1).equals(drawn.substring(1))
                && !c.substring(1).equals(wild) && selectionCard(c) != null).findFirst().orElse(null);
        assertTrue("no card to mark in the selection", joker != null);
        selectionCard(joker).performClick();
        idle();
        View mark = fragment().getView().findViewById(R.id.markJokerButtonId);
        assertTrue("no Mark Joker", mark != null && mark.getVisibility() == View.VISIBLE);
        mark.performClick();
        // the marked card is the table's joker; its rank counts nothing in the hand's groups
        assertEquals(joker, table.getJokerCard());
        assertTrue(table.isJokerSelected());
        int after = ScoreCalculator.getInstance().calculateGroupsScore(table, table.getCardGroups());
        // (a printed cut joker's aces stop being wild: the mark moves the wildness from one ten-count card to another)
        assertTrue("the count kept the joker: " + before + " -> " + after, after <= before - (cut.startsWith("j") ? 0 : 10));
        // the selection closes, the hand is back and the show goes out with the selected card
        assertTrue("the selection stayed", fragment().getView().findViewById(R.id.own_joker_layout) == null);
        assertTrue("no Show#", server.awaitReceived("Show#", 15_000));
        assertEquals(drawn, table.getShowCard());
    }

    // A show card alone in its group leaves that group out of the selection; each strip still names its own group
    @Test
    public void theSelectionsStripsNameTheirOwnGroupsWhenTheShowCardsGroupIsLeftOut() throws Exception {
        // the only spade, sorted into a group of its own ahead of the others, is the show card
        server.game().presetHand(ME, java.util.Arrays.asList("s3", "h1", "h2", "h3", "h4", "d5", "d9", "d11", "d13", "c6", "c7", "c8", "c10"));
        server.game().presetDeckTop(java.util.Arrays.asList("d3", "c12", "h9", "d8", "c2"));
        controller = session.openRow("Run Rummy", 305);
        assertTrue("no table", await(() -> !session.container.getGameTablesMap().isEmpty(), 20_000));
        Table table = table();
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13, 20_000));
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        fragment().pickDeckCard();
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
        fragment().sortCards();
        assertTrue(server.awaitReceived("GSD#", 15_000));
        assertEquals(java.util.Collections.singletonList("s3"), table.getCardGroups().get(0));
        showOpensTheSelection("s3");
        selectionCard("h1").performClick();
        idle();
        ViewGroup row = fragment().getView().findViewById(R.id.joker_selection_card_Layout);
        for (int i = 1; i < table.getCardGroups().size(); i++) {
            android.widget.TextView strip = row.findViewWithTag("Score" + (i - 1));
            assertEquals("the strip over " + table.getCardGroups().get(i), table.getGroupStatusList().get(i).getGroupName(), strip.getText().toString());
        }
    }

    @Test
    public void theOwnJokerSelectionsCloseBringsTheHandBackWithoutAShow() throws Exception {
        String drawn = ownJokerHandDrawn();
        Table table = table();
        showOpensTheSelection(drawn);
        View hand = GameTablePlayTest.find(fragment().getView(), com.pelnetec.game.components.CardLayout.class);
        assertEquals(View.INVISIBLE, hand.getVisibility());
        fragment().getView().findViewById(R.id.close_joker_x_button).performClick();
        idle();
        assertTrue("the selection stayed", fragment().getView().findViewById(R.id.own_joker_layout) == null);
        assertEquals(View.VISIBLE, hand.getVisibility());
        assertFalse(table.isJokerSelected());
        assertEquals(0, countReceived("Show#"));
    }
}
