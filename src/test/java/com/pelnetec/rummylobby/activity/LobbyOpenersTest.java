package com.pelnetec.rummylobby.activity;

// Screens the lobby opens: on a tablet (values-sw600dp turns portrait_only off)
// the stand-in's lack# opens the tablet lobby (ActivityListener.getLobbyActivityClass); a targeted
// upgrade that a push hands to the lobby (the deep link the host stores, read on the lobby's new
// intent) downloads the release's APK from the stand-in platform (UpgradeDownloadTask), and the
// "Download completed" alert's OK hands it to the installer and closes the app (ExitActivity); one naming
// the installed version downloads nothing.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformTests;
import com.pelnetec.R;
import com.pelnetec.activity.ExitActivity;
import com.pelnetec.composelobyy.presentation.LobbySession;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.lobby.dialog.TourneyBannerDialog;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.HashMap;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class LobbyOpenersTest {

    private final LobbySession session = new LobbySession();
    private PlatformApiServer platform;

    @After
    public void tearDown() {
        try {
            // a lobby left open would take the next test's lack# as a refresh (LobbyUIThread); it ends as Android ends it (one left
            // alive keeps its observers of the player's data, and the next lobby's onCreate fails on them)
            if (session.lobby != null) {
                session.lobby.finish();
                session.lobbyController.close();
            }
            session.close();
            if (platform != null) platform.stop();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletTheLobbyLoginOpensTheTabletLobby() throws Exception {
        FragmentActivity lobby = session.open();
        assertEquals(RummyLobbyActivityTablet.class, lobby.getClass());
        LobbySession.await("the tablet lobby shows no games", () -> session.games() != null && session.games().getView() != null);
    }

    // The server's tourney banners (TBanner#, TourneyBannerHandler) wait in the app's pending
    // dialogs, which the lobby shows (DialogUtils.showPendingDialogs): two that come together both show.
    @Test
    public void twoTourneyBannersThatComeTogetherBothShowInTheLobby() throws Exception {
        session.open();
        LobbySession.await("the lobby is not the current screen", () -> DataRepository.INSTANCE.getCurrentScreen().getValue() == Screen.Lobby);
        session.server.push("TBanner#StakeTourney:Y:banner.example/one.png:t1\nTBanner#PoolTourney:N:banner.example/two.png:t2");
        long[] shown = new long[1];
        LobbySession.await("tourney banners shown: " + shown[0] + " of 2", () -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof TourneyBannerDialog && d.isShowing()).count()) == 2);
    }

    @Test
    public void aTargetedUpgradeNamingTheInstalledVersionDownloadsNothing() throws Exception {
        FragmentActivity lobby = session.open();
        HashMap<String, String> push = new HashMap<>();
        push.put("type", "RummyTargetedUpgrade");
        push.put("RummyVersionData", "{\"type\":\"APK\",\"URL\":\"http://127.0.0.1:1/app.apk\",\"latestVersion\":\""
                + LobbyUtils.getInstance().getAppVersion() + "\",\"supportedVersions\":[],\"changelog\":[\"Faster tables\"]}");
        ConfigRummy.getInstance().savePlayerDetails(push);
        // the download task (UpgradeDownloadTask) would go to the tasks' executor
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        try {
            session.lobbyController.newIntent(new Intent(lobby, lobby.getClass()));
            ShadowLooper.idleMainLooper();
        } finally {
            ShadowPausedAsyncTask.reset();
        }
        assertTrue("the installed version is downloaded", tasks.isEmpty());
    }

    @Test
    public void aTargetedUpgradeDownloadsTheReleaseAndItsOkClosesTheApp() throws Exception {
        platform = PlatformTests.startApi();
        platform.publishVersion("7.7.0", platform.baseUrl() + "app.apk", Arrays.asList("7.6.2"), Arrays.asList("Faster tables"));
        FragmentActivity lobby = session.open();
        // the push's deep link, as the host hands it on (CommonCallBackImpl.trackScreen), read on the lobby's next intent
        HashMap<String, String> push = new HashMap<>();
        push.put("type", "RummyTargetedUpgrade");
        push.put("RummyVersionData", "{\"type\":\"APK\",\"URL\":\"" + platform.baseUrl() + "app.apk\",\"latestVersion\":\"7.7.0\","
                + "\"supportedVersions\":[\"7.6.2\"],\"changelog\":[\"Faster tables\"]}");
        ConfigRummy.getInstance().savePlayerDetails(push);
        session.lobbyController.newIntent(new Intent(lobby, lobby.getClass()));

        Dialog[] done = new Dialog[1];
        LobbySession.await("no download-completed alert", () -> (done[0] = ShadowDialog.getLatestDialog()) != null
                && done[0].isShowing() && done[0].findViewById(R.id.nuetralBtn) != null);
        File apk = new File(lobby.getFilesDir(), "Rumbo.apk");
        assertTrue("the release was not downloaded", apk.length() > 0);
        while (Shadows.shadowOf(lobby).getNextStartedActivity() != null) {
            // what the lobby started before (its own screens): not the alert's
        }
        ((Button) done[0].findViewById(R.id.nuetralBtn)).performClick();

        // the last started comes first: the app's exit after the installer
        Intent exit = Shadows.shadowOf(lobby).getNextStartedActivity();
        assertNotNull("OK did not close the app", exit);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        Intent install = Shadows.shadowOf(lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Activity closing = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        assertTrue(closing.isFinishing());
    }

    // The lobby's location-denied dialog (LocationDenyDialog, which the lobby opens when no more permission prompts are
    // allowed): each return from the settings screen that its Allow opens reports the permission it finds, also a second one.
    @Test
    public void eachReturnFromTheLocationDeniedDialogsSettingsReportsThePermission() throws Exception {
        FragmentActivity lobby = session.open();
        ConfigRummy.getInstance().getRummyCallbacks().openMenu(lobby);
        com.games.dialogs.LocationDenyDialog denied = com.a23.games.common.AppDataContainer.getInstance().getLocationDenyDialog();
        assertTrue(denied.isShowing());
        denied.onWindowFocusChanged(true);
        for (int trip = 1; trip <= 2; trip++) {
            denied.findViewById(com.example.games.ViewIds.pf_location_button).performClick();
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(lobby).getNextStartedActivity().getAction());
            com.app.location.LocationLog.LocationRequestLog log = com.app.location.LocationTracker2.INSTANCE.getRequestLog();
            log.setCustomLocationPromptDismissReason("");
            denied.onWindowFocusChanged(false);
            denied.onWindowFocusChanged(true);
            assertEquals("return " + trip, "PermissionsFound", log.getCustomLocationPromptDismissReason());
        }
    }

    // A new ace level (UserDetailsUpdater.publishAceLevelUpgrade) shows its sheet in the lobby; when
    // the screen turns, Android re-creates the lobby and the sheet comes back with it.
    @Test
    public void theAceLevelSheetComesBackWhenTheScreenTurns() throws Exception {
        session.open();
        com.pelnetec.lobby.domain.AceLevel level = new com.pelnetec.lobby.domain.AceLevel();
        level.setAceLevelNumber("2");
        DataRepository.INSTANCE.getAceLevelDialogInfo().setValue(level);
        LobbySession.await("no ace level sheet", () -> session.lobby.getSupportFragmentManager().findFragmentByTag("levelIncreaseDialog") != null);
        session.lobbyController.recreate();
        session.lobby = (FragmentActivity) session.lobbyController.get();
        LobbySession.await("the sheet did not come back", () -> {
            androidx.fragment.app.Fragment sheet = session.lobby.getSupportFragmentManager().findFragmentByTag("levelIncreaseDialog");
            return sheet != null && sheet.getView() != null;
        });
    }
}
