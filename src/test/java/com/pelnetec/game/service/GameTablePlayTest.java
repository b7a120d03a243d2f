package com.pelnetec.game.service;

// The game table: a table opens as the lobby opens it (GameActivityOne with the game
// definition as extras; its fragment launches the table, whose connection goes to the definition's
// IP/port: the stand-in server on a loopback port). The server's lines go through the handler map,
// the game service's queue and the table's fragment; the player's moves are the fragment's own
// actions (draw, take the open card, discard, sort, show). The stand-in deals a preset hand where a
// test needs one and plays the other seat.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.components.CardLayout;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.lobbyserver.LobbyServer;

@RunWith(RobolectricTestRunner.class)
// its set-up (TableSession through setUp, open, await; seatAndDraw) is shared by TableViewsTest
public class GameTablePlayTest {

    static final String ME = TableSession.ME;
    private final TableSession session = new TableSession();
    LobbyServer server;
    ApplicationContainer container;
    private ActivityController<GameActivityOne> controller;

    @Before
    public void setUp() throws Exception {
        session.start();
        server = session.server;
        container = session.container;
    }

    @After
    public void tearDown() {
        // the platform socket a test connected
        if (com.a23.games.common.AppDataContainer.getInstance().getSocketManager() != null) {
            com.a23.games.common.AppDataContainer.getInstance().getSocketManager().disconnect();
            com.a23.games.common.AppDataContainer.getInstance().setSocketManager(null);
        }
        session.close();
    }

    GameActivity open(String gdid, String gameType, boolean cash, String bet, String amount, int players) {
        controller = session.open(gdid, gameType, cash, bet, amount, players);
        return controller.get();
    }

    boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        return TableSession.await(condition, millis);
    }

    /** The PlayCard of the hand that shows {@code card}, once the hand shows it (a card drawn or a sort lays the hand out on the main looper). */
    public static PlayCard handCard(BaseGameFragment fragment, String card) throws InterruptedException {
        PlayCard[] shown = new PlayCard[1];
        assertTrue("the hand does not show " + card, TableSession.await(() -> (shown[0] = shownCard(fragment, card)) != null, 10_000));
        return shown[0];
    }

    private static PlayCard shownCard(BaseGameFragment fragment, String card) {
        CardLayout hand = find(fragment.getView(), CardLayout.class);
        for (int i = 0; i < hand.getChildCount(); i++) {
            PlayCard c = (PlayCard) hand.getChildAt(i);
            if (card.equals(c.getSource()) && c.getVisibility() == View.VISIBLE) {
                return c;
            }
        }
        return null;
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The hand most tables deal the player: no group in it. */
    static final List<String> DEALT = Arrays.asList("h1", "s3", "c5", "d7", "h9", "s11", "c13", "d2", "h4", "s6", "c8", "d10", "h12");

    /** The opened table. */
    Table table() {
        return container.getGameTablesMap().values().iterator().next();
    }

    /** The opened table's fragment. */
    BaseGameFragment fragment() {
        return controller.get().getFragmentForTable(null);
    }

    /** DEALT at a table of the definition, the player's turn taken with the deck card drawn; returns the drawn card. */
    String drawnAt(String gdid, String gameType, boolean cash, String bet, String amount, int players) throws Exception {
        server.game().presetHand(ME, DEALT);
        open(gdid, gameType, cash, bet, amount, players);
        return seatAndDraw(fragment(), table(), DEALT);
    }

    /** drawnAt the practice table. */
    String drawn() throws Exception {
        return drawnAt("302", "PlayStake", false, "100.0", "8000.0", 2);
    }

    @Test
    public void playAPracticeTable() throws Exception {
        // a hand of four pure sequences, one a suit, so that sorting by suit groups it for a show
        List<String> dealt = Arrays.asList("h1", "h2", "h3", "s4", "s5", "s6", "s7", "c9", "c10", "c11", "d11", "d12", "d13");
        server.game().presetHand(ME, dealt);
        // the open card and the next three draws are no printed jokers: the open pile refuses a joker (Topen#)
        server.game().presetDeckTop(Arrays.asList("c2", "d3", "h6", "s9"));
        open("302", "PlayStake", false, "100.0", "8000.0", 2);
        BaseGameFragment fragment = fragment();
        assertTrue("no con#", server.awaitReceived("con#", 10_000));
        assertTrue("con# without the amount taken to the table: " + server.getReceived(),
                server.getReceived().stream().anyMatch(line -> line.startsWith("con#") && line.contains(",attab:8000.0,")));
        Table table = table();
        // Seats# (before the deal): seat 1 is the player's
        assertTrue("not seated", await(() -> TableUtil.getInstance().getGamePlayer("Bot1", table) != null, 15_000));
        assertEquals("1", TableUtil.getInstance().getGamePlayer(ME, table).getSeatPosition());
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13, 15_000));
        assertTrue(table.getUserCards().containsAll(dealt));
        CardLayout shown = find(fragment.getView(), CardLayout.class);
        assertTrue("the dealt hand is not shown", await(() -> shown.isShown() && shown.getChildCount() == 13, 5_000));

        // draw from the deck, discard the drawn card
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        assertTrue("no drop on the player's own first turn", table.isDropAllowed());
        fragment.pickDeckCard();
        assertTrue(server.awaitReceived("Deck#" + server.game().getTables().iterator().next().getGameId() + "@", 15_000));
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
        List<String> hand = new ArrayList<>(table.getUserCards());
        dealt.forEach(hand::remove);
        String drawn = hand.get(0);
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue(server.awaitReceived("DiscA#", 15_000));
        assertTrue(await(() -> table.getUserCards().size() == 13, 15_000));

        // the stand-in plays; then take its discard from the open pile
        assertTrue("turn never passed", await(() -> !ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        assertTrue("turn never came back", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && !table.isCardPicked(), 15_000));
        // the stand-in's discard on the open pile (its Disc# and the TT# each wait in the table's command queue)
        String open = server.game().getTables().iterator().next().openTop();
        assertTrue("the open card is not the stand-in's discard", await(() -> open.equals(table.getOpenDeckCard()), 15_000));
        fragment.pickOpenCard();
        assertTrue(server.awaitReceived("Open#", 15_000));
        assertTrue(await(() -> table.getUserCards().size() == 14 && table.getUserCards().contains(open), 15_000));

        // sort into groups, put the taken card up as the show card and declare
        fragment.sortCards();
        assertTrue(server.awaitReceived("GSD#", 15_000));
        handCard(fragment, open).performClick();
        fragment.submitShow();
        assertTrue(server.awaitReceived("Show#", 15_000));
        pauseFrames();
        boolean got = await(() -> table.getGameResults().containsKey("Bot1"), 10_000);
        assertTrue("no result " + table.getGameResults() + " " + table.getResultModel() + " " + table.isResultComplete(), got);
        assertEquals("winner", table.getGameResults().get(ME).getStatus());
        assertEquals("Lost", table.getGameResults().get("Bot1").getStatus());
        // the scorecard: the result dialog with a row a player under its title row
        assertTrue("no scorecard", await(() -> TableUtil.getInstance().getResultDialogFragment(table) != null, 15_000));
        // a stake table's result window is the stake one (StakeResultDialogFragment), which marks the table won
        assertTrue("not the stake result window", TableUtil.getInstance().getResultDialogFragment(table)
                instanceof com.pelnetec.game.dialog.StakeResultDialogFragment);
        assertTrue("the won table is not marked won", table.isWinner());
        // ResultEnd# with the result rows completes the result
        assertTrue("the result was not completed", await(table::isResultComplete, 10_000));
    }

    /** The result window's status strip as the player sees it. */
    String resultStrip(Table table) {
        Object window = TableUtil.getInstance().getResultDialogFragment(table);
        // the window is kept for the table before its views are bound
        android.widget.TextView strip = window == null ? null : org.robolectric.util.ReflectionHelpers.getField(window, "tv_status_text");
        return strip == null ? "" : strip.getText().toString();
    }

    /**
     * A chips table's win opens the practice win dialog, whose Lottie loops without end: its frames
     * would keep the looper's idle from returning, so the display's frames stop (the views still
     * get their texts).
     */
    static void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** The app's start-up (androidx.startup's StartUpInit, which the manifest's provider runs) loads the result messages of ResultMessages.json. */
    static void loadResultMessages() {
        androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).initializeComponent(com.pelnetec.db.StartUpInit.class);
    }

    @Test
    public void aValidShowSaysTheWinOnTheResultStrip() throws Exception {
        List<String> dealt = Arrays.asList("h1", "h2", "h3", "s4", "s5", "s6", "s7", "c9", "c10", "c11", "d11", "d12", "d13");
        server.game().presetHand(ME, dealt);
        loadResultMessages();
        open("302", "PlayStake", false, "100.0", "8000.0", 2);
        BaseGameFragment fragment = fragment();
        Table table = table();
        String drawn = seatAndDraw(fragment, table, dealt);
        fragment.sortCards();
        handCard(fragment, drawn).performClick();
        fragment.submitShow();
        pauseFrames();
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 15_000));
        String won = "Congratulations! You’ve won " + table.getGameResults().get(ME).getTotalScore() + " chips";
        // the points table's (PR) fun "won" text of the app's ResultMessages.json, with the chips the server's Result# row gives the winner
        assertTrue("strip: " + resultStrip(table), await(() -> resultStrip(table).startsWith(won), 20_000));
    }

    @Test
    public void aDropSaysSoOnTheResultStrip() throws Exception {
        loadResultMessages();
        Table table = dealtTable();
        fragment().getView().findViewById(com.pelnetec.R.id.drop_button).performClick();
        TableSession.confirmDrop(table);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 15_000));
        assertTrue("strip: " + resultStrip(table), await(() -> resultStrip(table).startsWith("You’ve dropped from the game"), 20_000));
    }

    /** A table where the hand was dealt and it is the player's turn with the drawn card in hand; returns the drawn card. */
    String seatAndDraw(BaseGameFragment fragment, Table table, List<String> dealt) throws Exception {
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13, 15_000));
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        fragment.pickDeckCard();
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
        List<String> hand = new ArrayList<>(table.getUserCards());
        dealt.forEach(hand::remove);
        return hand.get(0);
    }

    @Test
    public void aWrongShowIsRejected() throws Exception {
        String drawn = drawnAt("101", "RealStake", true, "1.0", "80.0", 2);
        BaseGameFragment fragment = fragment();
        Table table = table();

        fragment.sortCards();
        handCard(fragment, drawn).performClick();
        fragment.submitShow();
        assertTrue(server.awaitReceived("Show#", 15_000));
        // WShow#: the player is out with a wrong show (104), the server's group verdicts are on the table
        assertTrue("no wrong show", await(table::isWrongShowTable, 15_000));
        assertEquals(104, TableUtil.getInstance().getGamePlayer(ME, table).getStatus());
        assertTrue(table.getWrongShowSets().size() > 0);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("WrongShow", table.getGameResults().get(ME).getStatus());
    }

    long countReceived(String prefix) {
        return server.getReceived().stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    public void reconnectAutoPlayMissedTurnsAndAutoDrop() throws Exception {
        server.game().presetHand(ME, DEALT);
        Table table = dealtTable();

        // the socket drops: the client reconnects with RCon#, and the running hand comes again
        server.dropClients();
        assertTrue("no RCon#", server.awaitReceived("RCon#", 20_000));
        assertTrue("the hand did not come again", await(() -> countReceived("StartA#") == 2, 15_000));
        assertEquals(13, table.getUserCards().size());
        assertTrue(table.getUserCards().containsAll(DEALT));

        // auto-play on the server's word, then the drop after the missed turns
        server.push("AutoPlay#{\"enable\":true,\"time\":60000}");
        assertTrue("no auto-play", await(table::isAutoPlayMode, 15_000));
        server.push("MissedTurn#{\"maxCount\":3,\"remainingCount\":0,\"type\":\"drop\",\"isExhaustTimerBank\":false,\"dropMessage\":\"Dropped\"}");
        assertTrue("not dropped after the missed turns", await(table::isDropped, 15_000));

        // the player asks for auto-drop
        fragment().setAutoDropEnabled(true);
        assertTrue(server.awaitReceived("AutoDrop#Y", 15_000));
    }

    @Test
    public void aDropBeforeDrawingCountsTheFirstDrop() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        fragment.dropGame();
        TableSession.confirmDrop(table);
        assertTrue(server.awaitReceived("Dr#" + server.game().getTables().iterator().next().getGameId() + "@", 15_000));
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("Drop", table.getGameResults().get(ME).getStatus());
        assertEquals("20", table.getGameResults().get(ME).getCurrentScore());
    }

    @Test
    public void aDropOnALaterTurnCostsTheMiddleDrop() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue("the turn never passed", await(() -> "Bot1".equalsIgnoreCase(table.getActivePlayer()), 10_000));
        // the later turn's new-turn timer (g#2t@) allows the drop again, and the drop button can be tapped
        View drop = fragment.getView().findViewById(com.pelnetec.R.id.drop_button);
        assertTrue("no 2t@ on the later turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && table.isDropAllowed(), 15_000));
        assertTrue("the drop button stayed disabled", await(drop::isEnabled, 5_000));
        drop.performClick();
        TableSession.confirmDrop(table);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("40", table.getGameResults().get(ME).getCurrentScore());
    }

    /** The seconds the table's timer view shows, -1 when it shows none. */
    static int timerShown(BaseGameFragment fragment) {
        android.widget.TextView timer = fragment.getView().findViewById(com.pelnetec.R.id.game_table_timer_tv);
        String text = timer.getText().toString();
        return timer.getVisibility() == View.VISIBLE && text.matches("\\d+") ? Integer.parseInt(text) : -1;
    }

    @Test
    public void theTurnCountdownCountsDownOnThePlayersTurn() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue("the turn never passed", await(() -> "Bot1".equalsIgnoreCase(table.getActivePlayer()), 10_000));
        // the later turn's new-turn timer (g#2t@, 30 s): the table's timer view counts its seconds down
        assertTrue("no 2t@ on the later turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && table.isDropAllowed(), 15_000));
        assertTrue("no turn countdown", await(() -> timerShown(fragment) > 0 && timerShown(fragment) < 30, 5_000));
        int first = timerShown(fragment);
        assertTrue("the countdown stood at " + first, await(() -> timerShown(fragment) > 0 && timerShown(fragment) < first, 5_000));
    }

    @Test
    public void thePlayersOwnTurnRunningOutSendsTheDrop() throws Exception {
        server.game().presetTurnTime(3);
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue("the turn never passed", await(() -> "Bot1".equalsIgnoreCase(table.getActivePlayer()), 10_000));
        assertTrue("no 2t@ on the later turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && table.isDropAllowed(), 15_000));
        // the player lets his 3 s run out: the table sends its drop (TDr#)
        assertTrue("no drop at the turn's end", await(() -> countReceived("TDr#") > 0, 15_000));
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("Drop", table.getGameResults().get(ME).getStatus());
    }

    // After his own turn the auto-drop mask offers the middle drop (Table.getTurnCount is the player's picks)
    @Test
    public void afterHisTurnTheAutoDropMaskOffersTheMiddleDrop() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        View button = fragment.getView().findViewById(com.pelnetec.R.id.autodrop_button);
        assertTrue("no auto-drop on the other's turn", await(() -> button.getVisibility() == View.VISIBLE
                && "Bot1".equalsIgnoreCase(table.getActivePlayer()), 30_000));
        button.performClick();
        assertTrue(server.awaitReceived("AutoDrop#Y", 15_000));
        assertTrue("no auto-drop mask", await(() -> TableUtil.getInstance().getAutoDropDialog(table) != null, 5_000));
        String text = ((android.widget.TextView) TableUtil.getInstance().getAutoDropDialog(table).findViewById(com.pelnetec.R.id.auto_Drop_tv)).getText().toString();
        assertTrue(text, text.contains("40") && !text.contains("20"));
    }

    @Test
    public void theMenuButtonOpensTheTableSettings() throws Exception {
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = table();
        fragment().getView().findViewById(com.pelnetec.R.id.game_menu).performClick();
        assertTrue("no settings", await(() -> TableUtil.getInstance().getSettingsDialog(table) != null
                && TableUtil.getInstance().getSettingsDialog(table).getView() != null, 15_000));
    }
    // The table's own buttons

    @Test
    public void groupTheSelectedCardsThenShow() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        View view = fragment.getView();
        List<String> picked = Arrays.asList("h1", "h4", "h9");
        for (String card : picked) {
            handCard(fragment, card).performClick();
        }
        view.findViewById(com.pelnetec.R.id.group_button).performClick();
        // the three selected cards are one group, the selection is gone and the groups went out
        assertTrue("no group of the selection: " + table.getCardGroups(), table.getCardGroups().stream()
                .anyMatch(g -> g.size() == 3 && g.containsAll(picked)));
        assertTrue(server.awaitReceived("GSD#", 15_000));
        CardLayout hand = find(view, CardLayout.class);
        for (int i = 0; i < hand.getChildCount(); i++) {
            assertTrue("still selected after Group", !hand.getChildAt(i).isSelected());
        }
        handCard(fragment, drawn).performClick();
        view.findViewById(com.pelnetec.R.id.show_button).performClick();
        assertTrue("Show sent nothing", server.awaitReceived("Show#", 15_000));
    }

    @Test
    public void afterADropTheNextDealPlays() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        fragment.getView().findViewById(com.pelnetec.R.id.drop_button).performClick();
        TableSession.confirmDrop(table);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("Drop", table.getGameResults().get(ME).getStatus());
        // the next deal (15 s after the result) starts with the drop gone
        assertTrue("no next deal", await(() -> countReceived("StartA#") == 2 && table.getUserCards().size() == 13, 30_000));
        assertTrue("the new deal kept the drop", !table.isDropped() && !table.isDropSent());
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        fragment.pickDeckCard();
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
    }

    /** DEALT at the practice table of the lobby's row; auto-drop, offered while the other player holds the turn, is asked for from its button. */
    private Table autoDropAsked() throws Exception {
        server.game().presetHand(ME, DEALT);
        controller = session.openRow("Points", 302);
        assertTrue("no table", await(() -> !container.getGameTablesMap().isEmpty(), 20_000));
        BaseGameFragment fragment = fragment();
        Table table = table();
        View button = fragment.getView().findViewById(com.pelnetec.R.id.autodrop_button);
        assertTrue("no hand was dealt", await(() -> table.getUserCards().size() == 13 && table.getActivePlayer() != null, 20_000));
        if (ME.equalsIgnoreCase(table.getActivePlayer())) {
            handCard(fragment, seatAndDraw(fragment, table, DEALT)).performClick();
            fragment.discardCard();
        }
        assertTrue("no auto-drop on the other's turn", await(() -> button.getVisibility() == View.VISIBLE
                && "Bot1".equalsIgnoreCase(table.getActivePlayer()), 30_000));
        button.performClick();
        assertTrue(server.awaitReceived("AutoDrop#Y", 15_000));
        return table;
    }

    @Test
    public void autoDropFromItsButton() throws Exception {
        Table table = autoDropAsked();
        com.pelnetec.game.dialog.AutoDropDialog mask = TableUtil.getInstance().getAutoDropDialog(table);
        assertTrue("no auto-drop mask", mask != null && mask.isShowing());
        // the mask's own button turns it off (not on the player's turn)
        mask.findViewById(com.pelnetec.R.id.autodrop_btn).performClick();
        assertTrue(server.awaitReceived("AutoDrop#N", 15_000));
        assertTrue(await(() -> TableUtil.getInstance().getAutoDropDialog(table) == null, 5_000));
    }
    // Leaderboard points that the platform releases (its socket's ScoreAni#) count up at a cash table
    @Test
    public void releasedLeaderboardPointsShowAtTheTable() throws Exception {
        // the app's activity tracking, which its start-up (androidx.startup's StartUpInit) registers
        com.pelnetec.tracking.ActivityListener.registerLifecycleCallbacks(org.robolectric.RuntimeEnvironment.getApplication());
        open("101", "RealStake", true, "1.0", "80.0", 2);
        dealt();
        android.widget.TextView points = fragment().getView().findViewById(com.pelnetec.R.id.lbpoints);
        connectPlatformSocket();
        try {
            server.push("ScoreAni#{\"score\":12.5,\"gameId\":\"g1\",\"eventType\":\"game\",\"totalScore\":40,\"userID\":\"u1\"}");
            assertTrue("no points at the table", await(() -> points.getVisibility() == View.VISIBLE
                    && "+12.50 Points".equals(points.getText().toString()), 10_000));
        } finally {
            com.a23.games.common.AppDataContainer.getInstance().getSocketManager().disconnect();
        }
    }

    // the header's animated leaderboard icon (lottie_leaderboard, up while released points count up) opens the leaderboard through the table's click listener
    @Test
    public void theHeadersAnimatedLeaderboardIconOpensTheLeaderboard() throws Exception {
        com.pelnetec.tracking.ActivityListener.registerLifecycleCallbacks(org.robolectric.RuntimeEnvironment.getApplication());
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        View icon = fragment().getView().findViewById(com.pelnetec.R.id.lottie_leaderboard);
        connectPlatformSocket();
        try {
            assertTrue("no leaderboard", await(() -> com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().containsKey("LB-WEEKLY"), 15_000));
            server.push("ScoreAni#{\"score\":12.5,\"gameId\":\"g1\",\"eventType\":\"game\",\"totalScore\":40,\"userID\":\"u1\"}");
            assertTrue("no animated leaderboard icon", await(() -> icon.getVisibility() == View.VISIBLE, 10_000));
            tap(icon);
            assertTrue("no leaderboard pop-over", await(() -> TableUtil.getInstance().getLeaderboardPopup(table) != null, 5_000));
        } finally {
            com.a23.games.common.AppDataContainer.getInstance().getSocketManager().disconnect();
        }
    }

    /** The platform socket pointed at the stand-in and connected as the splash connects it. */
    private void connectPlatformSocket() throws Exception {
        com.a23.games.common.AppDataContainer.getInstance().getServerConfig().url = "ws://" + server.getHost() + ":" + server.getPort() + "/platform";
        ((com.a23.rummy.callbacks.SplashCallbacksImpl) com.pelnetec.startup.ConfigRummy.getInstance().getSplashCallbacks()).startSocketConnection();
        assertTrue("no platform socket", server.awaitReceived("hb#", 15_000));
    }

    // A running leaderboard's Add Table (the leaderboard pop-over's footer) opens the quick lobby for the board's games
    @Test
    public void theLeaderboardsAddTableOpensTheQuickLobby() throws Exception {
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        connectPlatformSocket();
        try {
            long now = System.currentTimeMillis();
            server.push("RummyLBInsert#{\"isEnabled\":true,\"leaderboards\":[{\"lbid\":\"LB1\",\"lbName\":\"Daily Points\",\"lbFlag\":\"running\","
                    + "\"lbStartTime\":" + (now - 3_600_000) + ",\"lbEndTime\":" + (now + 3_600_000) + ",\"gameDefIds\":[101,102],\"optIn\":\"auto\",\"isUserEnrolled\":\"Y\"}]}");
            assertTrue("no leaderboard", await(() -> !com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().isEmpty(), 10_000));
            tap(fragment().getView().findViewById(com.pelnetec.R.id.leaderboardIv));
            assertTrue("no leaderboard pop-over", await(() -> TableUtil.getInstance().getLeaderboardPopup(table) != null
                    && TableUtil.getInstance().getLeaderboardPopup(table).findViewById(com.pelnetec.R.id.btn_footer_add_table) != null, 5_000));
            TableUtil.getInstance().getLeaderboardPopup(table).findViewById(com.pelnetec.R.id.btn_footer_add_table).performClick();
            assertTrue("no quick lobby", await(() -> TableUtil.getInstance().getQuickLobbyDialog(table) != null
                    && TableUtil.getInstance().getQuickLobbyDialog(table).isShowing(), 5_000));
        } finally {
            com.a23.games.common.AppDataContainer.getInstance().getSocketManager().disconnect();
        }
    }

    // A leaderboard's game rows show each game's bet range: open-ended only when its top bet is the game's highest
    @Test
    public void aLeaderboardsGameRowShowsItsBetRange() throws Exception {
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        // the boards an earlier case left in the app's leaderboard config
        com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().reset();
        connectPlatformSocket();
        long now = System.currentTimeMillis();
        server.push("RummyLBInsert#{\"isEnabled\":true,\"leaderboards\":[{\"lbid\":\"LB-RANGE\",\"lbName\":\"Daily Points\",\"lbFlag\":\"running\","
                + "\"lbStartTime\":" + (now - 3_600_000) + ",\"lbEndTime\":" + (now + 3_600_000) + ",\"gameDefIds\":[101],\"optIn\":\"auto\",\"isUserEnrolled\":\"Y\","
                + "\"categoryWiseBetInfo\":[{\"gameType\":\"Points\",\"minBet\":0.1,\"maxBet\":1.0,\"highestBet\":10.0,\"allowedPlayers\":\"6\"}]}]}");
        assertTrue("no leaderboard", await(() -> com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().containsKey("LB-RANGE"), 10_000));
        tap(fragment().getView().findViewById(com.pelnetec.R.id.leaderboardIv));
        assertTrue("no game row", await(() -> TableUtil.getInstance().getLeaderboardPopup(table) != null
                && TableUtil.getInstance().getLeaderboardPopup(table).findViewById(com.pelnetec.R.id.tvBetRange) != null, 5_000));
        assertEquals("Pt.vl 0.1 to 1.0", ((android.widget.TextView) TableUtil.getInstance().getLeaderboardPopup(table)
                .findViewById(com.pelnetec.R.id.tvBetRange)).getText().toString());
    }

    // A leaderboard won (the platform's RummyLBUpdate# with its prize) shows its winnings at the cash table's leaderboard icon, with the confetti
    @Test
    public void aLeaderboardsWinningsShowAtTheTable() throws Exception {
        // the app's start-up (androidx.startup's StartUpInit, which the manifest's provider runs): the app's pending dialogs
        androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).initializeComponent(com.pelnetec.db.StartUpInit.class);
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        connectPlatformSocket();
        try {
            long now = System.currentTimeMillis();
            String board = "{\"lbid\":\"LB1\",\"lbName\":\"Daily Points\",\"lbStartTime\":" + (now - 3_600_000) + ",\"lbEndTime\":" + (now + 3_600_000)
                    + ",\"gameDefIds\":[101],\"optIn\":\"auto\",\"isUserEnrolled\":\"Y\",\"lbFlag\":";
            server.push("RummyLBInsert#{\"isEnabled\":true,\"leaderboards\":[" + board + "\"running\"}]}");
            assertTrue("no leaderboard", await(() -> com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().containsKey("LB1"), 10_000));
            server.push("RummyLBUpdate#" + board + "\"completed\",\"expectedPrize\":\"Rs 500\"}");
            assertTrue("no winnings at the table", await(() -> table.getToolTipsMap().get("lbwinnings") != null
                    && ((com.pelnetec.game.components.SimpleTooltip) table.getToolTipsMap().get("lbwinnings")).isShowing(), 10_000));
            assertEquals(View.VISIBLE, fragment().getView().findViewById(com.pelnetec.R.id.lb_confetti).getVisibility());
        } finally {
            com.a23.games.common.AppDataContainer.getInstance().getSocketManager().disconnect();
        }
    }

    // A header icon that clears the table's overlays (the signal icon) closes a tooltip that shows, here the leaderboard's winnings
    @Test
    public void theSignalIconClosesTheWinningsTooltip() throws Exception {
        androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).initializeComponent(com.pelnetec.db.StartUpInit.class);
        open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        connectPlatformSocket();
        long now = System.currentTimeMillis();
        String board = "{\"lbid\":\"LB1\",\"lbName\":\"Daily Points\",\"lbStartTime\":" + (now - 3_600_000) + ",\"lbEndTime\":" + (now + 3_600_000)
                + ",\"gameDefIds\":[101],\"optIn\":\"auto\",\"isUserEnrolled\":\"Y\",\"lbFlag\":";
        server.push("RummyLBInsert#{\"isEnabled\":true,\"leaderboards\":[" + board + "\"running\"}]}");
        assertTrue("no leaderboard", await(() -> com.pelnetec.startup.ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().containsKey("LB1"), 10_000));
        server.push("RummyLBUpdate#" + board + "\"completed\",\"expectedPrize\":\"Rs 500\"}");
        assertTrue("no winnings tooltip", await(() -> table.getToolTipsMap().get("lbwinnings") != null
                && ((com.pelnetec.game.components.SimpleTooltip) table.getToolTipsMap().get("lbwinnings")).isShowing(), 10_000));
        tap(fragment().getView().findViewById(com.pelnetec.R.id.singal));
        assertTrue("the tooltip stayed", !((com.pelnetec.game.components.SimpleTooltip) table.getToolTipsMap().get("lbwinnings")).isShowing());
    }

    @Test
    public void theLastHandAndCommunicationsOpenFromTheHeader() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        // the last-hand icon opens the drawer; with no last hand kept at the table it asks the server (LH#)
        fragment.getView().findViewById(com.pelnetec.R.id.DiscardsIv).performClick();
        assertTrue("no last-hand drawer", TableUtil.getInstance().getLastHandScorecardDialog(table) != null);
        assertTrue(server.awaitReceived("LH#", 15_000));
        // its History tab shows the history, its close button closes it
        android.app.Dialog drawer = TableUtil.getInstance().getLastHandScorecardDialog(table);
        drawer.findViewById(com.pelnetec.R.id.scoreboardbtn).performClick();
        assertEquals(View.VISIBLE, drawer.findViewById(com.pelnetec.R.id.historyParent).getVisibility());
        drawer.findViewById(com.pelnetec.R.id.discardsclosebtn).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue("the drawer stayed open", !drawer.isShowing());
        fragment.getView().findViewById(com.pelnetec.R.id.communications_iv).performClick();
        assertTrue("no communication centre", TableUtil.getInstance().getCommunicationDialog(table) != null);
    }

    // The communication centre lists the rows the platform sends (newRummyCommsA#)
    @Test
    public void theCommunicationCentreListsItsRows() throws Exception {
        Table table = dealtTable();
        connectPlatformSocket();
        fragment().getView().findViewById(com.pelnetec.R.id.communications_iv).performClick();
        String row = "{\"voucherCategory\":\"challenge\",\"isAvailable\":true,\"mainTitle\":\"Challenge ";
        server.push("newRummyCommsA#[" + row + "1\",\"challengeId\":\"C1\"}," + row + "2\",\"challengeId\":\"C2\"}]");
        View list = TableUtil.getInstance().getCommunicationDialog(table).findViewById(com.pelnetec.R.id.ccRv);
        assertTrue("no rows", await(() -> hasText(list, "Challenge 1") && hasText(list, "Challenge 2"), 10_000));
    }

    // A challenge's activation that the platform answers while its row is out of view shows at that row when the player scrolls to it
    @Test
    public void aChallengesActivationShowsAtItsOwnRow() throws Exception {
        Table table = dealtTable();
        connectPlatformSocket();
        fragment().getView().findViewById(com.pelnetec.R.id.communications_iv).performClick();
        com.pelnetec.game.dialog.CommunicationDialog centre = TableUtil.getInstance().getCommunicationDialog(table);
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"voucherCategory\":\"challenge\",\"isAvailable\":true,\"mainTitle\":\"Challenge " + i + "\",\"challengeId\":\"C" + i + "\"}");
        }
        server.push("newRummyCommsA#[" + rows + "]");
        androidx.recyclerview.widget.RecyclerView list = centre.findViewById(com.pelnetec.R.id.ccRv);
        assertTrue("no rows", await(() -> hasText(list, "Challenge 1"), 10_000));
        assertTrue("the last row is in view", !hasText(list, "Challenge 8"));
        server.push("activateChallengeCCResponse#{\"statusCode\":\"200\",\"challengeIdUserId\":\"C8@" + ME + "\"}");
        assertTrue("no activation", await(() -> centre.getActivateChallengeModel() != null, 10_000));
        list.scrollBy(0, 10_000);
        View shown = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), "Activated Successfully!")) shown = list.getChildAt(i);
        }
        assertTrue("the activated row shows no result", shown != null && hasText(shown, "Challenge 8"));
    }

    @Test
    public void aSecondTapOnTheOpenHistoryTabAsksNoMore() throws Exception {
        Table table = dealtTable();
        fragment().getView().findViewById(com.pelnetec.R.id.DiscardsIv).performClick();
        assertTrue(server.awaitReceived("LH#", 15_000));
        android.app.Dialog drawer = TableUtil.getInstance().getLastHandScorecardDialog(table);
        drawer.findViewById(com.pelnetec.R.id.scoreboardbtn).performClick();
        assertTrue("no history#", server.awaitReceived("history#", 15_000));
        // the History tab is open: a second tap on it asks the server nothing more
        drawer.findViewById(com.pelnetec.R.id.scoreboardbtn).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, countReceived("history#"));
    }
    /** A 101 pool where a wrong show puts the player at 80: before the next deal the split and save-bet are offered. */
    private com.pelnetec.game.dialog.SplitSaveBetDialog poolOffer() throws Exception {
        String drawn = drawnAt("201", "101 Pool", true, "10.0", "10.0", 6);
        BaseGameFragment fragment = fragment();
        Table table = table();
        fragment.sortCards();
        handCard(fragment, drawn).performClick();
        fragment.submitShow();
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 20_000));
        assertTrue("no split offer", await(() -> TableUtil.getInstance().getSplitSaveBetDialog(table) != null
                && TableUtil.getInstance().getSplitSaveBetDialog(table).isShowing(), 30_000));
        assertTrue("no save-bet details", await(() -> table.getSaveBetDetails().getRemainingPrizePool() != null, 5_000));
        return TableUtil.getInstance().getSplitSaveBetDialog(table);
    }

    @Test
    public void aPoolSplitOfferIsAnswered() throws Exception {
        com.pelnetec.game.dialog.SplitSaveBetDialog offer = poolOffer();
        Table table = table();
        // the open result window takes the player's split share (splitinfo#): its split button fades (split_anim)
        android.widget.Button split = TableUtil.getInstance().getResultDialogFragment(table).getSplitButton();
        assertTrue("the split button does not pulse", await(() -> split.getVisibility() == View.VISIBLE
                && split.getBackground() instanceof android.graphics.drawable.TransitionDrawable, 10_000));
        // and the save-bet offer (SaveBet#) names its other choice on it
        assertTrue("no save-bet on the split button", await(() -> "Save Entry/Split".contentEquals(split.getText()), 10_000));
        // the other players' choices (PlayerChoice#) show in the offer's rows
        assertTrue("no choice of Bot1", await(() -> "split".equals(TableUtil.getInstance().getGamePlayer("Bot1", table).getPlayerChoice()), 10_000));
        // the player takes the split: its option, then confirm
        offer.findViewById(com.pelnetec.R.id.save_or_split_selection_option_split_iv).performClick();
        android.widget.ListView rows = offer.findViewById(com.pelnetec.R.id.save_or_split_table_contents);
        assertTrue("Bot1's choice is not shown: " + choicesShown(rows), choicesShown(rows).contains("Bot1=split"));
        offer.findViewById(com.pelnetec.R.id.save_bet_selection_button).performClick();
        assertTrue(server.awaitReceived("SplitOk#", 15_000));
        assertTrue("the split was not taken", await(() -> "Split".equals(TableUtil.getInstance().getGamePlayer(ME, table).getStatusText()), 10_000));
    }

    /** Each row of the offer as the list draws it: name=choice, or name=- while the choice is hidden. */
    private static List<String> choicesShown(android.widget.ListView rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            android.widget.TextView choice = row.findViewById(com.pelnetec.R.id.save_bet_split_li5_tv);
            shown.add(((android.widget.TextView) row.findViewById(com.pelnetec.R.id.save_bet_split_li1_tv)).getText() + "="
                    + (choice.getVisibility() == View.VISIBLE ? choice.getText() : "-"));
        }
        return shown;
    }

    /** Whether a row of the table's result window shows {@code text}, as the window laid its list out. */
    static boolean shownInResult(Table table, String text) {
        com.pelnetec.game.dialog.ResultDialogFragment result = TableUtil.getInstance().getResultDialogFragment(table);
        androidx.recyclerview.widget.RecyclerView list = result == null ? null : org.robolectric.util.ReflectionHelpers.getField(result, "recyclerView");
        if (list == null) {
            return false;
        }
        return hasText(list, text);
    }

    static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPoolTablesRanksShowInTheResultWindow() throws Exception {
        // the player's drop ends the hand
        open("201", "101 Pool", true, "10.0", "10.0", 6);
        Table table = dealt();
        fragment().dropGame();
        TableSession.confirmDrop(table);
        // GameRank# after the result rows: ResultEnd# puts the ranks on the results, the window shows them
        assertTrue("no GameRank# ranks on the result", await(() -> table.isResultComplete() && table.getGameResults().containsKey(ME)
                && table.getGameResults().get(ME).getPlayerRank() != null, 20_000));
        assertEquals("1", table.getGameResults().values().stream().filter(r -> "winner".equalsIgnoreCase(r.getStatus())).findFirst().get().getPlayerRank());
        assertTrue("the result window shows no rank badge", await(() -> TableUtil.getInstance().getResultDialogFragment(table) != null
                && hasVisible(org.robolectric.util.ReflectionHelpers.getField(TableUtil.getInstance().getResultDialogFragment(table), "recyclerView"),
                com.pelnetec.R.id.badge_layout), 10_000));
    }

    static boolean hasVisible(View view, int id) {
        if (view == null) {
            return false;
        }
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasVisible(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPoolRejoinOfferIsTaken() throws Exception {
        // a wrong show puts the player at 80, out of a 51 pool that goes on with the two stand-ins
        // (dealt pure sequences, so they stay in): the rejoin is offered and its dialog's Rejoin seats the player back
        List<String> sequences = Arrays.asList("c1", "c2", "c3", "c4", "d3", "d4", "d5", "s7", "s8", "s9", "h5", "h6", "h7");
        server.game().presetHand("Bot1", sequences);
        server.game().presetHand("Bot2", sequences);
        String drawn = drawnAt("202", "51 Pool", true, "10.0", "10.0", 6);
        BaseGameFragment fragment = fragment();
        Table table = table();
        fragment.sortCards();
        handCard(fragment, drawn).performClick();
        fragment.submitShow();
        assertTrue("no rejoin offer", await(() -> TableUtil.getInstance().getRejoinDialogFragment(table) != null
                && TableUtil.getInstance().getRejoinDialogFragment(table).getView() != null, 30_000));
        assertTrue("the result list shows no rejoin pending", await(() -> shownInResult(table, "Checking rejoin..."), 10_000));
        TableUtil.getInstance().getRejoinDialogFragment(table).getView().findViewById(com.pelnetec.R.id.rejoin_dialog_rejoin).performClick();
        assertTrue("no RejoinOk#", await(() -> countReceived("RejoinOk#") > 0, 15_000));
        assertTrue("the rejoin was not taken", await(() -> "success".equals(
                table.getRejoinPlayerStatusModel().getUserStatusList().get(0).getStatus()), 10_000));
        // the result window's list shows the player rejoined
        assertTrue("the result list was not refreshed", await(() -> shownInResult(table, "Rejoined"), 10_000));
        // the next deal deals to the player again
        assertTrue("not dealt back in", await(() -> countReceived("StartA#") == 2 && table.getUserCards().size() == 13, 30_000));
    }

    @Test
    public void autoDropDropsTheHandWhenTheTurnComes() throws Exception {
        Table table = autoDropAsked();
        // the turn comes back under the mask: the hand is dropped, once
        assertTrue("no drop on the turn", await(() -> countReceived("Dr#") > 0, 20_000));
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        assertEquals("Drop", table.getGameResults().get(ME).getStatus());
        assertEquals("the drop went out again", 1, countReceived("Dr#"));
    }

    @Test
    public void theCricketScoreWidgetShowsAtTheTableAndItsTapShowsTheFeedsScore() throws Exception {
        com.pelnetec.lobby.model.ClientConfigsModel configs = container.getClientConfigsModel();
        try (stubs.features.CricketFeedServer feed = new stubs.features.CricketFeedServer(0).start()) {
            com.a23.feature.cric_score.di.CricScoreModule.INSTANCE.setCricketScoreBaseUrl(feed.getUrl());
            // the client config enables the widget (the player's experiment leaves it on)
            container.setClientConfigsModel(new com.google.gson.Gson().fromJson("{\"showScoreWidget\":true}",
                    com.pelnetec.lobby.model.ClientConfigsModel.class));
            open("101", "RealStake", true, "1.0", "80.0", 2);
            View view = fragment().getView();
            Table table = table();
            com.a23.feature.cric_score.presentation.ui.view.CricketScoreButtonView widget =
                    view.findViewById(com.pelnetec.R.id.cricket_score_widget);
            assertTrue("no score widget at the table", await(widget::isShown, 15_000));
            // the table's settings are open when the widget is tapped
            view.findViewById(com.pelnetec.R.id.game_menu).performClick();
            assertTrue("no settings", await(() -> TableUtil.getInstance().getSettingsDialog(table) != null
                    && TableUtil.getInstance().getSettingsDialog(table).getView() != null, 15_000));
            java.lang.reflect.Field field = widget.getClass().getDeclaredField("viewModel");
            field.setAccessible(true);
            assertTrue("the widget never composed", await(() -> {
                try {
                    return field.get(widget) != null && ((com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel)
                            field.get(widget)).getScoreWidgetCallbacks() != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }, 15_000));
            com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel model =
                    (com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel) field.get(widget);
            // the button's click: the table's callbacks, then the tooltip toggled
            model.getScoreWidgetCallbacks().setToolTipVisible(!model.getUiState().getValue().isTooltipVisible());
            model.onEvent(com.a23.feature.cric_score.presentation.model.CricketScoreEvent.ShowTooltip.INSTANCE);
            // the table's popovers close, the tooltip opens with the feed's scores
            assertTrue("the settings stayed open", await(() -> TableUtil.getInstance().getSettingsDialog(table) == null, 10_000));
            assertTrue(model.getUiState().getValue().isTooltipVisible());
            assertTrue("no scores from the feed", await(() -> !model.getUiState().getValue().getMatches().isEmpty(), 15_000));
            assertTrue(feed.getRequestCount() > 0);
            assertEquals("M1", model.getUiState().getValue().getMatches().get(0).getMatchId());
            assertTrue(model.getUiState().getValue().getMatches().get(0).getScoreText().startsWith("IND "));
        } finally {
            container.setClientConfigsModel(configs);
        }
    }

    // The server's table lines (deck over, a player back, no next game)

    @Test
    public void theClosedDeckRunsOutAndTheOpenPileIsReshuffled() throws Exception {
        // one card left in the closed deck: the hand's first draw takes it and the server reshuffles (DeckOver#)
        server.game().presetDeckSize(1);
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        assertTrue("no deck-over alert", await(() -> TableUtil.getInstance().getAlertDialog(table,
                com.pelnetec.game.dialog.GameDialogConstants.DECK_OVER) != null, 10_000));
        assertEquals(server.game().getTables().iterator().next().openTop(), table.getOpenDeckCard());
        // play goes on from the new closed deck
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue("the turn never passed", await(() -> "Bot1".equalsIgnoreCase(table.getActivePlayer()), 10_000));
        assertTrue("turn never came back", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && !table.isCardPicked(), 15_000));
        fragment.pickDeckCard();
        assertTrue("no card from the reshuffled deck", await(() -> table.getUserCards().size() == 14, 15_000));
    }

    @Test
    public void backAtTheTableThePlayerPlaysAgainHimself() throws Exception {
        Table table = dealtTable();
        server.push("AutoPlay#{\"enable\":true,\"time\":60000}");
        assertTrue("no auto-play", await(table::isAutoPlayMode, 15_000));
        // the socket drops; back at the table (RCon#) the server's PJoinBack# ends the play in his place
        server.dropClients();
        assertTrue("no RCon#", server.awaitReceived("RCon#", 20_000));
        assertTrue("still auto-played after joining back", await(() -> !table.isAutoPlayMode(), 15_000));
    }

    @Test
    public void theOpponentLeavesWithNoChipsAndNoNextGameIsDealt() throws Exception {
        // four pure sequences for the player; the stand-in's hand makes no group and counts full: all its chips
        List<String> dealt = Arrays.asList("h1", "h2", "h3", "s4", "s5", "s6", "s7", "c9", "c10", "c11", "d11", "d12", "d13");
        server.game().presetHand(ME, dealt);
        server.game().presetHand("Bot1", Arrays.asList("c1", "c1", "d1", "d1", "h11", "h11", "s11", "s11", "h13", "h13", "s13", "s13", "c10"));
        GameActivity activity = open("302", "PlayStake", false, "100.0", "8000.0", 2);
        BaseGameFragment fragment = fragment();
        Table table = table();
        String drawn = seatAndDraw(fragment, table, dealt);
        fragment.sortCards();
        handCard(fragment, drawn).performClick();
        fragment.submitShow();
        pauseFrames();
        assertTrue("no result", await(() -> table.getGameResults().containsKey("Bot1"), 20_000));
        assertEquals("winner", table.getGameResults().get(ME).getStatus());
        // NGC#: the table says so, and its OK leaves the table
        // the alert is on the table from its show(); its dialog once the fragment manager has run the show
        assertTrue("no no-next-game alert", await(() -> TableUtil.getInstance().getAlertDialog(table,
                com.pelnetec.game.dialog.GameDialogConstants.NGC_DIALOG) != null && TableUtil.getInstance().getAlertDialog(table,
                com.pelnetec.game.dialog.GameDialogConstants.NGC_DIALOG).getAlertDialog() != null, 15_000));
        TableUtil.getInstance().getAlertDialog(table, com.pelnetec.game.dialog.GameDialogConstants.NGC_DIALOG)
                .getAlertDialog().findViewById(com.pelnetec.R.id.yes).performClick();
        assertTrue("the table was not left", server.awaitReceived("TClose#", 10_000));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNextGameCountsDownOnTheTable() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        fragment.getView().findViewById(com.pelnetec.R.id.drop_button).performClick();
        TableSession.confirmDrop(table);
        assertTrue("no result", await(() -> table.getGameResults().containsKey(ME), 10_000));
        // countDown#15 after the result: the table counts the seconds to the next game
        android.widget.TextView timer = fragment.getView().findViewById(com.pelnetec.R.id.game_table_timer_tv);
        assertTrue("no countdown on the table", await(() -> timer.getVisibility() == View.VISIBLE
                && timer.getText().toString().matches("([1-9]|1[0-5])"), 10_000));
        // its last seconds say the player is there (PS#), and the next game is dealt
        assertTrue("no PS#", await(() -> countReceived("PS#") > 0, 20_000));
        // the stake result window acks the next game (NG#) when its countdown ends
        assertTrue("no NG#", await(() -> countReceived("NG#") > 0, 20_000));
        assertTrue("no next deal", await(() -> countReceived("StartA#") == 2, 20_000));
    }

    @Test
    public void aLastGameDropSeatsThePlayerOut() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        // the last-game box of the drop alert (GameAlertDialog) sets the table's last game; the drop carries it
        fragment.getView().findViewById(com.pelnetec.R.id.drop_button).performClick();
        TableSession.dropAlert(table).findViewById(com.pelnetec.R.id.last_game_checkbox).performClick();
        assertTrue("the box did not set the last game", table.isLastGame());
        TableSession.confirmDrop(table);
        assertTrue("the drop did not say last game", server.awaitReceived("Dr#", 15_000)
                && server.getReceived().stream().anyMatch(line -> line.startsWith("Dr#") && line.endsWith("@Y")));
        // after the hand the server seats the player out (seatout#): the table is cleared and says so
        android.widget.TextView message = fragment.getView().findViewById(com.pelnetec.R.id.show_panel_message_tv);
        assertTrue("not seated out", await(() -> message.getText().toString().startsWith("You have been seated out"), 15_000));
        assertTrue(table.getUserCards().isEmpty());
    }

    @Test
    public void aJokerOnTheOpenPileIsRefusedAndTheDeckIsDrawn() throws Exception {
        server.game().presetHand(ME, DEALT);
        // a printed joker turned up as the open card, and another the opponent draws and throws if it plays first
        server.game().presetDeckTop(Arrays.asList("jr", "jb"));
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        assertTrue("never my turn", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && !table.isCardPicked(), 15_000));
        assertTrue("no joker on the open pile: " + table.getOpenDeckCard(), table.getOpenDeckCard().startsWith("j"));
        fragment.pickOpenCard();
        // Topen#: the table says so and the deck can be drawn
        assertTrue("no refusal", await(() -> TableUtil.getInstance().getAlertDialog(table,
                com.pelnetec.game.dialog.GameDialogConstants.TOPEN) != null, 15_000));
        assertTrue(!table.isCardPicked() && table.getUserCards().size() == 13);
        fragment.pickDeckCard();
        assertTrue("the deck card never came", await(() -> table.getUserCards().size() == 14, 15_000));
    }

    // The pool's save-bet offer answered from its dialog's own buttons

    /** Save Entry, then confirm: PlayerOption#name:SaveBet goes out; returns the table. */
    private Table saveEntryChosen() throws Exception {
        com.pelnetec.game.dialog.SplitSaveBetDialog offer = poolOffer();
        Table table = table();
        offer.findViewById(com.pelnetec.R.id.save_or_split_selection_option_save_iv).performClick();
        offer.findViewById(com.pelnetec.R.id.save_bet_selection_button).performClick();
        assertTrue(server.awaitReceived("PlayerOption#" + ME + ":SaveBet", 15_000));
        return table;
    }

    @Test
    public void aPoolSaveBetAgreedByAllSavesTheEntries() throws Exception {
        server.game().presetPoolChoice("Bot1", "SaveBet");
        server.game().presetPoolChoice("Bot2", "okay");
        Table table = saveEntryChosen();
        // SaveBetSuccess# and SBE#: the entries are saved, the offer closes and the table says the game goes on
        assertTrue("no save-bet update", await(() -> TableUtil.getInstance().getAlertDialog(table, 26) != null, 15_000));
        assertTrue(table.isSaveBetSuccess() && table.isSaveBetEnabled() && table.isSaveBetAccepted());
        assertEquals("10.0", table.getSaveBetDetails().getSaveBetWinningsAmount());
        assertTrue("the offer stayed open", TableUtil.getInstance().getSplitSaveBetDialog(table) == null);
    }

    @Test
    public void aPoolSaveBetAgainstTheOthersSplitIsRefused() throws Exception {
        // the stand-ins take the split: no agreement, SBD#
        Table table = saveEntryChosen();
        assertTrue("no save-bet update", await(() -> TableUtil.getInstance().getAlertDialog(table, 26) != null, 15_000));
        assertTrue(!table.isSaveBetSuccess() && !table.isSaveBetEnabled());
        assertTrue("the offer stayed open", TableUtil.getInstance().getSplitSaveBetDialog(table) == null);
    }

    // Table lines that reach the game service's alerts

    /** A practice table where the hand was dealt; returns its table. */
    Table dealtTable() throws Exception {
        open("302", "PlayStake", false, "100.0", "8000.0", 2);
        return dealt();
    }

    /** The opened table, once its hand was dealt. */
    private Table dealt() throws Exception {
        Table table = table();
        assertTrue("no hand was dealt", await(() -> countReceived("StartA#") == 1 && table.getUserCards().size() == 13, 20_000));
        return table;
    }

    @Test
    public void tiedScoresSayTheNextGameDecides() throws Exception {
        Table table = dealtTable();
        server.push("scoresTie#" + ME + ",Bot1");
        assertTrue("no score-tie alert", await(() -> TableUtil.getInstance().getAlertDialog(table, 22) != null, 10_000));
        assertEquals("tie", table.getResultStatus());
    }

    @Test
    public void aRejoinedPlayerIsAnnounced() throws Exception {
        Table table = dealtTable();
        server.push("rejoined#Bot1:81");
        assertTrue("no rejoin update", await(() -> TableUtil.getInstance().getAlertDialog(table, 15) != null, 10_000));
    }

    @Test
    public void anIpBlockIsShown() throws Exception {
        Table table = dealtTable();
        server.push("IPBlock#Play is not allowed from this network");
        assertTrue("no access-restricted alert", await(() -> TableUtil.getInstance().getAlertDialog(table, 27) != null, 10_000));
    }

    @Test
    public void aReshuffleLeavesOnlyTheOpenCard() throws Exception {
        Table table = dealtTable();
        String open = table.getOpenDeckCard();
        server.push("reshuffle#" + open);
        assertTrue("no reshuffle alert", await(() -> TableUtil.getInstance().getAlertDialog(table, 17) != null, 10_000));
        // the pile under the open card went into the deck (a stand-in's discard may lie on it since)
        assertEquals(open, table.getOpenCardHistory().get(0));
    }

    @Test
    public void aWaitingTableSaysSo() throws Exception {
        dealtTable();
        server.push("Waiting#");
        android.widget.TextView shown = fragment().getView().findViewById(com.pelnetec.R.id.show_panel_message_tv);
        assertTrue("no waiting message", await(() -> shown != null
                && "Please wait while other players join the table".contentEquals(shown.getText()), 10_000));
    }

    @Test
    public void theDiscardsComeBackAfterAReconnect() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        handCard(fragment, drawn).performClick();
        fragment.discardCard();
        assertTrue(server.awaitReceived("DiscA#", 15_000));
        // the socket drops: the hand comes again (Start#, which clears the table's piles), then its discards (DiscardsInfo#)
        server.dropClients();
        assertTrue("no RCon#", server.awaitReceived("RCon#", 20_000));
        assertTrue("the hand did not come again", await(() -> countReceived("StartA#") == 2, 15_000));
        assertTrue("the discards did not come back: " + table.getDiscardPile(), await(() -> table.getDiscardPile()
                .getPlayerDiscards(ME.toLowerCase()) != null && table.getDiscardPile().getPlayerDiscards(ME.toLowerCase()).contains(drawn), 15_000));
    }

    @Test
    public void aLobbyRedirectClosesTheTableWithItsMessage() throws Exception {
        Table table = dealtTable();
        server.push("lobbyredirect#This table is closed");
        android.widget.TextView shown = fragment().getView().findViewById(com.pelnetec.R.id.show_panel_message_tv);
        assertTrue("no redirect message", await(() -> "This table is closed".contentEquals(shown.getText()), 10_000));
    }

    @Test
    public void usedUpExtraTimeIsShown() throws Exception {
        Table table = dealtTable();
        server.push("ET#2:game");
        assertTrue("no extra-time update", await(() -> TableUtil.getInstance().getAlertDialog(table, 25) != null, 10_000));
    }

    @Test
    public void aTourneyFraudStrikeSeatsThePlayerOutWithItsAlert() throws Exception {
        Table table = dealtTable();
        server.push("TourneyFraudStrikeRemove#");
        assertTrue("no strike alert", await(() -> TableUtil.getInstance().getAlertDialog(table, 77) != null, 10_000));
    }

    @Test
    public void theGamePingStartsTheResultTimer() throws Exception {
        Table table = dealtTable();
        server.push("g#R:15");
        assertTrue("no result timer", await(() -> com.lordetia.clinet.threads.ThreadMonitors.getInstance()
                .getTimer(table.getTableId() + "-resultTimer") != null, 10_000));
    }

    @Test
    public void aSeatedPlayersProfileImageReachesHisProfile() throws Exception {
        Table table = dealtTable();
        server.push("PPIU#Bot1:http://127.0.0.1/bot1.png");
        assertTrue("no profile image", await(() -> "http://127.0.0.1/bot1.png".equals(TableUtil.getInstance()
                .getPlayerUrlMap(Arrays.asList("Bot1"), table).get("Bot1")), 10_000));
    }

    /** Taps a view with the table's click listener and lets its 200 ms click lock go. */
    private static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void theHeaderIconsOpenWhatTheyShow() throws Exception {
        Table table = dealtTable();
        BaseGameFragment fragment = fragment();
        View view = fragment.getView();
        // the signal icon: the network status of the server's signal count (3, good, by default)
        tap(view.findViewById(com.pelnetec.R.id.singal));
        assertEquals("Network Status : Good", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the info icon: the table's game info dialog
        tap(view.findViewById(com.pelnetec.R.id.header_info));
        assertTrue("no game info", await(() -> TableUtil.getInstance().getInfoDialog(table) != null, 5_000));
        // the drop-down: the table's game id in the header, a second tap folds it
        tap(view.findViewById(com.pelnetec.R.id.header_dropdown_iv));
        android.widget.TextView gameId = view.findViewById(com.pelnetec.R.id.game_id_tv);
        assertTrue("no drop-down header", fragment.isShowingDropDownHeader
                && gameId.getText().toString().startsWith("#" + table.getGameId()));
        tap(view.findViewById(com.pelnetec.R.id.header_dropdown_iv));
        assertTrue("the drop-down did not fold", !fragment.isShowingDropDownHeader);
        // the leaderboard icon: the leaderboard pop-over under it, with the board the platform socket sent (RummyLBInsert#)
        com.a23.games.common.AppDataContainer.getInstance().getServerConfig().url = "ws://" + server.getHost() + ":" + server.getPort() + "/platform";
        ((com.a23.rummy.callbacks.SplashCallbacksImpl) com.pelnetec.startup.ConfigRummy.getInstance().getSplashCallbacks()).startSocketConnection();
        assertTrue("no leaderboard from the platform socket", await(() -> com.pelnetec.startup.ConfigRummy.getInstance()
                .getLeaderboardConfig().getLeaderboards().containsKey("LB-WEEKLY"), 15_000));
        tap(view.findViewById(com.pelnetec.R.id.leaderboardIv));
        assertTrue("no leaderboard", await(() -> TableUtil.getInstance().getLeaderboardPopup(table) != null, 5_000));
        assertEquals("Points Weekly Leaderboard", ((android.widget.TextView) TableUtil.getInstance().getLeaderboardPopup(table)
                .findViewById(com.pelnetec.R.id.lb_table_tv)).getText().toString());
        TableUtil.getInstance().getLeaderboardPopup(table).dismiss();
        // the rummy school button opens the show-validator practice once the lobby has opened the validator
        // (ESP#) and listed its games: ShowPracticeTest taps it at a table joined from the lobby
    }

    @Test
    public void theBestGroupingWindowRegroupsTheHand() throws Exception {
        List<String> dealt = Arrays.asList("h1", "h2", "h3", "s5", "s6", "s7", "c9", "d9", "h9", "d11", "c12", "s13", "d4");
        server.game().presetHand(ME, dealt);
        Table table = dealtTable();
        GameActivity activity = controller.get();
        BaseGameFragment fragment = fragment();
        // the tip's best grouping as the result's wrong-show tip carries it
        table.setWrongShowTipModel(new com.google.gson.Gson().fromJson("{\"projectedScore\":\"34\",\"actualScore\":\"80\",\"finalCards\":["
                + "{\"group\":[\"h1\",\"h2\",\"h3\"],\"groupType\":\"pure\"},{\"group\":[\"s5\",\"s6\",\"s7\"],\"groupType\":\"pure\"},"
                + "{\"group\":[\"c9\",\"d9\",\"h9\"],\"groupType\":\"set\"},{\"group\":[\"d11\",\"c12\",\"s13\",\"d4\"],\"groupType\":\"invalid\"}]}",
                com.pelnetec.game.pojo.WrongShowTipModel.class));
        // the warning's Auto Group opens the best-grouping window over the table
        com.pelnetec.game.dialog.GameWarningsPopup warning = new com.pelnetec.game.dialog.GameWarningsPopup(activity,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, 99, fragment.getThemeType());
        warning.show();
        warning.findViewById(com.pelnetec.R.id.btnGreen).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog window = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no best-grouping window", window instanceof com.pelnetec.game.popupwindows.BestGroupingPopUpWindow && window.isShowing());
        // its Auto Group puts the hand in those groups and sends them
        window.findViewById(com.pelnetec.R.id.auto_group).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Arrays.asList("h1", "h2", "h3"), Arrays.asList("s5", "s6", "s7"), Arrays.asList("c9", "d9", "h9"),
                Arrays.asList("d11", "c12", "s13", "d4")), table.getCardGroups());
        assertTrue(server.awaitReceived("GSD#h1,h2,h3-s5,s6,s7-c9,d9,h9-d11,c12,s13,d4", 15_000));
    }

    /** One touch of a drag on a hand card, at (x, y) in the card's own coordinates. */
    private static void touch(View card, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        card.dispatchTouchEvent(event);
        event.recycle();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDraggedCardLightsItsDropTargetsAndDiscardsOnTheOpenCard() throws Exception {
        drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        View view = fragment.getView();
        CardLayout hand = find(view, CardLayout.class);
        View showPlace = view.findViewById(com.pelnetec.R.id.dropToShow_TV);
        assertTrue("no show place with the 14th card", await(() -> showPlace.getVisibility() == View.VISIBLE
                && hand.getOpenCardHitRect() != null && !hand.getOpenCardHitRect().isEmpty(), 5_000));
        // the hand's cards end their slide into place (400 ms) before the card is picked up
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // a card that is no joker (a joker dropped on the open card asks first): the drawn one is random
        String joker = table.getJokerCard();
        String dragged = table.getUserCards().stream().filter(c -> !c.startsWith("j") && !c.substring(1).equals(joker.substring(1))
                && !(joker.contains("j") && c.substring(1).equals("1"))).findFirst().get();
        PlayCard card = handCard(fragment, dragged);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // the card is picked up and moved sideways: its ghost follows the finger
        touch(card, android.view.MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, android.view.MotionEvent.ACTION_MOVE, 30, 5);
        // over the show place: it lights up
        android.graphics.Rect show = hand.getDropToPlaceShowRect();
        touch(card, android.view.MotionEvent.ACTION_MOVE, show.left - at[0] + 5, show.top - at[1] + 5);
        assertTrue("the show place did not light up", showPlace.getForeground() != null);
        // over the open card: it lights up and the show place goes dark
        android.graphics.Rect open = hand.getOpenCardHitRect();
        touch(card, android.view.MotionEvent.ACTION_MOVE, open.left - at[0] + 5, open.top - at[1] + 5);
        // the table's open card (its place may have moved on a later layout, under load)
        PlayCard openCard = org.robolectric.util.ReflectionHelpers.getField(fragment, "openCard");
        assertTrue("the open card did not light up", openCard.getForeground() != null);
        assertTrue("the show place stayed lit", showPlace.getForeground() == null);
        // let go on the open card: the card is discarded and the highlight goes
        touch(card, android.view.MotionEvent.ACTION_UP, open.left - at[0] + 5, open.top - at[1] + 5);
        assertTrue("no discard", server.awaitReceived("Disc#", 15_000));
        assertTrue("the open card stayed lit", openCard.getForeground() == null);
    }

    /** Drags the hand's first card that is no joker (a joker there asks first) onto the open card. */
    private static void dragOntoTheOpenCard(BaseGameFragment fragment, Table table) throws InterruptedException {
        CardLayout hand = find(fragment.getView(), CardLayout.class);
        assertTrue("no open card", TableSession.await(() -> hand.getOpenCardHitRect() != null && !hand.getOpenCardHitRect().isEmpty(), 5_000));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String joker = table.getJokerCard();
        PlayCard card = handCard(fragment, table.getUserCards().stream().filter(c -> !c.startsWith("j") && !c.substring(1).equals(joker.substring(1))
                && !(joker.contains("j") && c.substring(1).equals("1"))).findFirst().get());
        int[] at = new int[2];
        card.getLocationInWindow(at);
        android.graphics.Rect open = hand.getOpenCardHitRect();
        touch(card, MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, MotionEvent.ACTION_MOVE, 30, 5);
        // the card's ghost is laid out by the next frame
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        touch(card, MotionEvent.ACTION_MOVE, open.left - at[0] + 5, open.top - at[1] + 5);
        touch(card, MotionEvent.ACTION_UP, open.left - at[0] + 5, open.top - at[1] + 5);
    }

    // The server's answer to a discard by drag ends the drag's marks (the table dropped, the hand's touch off)
    @Test
    public void afterADiscardByDragTheHandPlaysOnAndDrops() throws Exception {
        server.game().presetHand(ME, DEALT);
        controller = session.openRow("Points", 301);
        assertTrue("no table", await(() -> !container.getGameTablesMap().isEmpty(), 20_000));
        BaseGameFragment fragment = fragment();
        Table table = table();
        seatAndDraw(fragment, table, DEALT);
        dragOntoTheOpenCard(fragment, table);
        View autoDrop = fragment.getView().findViewById(com.pelnetec.R.id.autodrop_button);
        assertTrue("no auto-drop on the others' turn", await(() -> countReceived("Disc#") == 1
                && autoDrop.getVisibility() == View.VISIBLE && !ME.equalsIgnoreCase(table.getActivePlayer()), 30_000));
        // the next turn: a card tapped is selected, one dragged is discarded
        PlayCard tapped = handCard(fragment, seatAndDraw(fragment, table, new ArrayList<>(table.getUserCards())));
        touch(tapped, MotionEvent.ACTION_DOWN, 5, 5);
        touch(tapped, MotionEvent.ACTION_UP, 5, 5);
        assertTrue("the tapped card was not selected", tapped.isSelected());
        dragOntoTheOpenCard(fragment, table);
        assertTrue("no second discard", await(() -> countReceived("Disc#") == 2 && !ME.equalsIgnoreCase(table.getActivePlayer()), 15_000));
        // the turn after: Drop asks, and its Yes drops
        View drop = fragment.getView().findViewById(com.pelnetec.R.id.drop_button);
        assertTrue("the drop button stayed disabled", await(() -> ME.equalsIgnoreCase(table.getActivePlayer()) && drop.isEnabled(), 30_000));
        drop.performClick();
        TableSession.confirmDrop(table);
        assertTrue("no drop", server.awaitReceived("Dr#", 15_000));
    }

    @Test
    public void aCardDraggedOntoTheShowPlaceIsDeclaredAsTheShow() throws Exception {
        drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        View view = fragment.getView();
        CardLayout hand = find(view, CardLayout.class);
        View showPlace = view.findViewById(com.pelnetec.R.id.dropToShow_TV);
        assertTrue("no show place with the 14th card", await(() -> showPlace.getVisibility() == View.VISIBLE
                && hand.getDropToPlaceShowRect() != null && !hand.getDropToPlaceShowRect().isEmpty(), 5_000));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String dragged = table.getUserCards().get(2);
        PlayCard card = handCard(fragment, dragged);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // picked up, moved over the show place and let go there: the show goes out with the dragged card
        touch(card, android.view.MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, android.view.MotionEvent.ACTION_MOVE, 30, 5);
        android.graphics.Rect show = hand.getDropToPlaceShowRect();
        touch(card, android.view.MotionEvent.ACTION_MOVE, show.left - at[0] + 5, show.top - at[1] + 5);
        touch(card, android.view.MotionEvent.ACTION_UP, show.left - at[0] + 5, show.top - at[1] + 5);
        assertTrue("the drop on the show place sent no show", server.awaitReceived("Show#", 15_000));
        assertEquals(dragged, table.getShowCard());
    }

    /** The clickable compose node under {@code root} that shows {@code text} (or, with null, the first editable one). */
    private static androidx.compose.ui.semantics.SemanticsNode node(androidx.compose.ui.semantics.SemanticsNode root, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = root.getConfig();
        if (text == null ? config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText())
                : config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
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

    /** Clicks a compose node as a tap does (its click action). */
    private static void click(androidx.compose.ui.semantics.SemanticsNode node) {
        node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void aProblemReportedFromTheSettingsGoesToTheServer() throws Exception {
        GameActivity activity = open("101", "RealStake", true, "1.0", "80.0", 2);
        Table table = dealt();
        activity.getFragmentForTable(null).getView().findViewById(com.pelnetec.R.id.game_menu).performClick();
        assertTrue("no settings", await(() -> TableUtil.getInstance().getSettingsDialog(table) != null
                && TableUtil.getInstance().getSettingsDialog(table).getView() != null, 15_000));
        androidx.compose.ui.platform.ViewRootForTest compose = find(TableUtil.getInstance().getSettingsDialog(table).getView(),
                androidx.compose.ui.platform.ViewRootForTest.class);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // the report row opens its text box; the text typed and Submit
        click(node(compose.getSemanticsOwner().getRootSemanticsNode(), "Report a problem"));
        androidx.compose.ui.semantics.SemanticsNode box = node(compose.getSemanticsOwner().getRootSemanticsNode(), null);
        assertTrue("no problem text box", box != null);
        box.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new androidx.compose.ui.text.AnnotatedString("the  cards\nfroze after my draw", java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        click(node(compose.getSemanticsOwner().getRootSemanticsNode(), "Submit"));
        // one line, single spaces, the reporter's name after it
        assertTrue("no report: " + server.getReceived(), server.awaitReceived("Abuse#", 15_000));
        assertTrue(server.getReceived().stream().anyMatch(line -> line.startsWith("Abuse#") && line.endsWith(":the cards froze after my draw:1:" + ME)));
    }

    @Test
    public void theShowPlaceTappedPlacesTheSelectedCardAsTheShow() throws Exception {
        String drawn = drawn();
        BaseGameFragment fragment = fragment();
        Table table = table();
        View showPlace = fragment.getView().findViewById(com.pelnetec.R.id.dropToShow_TV);
        assertTrue("no show place with the 14th card", await(() -> showPlace.getVisibility() == View.VISIBLE, 5_000));
        handCard(fragment, drawn).performClick();
        tap(showPlace);
        assertTrue("Show sent nothing", server.awaitReceived("Show#", 15_000));
        assertTrue(table.isShowPlaced() && drawn.equals(table.getShowCard()));
    }

    @Test
    public void viewLobbyBringsTheLobbyUpAndKeepsTheTable() throws Exception {
        Table table = dealtTable();
        GameActivity activity = controller.get();
        com.pelnetec.game.dialog.ViewLobbyConfirmationDialog confirm = new com.pelnetec.game.dialog.ViewLobbyConfirmationDialog(activity, table);
        confirm.show();
        confirm.findViewById(com.pelnetec.R.id.yes).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue("no lobby: " + next, next != null && next.getComponent().getClassName().endsWith("RummyLobbyActivity"));
        assertTrue("the table was left", !activity.isFinishing() && container.getGameTablesMap().containsValue(table));
    }
}
