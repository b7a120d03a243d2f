/*
 * Every test shares the AppDataContainer singleton, which setUp fills with the installed version
 * and the local server's version-file address. The two dialog tests publish 7.7.0 on that server,
 * call checkUpgrade on a bare FragmentActivity, and poll the container until the upgrade dialog it
 * holds is showing. The other three tests call the version helpers directly with fixed strings, so
 * they need no server traffic. tearDown stops the server and Koin after each test.
 */
package com.a23.games.upgrade;

// Upgrade check: from the menu the app fetches the published version details from the stand-in
// platform (PF_UpgradeAppListener, UpgradeManager over Volley, VersionUpdateHelper) and, when a
// newer version than its own is out, shows the upgrade dialog offering it.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformTests;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.a23.rummy.lobby.utils.VersionModel;
import com.example.games.ViewIds;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so a version published in one test is not served in the next.
        server = PlatformTests.startApi();
        // 7.6.2 is the installed version every comparison here starts from, and the only entry in
        // the published list.
        AppDataContainer.getInstance().getAppConfig().versionName = "7.6.2";
        // The check reads the version details from the server's config/version.json, so this
        // address must be set before checkUpgrade runs.
        AppDataContainer.getInstance().getUpgradeConfig().loginUpgradeUrl = server.baseUrl() + "config/version.json";
        // Clears whatever an earlier test stored under the upgrade URL in the shared container;
        // the logger test in this document stores a JSON config there.
        AppDataContainer.getInstance().setUpgradeUrl(null);
    }

    @After
    public void tearDown() {
        server.stop();
        // The Application starts Koin for each test, so it must be stopped or the next start finds
        // it already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aNewerReleaseIsOfferedFromTheMenu() throws Exception {
        // Offers 7.7.0 while 7.6.2 is installed, which makes the menu check find a newer release.
        server.publishVersion("7.7.0", server.baseUrl() + "app.apk", Arrays.asList("7.6.2"), Arrays.asList("Faster tables"));
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The fetch runs asynchronously, so the result is seen only through the dialog the
        // container later holds.
        new PF_UpgradeAppListener().checkUpgrade(lobby, "menuclick");
        await(() -> AppDataContainer.getInstance().getUpgradeDialog() != null
                && AppDataContainer.getInstance().getUpgradeDialog().isShowing());

        TextView title = AppDataContainer.getInstance().getUpgradeDialog().findViewById(ViewIds.upgrader_statusalert);
        // The title text is passed as the failure message so a wrong title shows in the report.
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("7.7.0"));
    }

    @Test
    public void aVersionEqualAfterZeroPaddingIsNotNewer() {
        // A trailing ".0" must not count as newer: both helpers get the same pair and must agree.
        assertFalse(UpdateUtils.isNewerVersion("7.6.2", "7.6.2.0"));
        assertFalse(VersionUpdateHelper.getInstance().isNewerVersion("7.6.2", "7.6.2.0"));
    }

    @Test
    public void versionDistanceAddsMinorAndPatchSteps() {
        // The expected 25 equals 2 minor steps (8 − 6) weighted 10 plus 5 patch steps.
        assertEquals(25, VersionModel.compareVersions("7.8.5", "7.6.0"));
    }

    @Test
    public void versionsAheadInEveryPartAreFarApart() {
        // The older version is passed first here, yet a positive 111 is expected: 1 major step
        // weighted 100 plus 10 plus 1.
        assertEquals(111, PlatformVersionDetailsModel.versionDistance("1.0.0", "2.1.1"));
    }

    @Test
    public void laterClosesTheOptionalUpgradeDialog() throws Exception {
        // Without this, the await below could pass at once on a dialog left showing in the shared
        // container by an earlier test.
        AppDataContainer.getInstance().setUpgradeDialog(null);
        server.publishVersion("7.7.0", server.baseUrl() + "app.apk", Arrays.asList("7.6.2"), Arrays.asList("Faster tables"));
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new PF_UpgradeAppListener().checkUpgrade(lobby, "menuclick");
        await(() -> AppDataContainer.getInstance().getUpgradeDialog() != null
                && AppDataContainer.getInstance().getUpgradeDialog().isShowing());

        ((Button) AppDataContainer.getInstance().getUpgradeDialog().findViewById(ViewIds.upgrade_no)).performClick();
        // The same dialog object the container holds must now be hidden after the upgrade_no
        // click.
        assertFalse(AppDataContainer.getInstance().getUpgradeDialog().isShowing());
    }
}
