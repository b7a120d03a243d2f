package com.pelnetec.composelobyy.presentation;

// The lobby's tourneys: after lack# the stand-in lobby server sends its tourney tab
// config (TOURNEYTABCONFIGDATA#) and its tourneys (TourneyAddV2#); the footer's Tourneys tab opens the
// tourneys page, whose tab asks for its list (changeTab#Tourney:TAB, answered by GLDV2#). The
// row's Register tap opens the confirmation sheet, whose register button sends TourneyRegister#
// (after the login's location check), answered by RegisterResult#,
// which LobbyDecoder.parseTourneyRegStatus reads and the row shows as Registered; the registered row's
// tap opens the tourney's details (tourneyEnter#, answered by TourneyInfo#, StakeTourneyDialog), whose
// Cancel Registration opens the cancel sheet; it sends TourneyUnRegister#, and UnRegisterResult# turns the
// row back to Register.
// A tourney's table: registered for a tourney that starts soon, the player gets its
// TourneyStart# from the stand-in when it starts, which opens the tourney's table (GameJoinRequestHandler)
// played by the stake tourney service; its join by tid (StakeTourneyEncoder's con#) seats the player at
// the tourney's level (LevelInfo#).

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformApiSession;
import com.app.footer.FooterView;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.composelobyy.model.TourneyGameDef;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.lobby.model.GetTourneyV2Model;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyConfirmationBottomSheetFragment;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysLobbyScreenState;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysPagerStripState;
import com.pelnetec.game.service.StakeTourneyGameService;
import com.pelnetec.game.service.TableSession;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TourneysTest {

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

    private static TourneyGameDef row(LobbyTourneysViewModel model, String tab, String id) {
        TourneysLobbyScreenState state = model.getScreenState().getValue();
        for (TourneysPagerStripState strip : state.getTourneyTabsList()) {
            if (!strip.getTourneyTabType().equalsIgnoreCase(tab)) continue;
            for (TourneyGameDef t : strip.getTourneyGameDef()) {
                if (id.equals(t.getTourneyName())) return t;
            }
        }
        return null;
    }

    /** The footer's Tourneys tab opens the tourneys page; its view model. */
    static LobbyTourneysViewModel tourneysPage(FragmentActivity lobby) throws InterruptedException {
        FooterView footer = ReflectionHelpers.getField(lobby, "footerView");
        await("no Tourneys tab", () -> footer.getTabRootByKey("Tourneys") != null);
        footer.getTabRootByKey("Tourneys").performClick();
        Fragment[] page = new Fragment[1];
        await("no tourneys page", () -> (page[0] = lobby.getSupportFragmentManager().findFragmentByTag("Tourneys")) != null && page[0].isAdded());
        LobbyTourneysViewModel model = ReflectionHelpers.callInstanceMethod(page[0], "getViewModel");
        return model;
    }

    /**
     * The tourney's row Register, its confirmation sheet's register button; when the tourney starts its
     * TourneyStart# opens the tourney's table (the game activity it starts), played by the tourney's service.
     */
    static GameActivity tourneyTable(LobbySession session, FragmentActivity lobby, LobbyTourneysViewModel model, String id,
                                     String gameType, Class<?> service) throws Exception {
        TourneyConfirmationBottomSheetFragment[] sheet = new TourneyConfirmationBottomSheetFragment[1];
        await("no row of the tourney that starts soon", () -> row(model, "Freeroll", id) != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        model.onRegisterClicked(row(model, "Freeroll", id), "Freeroll");
        await("Register opened no confirmation sheet for " + id, () -> (sheet[0] = (TourneyConfirmationBottomSheetFragment)
                lobby.getSupportFragmentManager().findFragmentByTag("TourneyConfirmationBottomSheetFragment")) != null
                && id.equals(ReflectionHelpers.<com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus>getField(sheet[0], "tourneyGameDefStatus").getTourneyName()));
        sheet[0].onRegisterClicked(false, "cash");

        // the tourney starts: TourneyStart# opens its table
        Intent[] next = new Intent[1];
        await("TourneyStart# opened no table: " + session.server.getReceived(),
                () -> (next[0] = Shadows.shadowOf(lobby).getNextStartedActivity()) != null
                        && next[0].getComponent().getClassName().startsWith("com.pelnetec.activity.GameActivity"));
        GameActivity game = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(GameActivity.class), next[0]).setup().get();
        ApplicationContainer container = session.container;
        await("no tourney table: " + session.server.getReceived(), () -> !container.getGameTablesMap().isEmpty());
        Table t = container.getGameTablesMap().values().iterator().next();
        assertEquals(gameType, t.getGameType());
        assertTrue("played by " + container.getGameService(gameType, t.getGameDefStatus().isCashGame()),
                service.isInstance(container.getGameService(gameType, t.getGameDefStatus().isCashGame())));
        return game;
    }

    @Test
    public void anAcepointTabTourneyThePlayerCanPayForIsOpenToCashRegistration() throws Exception {
        TableSession.appContainer().getPlayer().setPlayerBalance("500");
        TourneyGameDef tourney = new Gson().fromJson(
                "{\"tourneyName\":\"5301\",\"tourneyTabType\":\"Acepoint\",\"entryTypes\":[{\"type\":\"cash\",\"amount\":\"100\"}]}",
                TourneyGameDef.class);
        kotlin.Pair<String, Boolean> cash = TourneyLobbyUtils.INSTANCE.getCashRegisterError(tourney);
        assertNull(cash.getFirst());
        assertTrue("registration refused with 500 in the balance for a 100 entry", cash.getSecond());
    }

    @Test
    public void aTourneyWithTwoFreeEntriesReadsFree() throws Exception {
        TableSession.appContainer();
        GetTourneyV2Model model = new Gson().fromJson(
                "{\"entryTypes\":[{\"type\":\"cash\",\"amount\":\"0\"},{\"type\":\"cash\",\"amount\":\"free\"}]}",
                GetTourneyV2Model.class);
        assertEquals("Free", TourneyLobbyUtils.INSTANCE.getEntryText(model).toString());
    }

    @Test
    public void aRegisterReplyRefusingTheLocationIsShownWithNoTourneysPage() throws Exception {
        api = new PlatformApiSession("9812345611");
        session.open();
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the server answers a registration made outside the tourneys page (the home page's) with 1209
        session.server.push("RegisterResult#1209:5101:NA");
        await("no access restricted alert", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.pelnetec.lobby.dialog.LobbyAlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != before && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTourneyRegistersAndDeregistersOnItsRow() throws Exception {
        api = new PlatformApiSession("9812345611");
        session.server.tourneys().addStartingIn("5102", "Freeroll", 0, 100, 15000);
        FragmentActivity lobby = session.open();
        CashRowTest.handProfileOn(api);
        CashRowTest.locationCheckAllows(session);

        LobbyTourneysViewModel model = tourneysPage(lobby);
        // the page selects its second tab (the server's Freeroll), whose list the stand-in sends
        await("no freeroll row: " + session.server.getReceived(), () -> row(model, "Freeroll", "5101") != null);
        assertTrue(session.server.getReceived().stream().anyMatch(l -> l.startsWith("changeTab#Tourney:Freeroll")));

        // the row's Register, then the confirmation sheet's register button
        await("the row does not offer Register: " + row(model, "Freeroll", "5101").getRegisterButtonText(),
                () -> "Register".equals(row(model, "Freeroll", "5101").getRegisterButtonText()));
        model.onRegisterClicked(row(model, "Freeroll", "5101"), "Freeroll");
        TourneyConfirmationBottomSheetFragment[] sheet = new TourneyConfirmationBottomSheetFragment[1];
        await("Register opened no confirmation sheet", () -> (sheet[0] = (TourneyConfirmationBottomSheetFragment)
                lobby.getSupportFragmentManager().findFragmentByTag("TourneyConfirmationBottomSheetFragment")) != null);
        sheet[0].onRegisterClicked(false, "cash");
        await("no TourneyRegister# sent: " + session.server.getReceived(),
                () -> session.server.getReceived().stream().anyMatch(l -> l.startsWith("TourneyRegister#") && l.contains("5101")));
        await("the row does not show Registered: " + row(model, "Freeroll", "5101").getRegisterButtonText(),
                () -> "Registered".equals(row(model, "Freeroll", "5101").getRegisterButtonText()));

        // a registered row's tap opens the tourney's details (tourneyEnter#, TourneyInfo#), whose
        // Cancel Registration opens the cancel sheet; its button sends TourneyUnRegister#
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        model.onRegisterClicked(row(model, "Freeroll", "5101"), "Freeroll");
        await("the registered row's tap opened no details: " + session.server.getReceived(),
                () -> session.container.getStakeTourneyDialog() != null);
        Button status = ReflectionHelpers.getField(session.container.getStakeTourneyDialog(), "btn_tourneyStatus");
        assertEquals("Cancel Registration", status.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        status.performClick();
        await("Cancel Registration opened no sheet", () -> (sheet[0] = (TourneyConfirmationBottomSheetFragment)
                lobby.getSupportFragmentManager().findFragmentByTag("TourneyConfirmationBottomSheetFragment")) != null
                && ReflectionHelpers.<Boolean>getField(sheet[0], "isRegistrationCancel"));
        sheet[0].onRegisterClicked(false, "cash");
        await("no TourneyUnRegister# sent: " + session.server.getReceived(),
                () -> session.server.getReceived().stream().anyMatch(l -> l.startsWith("TourneyUnRegister#") && l.contains("5101")));
        await("the row does not show Register again: " + row(model, "Freeroll", "5101").getRegisterButtonText(),
                () -> "Register".equals(row(model, "Freeroll", "5101").getRegisterButtonText()));

        // registered for the tourney that starts soon, the player gets its TourneyStart# when it starts
        tourneyTable(session, lobby, model, "5102", "StakeTourney", StakeTourneyGameService.class);
        ApplicationContainer container = session.container;
        Table t = container.getGameTablesMap().values().iterator().next();
        // the join by tid (StakeTourneyEncoder's con#) seats the player at the tourney's level (LevelInfo#)
        await("the tourney's level did not reach the table", () -> t.getTourneyInformation() != null
                && t.getTourneyInformation().getTourneyLevelInfo() != null
                && "1".equals(t.getTourneyInformation().getTourneyLevelInfo().getCurrentLevel()));
        assertTrue(session.server.getReceived().stream().anyMatch(l -> l.startsWith("con#") && l.contains("tid:5102")));
    }
}
