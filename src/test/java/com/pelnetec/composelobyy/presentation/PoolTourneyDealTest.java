package com.pelnetec.composelobyy.presentation;

// A pool tourney: TourneysTest's set-up (the lobby login, the location check, the tourneys page,
// a tourney's Register) for a tourney the stand-in plays as a pool ("Pool" in its TourneyStart#): its table is
// played by the pool tourney service (PoolTourneyGameService reads Start#'s hand, open card, joker and first turn)
// and, as TourneyDealTest plays it, from the table's own controls to the deal's result, whose rows carry GameRank#'s
// ranks (ResultEnd# reaches them, Table.getResultDataMap being the last hand's rows).

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformApiSession;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.PoolTourneyGameService;
import com.pelnetec.game.service.TableSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoolTourneyDealTest {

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

    @Test
    public void aPoolTourneyDealIsPlayedToItsResult() throws Exception {
        api = new PlatformApiSession("9812345613");
        session.server.tourneys().addPoolStartingIn("5201", "Freeroll", 0, 100, 15000);
        FragmentActivity lobby = session.open();
        CashRowTest.handProfileOn(api);
        CashRowTest.locationCheckAllows(session);
        GameActivity game = TourneysTest.tourneyTable(session, lobby, TourneysTest.tourneysPage(lobby), "5201",
                "PoolTourney", PoolTourneyGameService.class);
        // Each seated player has his seat, with his chips (a TourneyStartModel seats six)
        TourneyDealTest.eachSeatShows(session, game, false);
        TourneyDealTest.playedToItsResult(session, game);
        Table table = session.container.getGameTablesMap().values().iterator().next();
        assertTrue("no GameRank# ranks on the results", TableSession.await(() -> table.isResultComplete() && ranked(table), 20_000));
    }

    private static boolean ranked(Table table) {
        for (GameResult result : table.getGameResults().values()) {
            if (!"Name".equals(result.getPlayerName()) && result.getPlayerRank() == null) {
                return false;
            }
        }
        return !table.getGameResults().isEmpty();
    }
}
