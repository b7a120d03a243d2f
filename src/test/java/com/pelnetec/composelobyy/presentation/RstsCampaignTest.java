/*
 * Opens the lobby, connects the platform socket and pushes two rtcs# campaign messages through the
 * lobby server, then checks that each one appears as a bottom sheet tagged "RSTSBottomSheet" whose
 * title shows the campaign's title. campaign() builds each message and shownSheet() reports a
 * sheet only while it is actually showing, so the awaits poll until the sheet appears. The second
 * push must produce a new fragment instance under the same tag. tearDown clears the shared socket
 * manager before closing the session.
 */
package com.pelnetec.composelobyy.presentation;

// The hub's bottomSheet: a real-time campaign the platform socket sends
// (rtcs#, SocketResponseDecoder -> RSTSUtils.showRsts) for the lobby, high priority, as a bottom
// sheet (templatetwo) shows over the lobby: showRsts stores the sheet as the hub's rstsBottomSheet
// and shows getBottomSheet(), which read a value nothing set. A second campaign replaces the first.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.fragment.app.Fragment;

import com.a23.games.common.AppDataContainer;
import com.app.games.databinding.RealTimeCommunicationDialogBinding;
import com.games.dialogs.RstsBottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RstsCampaignTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            // The socket manager is held by the AppDataContainer singleton, so it is disconnected
            // and cleared here; otherwise the next test would find this test's socket still set.
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().disconnect();
                AppDataContainer.getInstance().setSocketManager(null);
            }
            session.close();
        } finally {
            // stopKoin runs in finally, so even a failing close leaves no Koin context behind for
            // the next test.
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private static String campaign(String id, String title) {
        // Only the id and the title vary, and both are spliced in unescaped, so they must not
        // contain quotes; campaign("rg-break-1", "Time for a short break") sends that title text.
        return "rtcs#{\"type\":\"rtcs\",\"metadata\":{\"id\":\"" + id + "\",\"location\":\"lobby\",\"priority\":\"high\",\"type\":\"nudge\"},"
                + "\"template\":{\"templateType\":\"templatetwo\",\"bg\":\"FFFFFF\",\"rounded-borders\":8,\"close\":true,\"buttons\":[],"
                + "\"title\":{\"text\":\"" + title + "\",\"color\":\"000000\",\"font\":{\"size\":16}}}}";
    }

    private RstsBottomSheetDialog shownSheet() {
        Fragment f = session.lobby.getSupportFragmentManager().findFragmentByTag("RSTSBottomSheet");
        // Gives null unless the fragment is an RstsBottomSheetDialog that is added and whose
        // dialog is showing, so a sheet that is being dismissed counts as not shown.
        return f instanceof RstsBottomSheetDialog && f.isAdded() && ((RstsBottomSheetDialog) f).getDialog() != null
                && ((RstsBottomSheetDialog) f).getDialog().isShowing() ? (RstsBottomSheetDialog) f : null;
    }

    @Test
    public void aLobbyCampaignTheServerSentShowsAsABottomSheetOverTheLobby() throws Exception {
        session.open();
        // Campaigns arrive on the platform socket, so the socket must be connected before either
        // push.
        GamePassTest.connectPlatformSocket(session);

        session.server.push(campaign("rg-break-1", "Time for a short break"));
        await("the campaign showed no bottom sheet over the lobby", () -> shownSheet() != null);
        RstsBottomSheetDialog first = shownSheet();
        // binding is a private field, read by reflection to reach the title view.
        RealTimeCommunicationDialogBinding binding = ReflectionHelpers.getField(first, "binding");
        assertEquals("Time for a short break", binding.titleText.getText().toString());

        session.server.push(campaign("rg-limit-2", "Set a deposit limit"));
        // Comparing the found sheet with first rules out the first sheet still being the one shown
        // under the tag.
        await("the second campaign did not replace the first", () -> shownSheet() != null && shownSheet() != first);
        assertNotSame(first, shownSheet());
        binding = ReflectionHelpers.getField(shownSheet(), "binding");
        assertEquals("Set a deposit limit", binding.titleText.getText().toString());
    }
}
