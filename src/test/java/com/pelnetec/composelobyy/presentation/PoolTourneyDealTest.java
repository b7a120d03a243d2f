package com.pelnetec.composelobyy.presentation;

// Covers issue 23, a pool tourney: TourneysTest's set-up (the lobby login, the location check, the tourneys page,
// a tourney's Register) for a tourney the stand-in plays as a pool ("Pool" in its TourneyStart#): its table is
// played by the pool tourney service (PoolTourneyGameService reads Start#'s hand, open card, joker and first turn)
// and, as TourneyDealTest plays it, from the table's own controls to the deal's result.

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformApiSession;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.game.service.PoolTourneyGameService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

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
        TourneyDealTest.playedToItsResult(session, game);
    }
}
