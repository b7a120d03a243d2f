/*
 * Opens the lobby and reads its private footerView by reflection, then waits until a Custom tab
 * exists whose text is "Learn Rummy". It then clicks the Tourneys tab and waits for the fragment
 * tagged "Tourneys". The fragment's view model is fetched through its getViewModel method by
 * reflection, and the test checks the Cash and Freeroll banners the model holds. banner() and
 * indexOf() turn a tab name or key into a banner or a footer position.
 */
package com.pelnetec.composelobyy.presentation;

// What the lobby server drives: after lack# the stand-in lobby server sends its
// footer menu entry (ftMenu#, FooterTypeMenuHandler, which refreshes the footer) and its tourney
// banners (TourneyBanner#, TourneyBannerDetailsHandler); the footer's Custom tab shows the server's
// entry, and the tourneys page that the Tourneys tab opens shows each tab's banner as the server sent it.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.footer.FooterView;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysPagerStripState;
import com.pelnetec.lobby.model.TourneyBannerDetailsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServerBannersTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /**
     * Returns the first strip whose tab type matches, ignoring case, or null when none does yet;
     * the await treats null as not loaded.
     */
    private static TourneyBannerDetailsModel banner(LobbyTourneysViewModel model, String tab) {
        for (TourneysPagerStripState strip : model.getScreenState().getValue().getTourneyTabsList()) {
            if (strip.getTourneyTabType().equalsIgnoreCase(tab)) return strip.getTourneyBannerDetailsModel();
        }
        return null;
    }

    @Test
    public void theFooterMenuAndTourneyBannersShowWhatTheServerSent() throws Exception {
        FragmentActivity lobby = session.open();
        FooterView footer = ReflectionHelpers.getField(lobby, "footerView");
        // The Custom tab appears only once the server's menu has arrived, so the check polls;
        // indexOf supplies the position that getTabText needs.
        await("no server menu entry in the footer", () -> footer.getTabRootByKey("Custom") != null
                && "Learn Rummy".contentEquals(footer.getTabText(indexOf(footer, "Custom")).getText()));

        footer.getTabRootByKey("Tourneys").performClick();
        Fragment[] page = new Fragment[1];
        // page[0] is an array slot because a lambda cannot assign a local variable; isAdded waits
        // until the fragment is attached.
        await("no tourneys page", () -> (page[0] = lobby.getSupportFragmentManager().findFragmentByTag("Tourneys")) != null && page[0].isAdded());
        LobbyTourneysViewModel model = ReflectionHelpers.callInstanceMethod(page[0], "getViewModel");
        await("no banner on the Cash tab", () -> banner(model, "Cash") != null);
        TourneyBannerDetailsModel cash = banner(model, "Cash");
        assertTrue(cash.toString(), cash.toString().contains("Cash tourneys: win up to 2500"));
        // The banner image is served from the lobby server's own port, so the expected URL is
        // built from session.server.getPort().
        assertEquals("http://127.0.0.1:" + session.server.getPort() + "/banners/cash.png", cash.getBannerUrl());
        assertEquals("Tourneys", cash.getDeepLinkData().get("Location"));
        assertTrue(banner(model, "Freeroll").toString(), banner(model, "Freeroll").toString().contains("win up to 100"));
    }

    private static int indexOf(FooterView footer, String key) {
        // Only positions 0 to 4 are checked, comparing views by identity; a key that is absent or
        // sits beyond them gives -1.
        for (int i = 0; i < 5; i++) {
            if (footer.getTabRoot(i) == footer.getTabRootByKey(key)) return i;
        }
        return -1;
    }
}
