package com.pelnetec.composelobyy.presentation;

// A tourney's table played to its result and the tourney's end: TourneysTest's set-up
// (the lobby login, the location check, the tourneys page, a tourney's Register; its TourneyStart# opens the
// tourney's table, joined by tid) and then the table's own controls.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformApiSession;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.service.GameTablePlayTest;
import com.pelnetec.game.service.StakeTourneyGameService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TourneyDealTest {

    private final LobbySession session = new LobbySession();
    private PlatformApiSession api;

    @After
    public void tearDown() {
        try {
            session.close();
            if (api != null) api.stop();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    // The tourney's table is played from its own controls (Start# deals the hand and names the
    // first turn, StakeTourneyGameService.handleStartGame; a draw and discard pass the turn, TT#; the drop
    // ends the deal in its result). The tourney's end after its deal, TEV2#, opens the
    // tourney-end dialog on the table.
    @Test
    public void aTourneyDealIsPlayedToItsResultAndTheTourneyEndShows() throws Exception {
        api = new PlatformApiSession("9812345612");
        session.server.tourneys().addStartingIn("5103", "Freeroll", 0, 100, 15000);
        FragmentActivity lobby = session.open();
        CashRowTest.handProfileOn(api);
        CashRowTest.locationCheckAllows(session);
        GameActivity game = TourneysTest.tourneyTable(session, lobby, TourneysTest.tourneysPage(lobby), "5103",
                "StakeTourney", StakeTourneyGameService.class);
        playedToItsResult(session, game);
        ApplicationContainer container = session.container;
        // the tourney's ranks (TLB#): the player's own rank shows in the header with its trophy
        android.widget.TextView rank = game.getFragmentForTable(null).getRankTextView();
        await("no tourney rank shown", () -> rank.getVisibility() == android.view.View.VISIBLE && rank.getText().toString().matches("\\(\\d\\) "));
        assertEquals(android.view.View.VISIBLE, game.getFragmentForTable(null).getRankIcon().getVisibility());
        // Each seated player has his seat, with TLB#'s rank and chips (a TourneyStartModel seats six)
        eachSeatShows(session, game, true);

        await("the tourney's end did not open its dialog: " + container.getPlayer().getTourneyEndHashMap(),
                () -> game.getSupportFragmentManager().findFragmentByTag("TourneyEndDialogFragment") != null);
        assertTrue(container.getPlayer().getTourneyEndHashMap().containsKey("5103"));
        // The dialog shows the tourney's end: its name, the player's rank and the prize of that place
        com.pelnetec.lobby.model.TourneyEndModel end = container.getPlayer().getTourneyEndHashMap().get("5103");
        List<String> texts = new ArrayList<>();
        await("the tourney-end dialog shows no text", () -> !dialogTexts(game, texts).isEmpty());
        assertTrue(texts.toString(), texts.contains("Rank " + end.getRank()) && texts.contains("Tourney5103"));
        assertTrue(texts.toString(), !"0".equals(end.getWinningAmount()) && texts.contains("\u20B9" + end.getWinningAmount()));
    }

    /** The texts the tourney-end dialog shows (its compose content's text nodes). */
    private static List<String> dialogTexts(GameActivity game, List<String> texts) {
        texts.clear();
        android.view.View view = game.getSupportFragmentManager().findFragmentByTag("TourneyEndDialogFragment").getView();
        androidx.compose.ui.platform.ViewRootForTest root = view == null ? null : GameTablePlayTest.find(view, androidx.compose.ui.platform.ViewRootForTest.class);
        if (root != null) texts(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    private static void texts(androidx.compose.ui.semantics.SemanticsNode node, List<String> texts) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).forEach(t -> texts.add(t.getText()));
        }
        node.getChildren().forEach(child -> texts(child, texts));
    }

    /** Each seated player has a seat on the tourney table, showing his chips and, at a stake tourney, an opponent's TLB# rank. */
    static void eachSeatShows(LobbySession session, GameActivity game, boolean ranks) throws Exception {
        Table t = session.container.getGameTablesMap().values().iterator().next();
        String me = session.container.getPlayer().getPlayerName();
        com.pelnetec.game.components.PlayerViewGroup seats = org.robolectric.util.ReflectionHelpers.getField(game.getFragmentForTable(null), "playerViewGroup");
        StringBuilder seen = new StringBuilder();
        boolean shown = com.pelnetec.game.service.TableSession.await(() -> {
            seen.setLength(0);
            boolean all = t.getPlayers().size() > 1;
            for (com.pelnetec.game.domain.GamePlayer p : t.getPlayers()) {
                android.view.View seat = seats.findPlayerView(p.getPlayerName());
                String chips = seat == null ? null : ((android.widget.TextView) seat.findViewById(com.pelnetec.R.id.atTableChips)).getText().toString();
                String rank = seat == null || me.equalsIgnoreCase(p.getPlayerName()) ? null
                        : ((android.widget.TextView) seat.findViewById(com.pelnetec.R.id.tvOppPlayerRank)).getText().toString();
                seen.append(p.getPlayerName()).append(':').append(chips).append(rank == null ? "" : rank).append('/').append(p.getChips()).append(',').append(p.getTourneyRank()).append(' ');
                all &= chips != null && chips.endsWith(p.getChips().split("\\.")[0])
                        && (!ranks || rank == null || (p.getTourneyRank() != null && rank.equals("(" + p.getTourneyRank() + ") ")));
            }
            return all;
        }, 20_000);
        assertTrue("the seats show: " + seen + "(" + seats.getChildCount() + " seats)", shown);
        assertEquals(t.getPlayers().size(), seats.getChildCount());
    }

    /** The tourney table's deal, dealt by Start#, played from the table's controls: a draw and a discard, then the drop. */
    static void playedToItsResult(LobbySession session, GameActivity game) throws Exception {
        ApplicationContainer container = session.container;
        Table t = container.getGameTablesMap().values().iterator().next();
        String me = container.getPlayer().getPlayerName();
        BaseGameFragment fragment = game.getFragmentForTable(null);
        await("no hand dealt: " + session.server.getReceived(), () -> t.getUserCards().size() == 13
                && t.getJokerCard() != null && t.getActivePlayer() != null);

        await("never my turn", () -> me.equalsIgnoreCase(t.getActivePlayer()));
        List<String> dealt = new ArrayList<>(t.getUserCards());
        fragment.pickDeckCard();
        await("the deck card never came", () -> t.getUserCards().size() == 14);
        List<String> hand = new ArrayList<>(t.getUserCards());
        dealt.forEach(hand::remove);
        GameTablePlayTest.handCard(fragment, hand.get(0)).performClick();
        fragment.discardCard();
        await("the turn never passed", () -> t.getUserCards().size() == 13 && !me.equalsIgnoreCase(t.getActivePlayer()));
        await("the turn never came back", () -> me.equalsIgnoreCase(t.getActivePlayer()) && !t.isCardPicked());
        fragment.getView().findViewById(com.pelnetec.R.id.drop_button).performClick();
        com.pelnetec.game.service.TableSession.confirmDrop(t);
        await("no result", () -> t.getGameResults().containsKey(me));
        assertEquals("Drop", t.getGameResults().get(me).getStatus());
    }
}
