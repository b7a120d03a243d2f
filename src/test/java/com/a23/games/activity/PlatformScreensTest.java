/*
 * Each test runs inside the signed-in session that the rule sets up, builds a screen with
 * Robolectric and reads its generated view binding directly. The missions test waits for the list
 * to fill, then lays the RecyclerView out by hand so that its first row exists to read. The
 * Aadhaar test starts no activity itself: it sends a menu row to CommunicationHandler, takes the
 * intent that the handler started, and builds that activity from it.
 */
package com.a23.games.activity;

// Screens whose layouts lacked the header include that their bindings map: missions lists
// the missions the stand-in platform API computes for the player (a deposit mission whose progress
// is the player's deposits), the account and game settings screen shows its header and tabs, and
// the menu's Aadhaar verification row opens the verification screen with its age/state form.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformTests;
import com.a23.games.a23Missions.MissionsFragment;
import com.a23.games.loginredesign.FacebookInitializer;
import com.app.games.communication.CommunicationHandler;
import com.example.games.ViewIds;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformScreensTest {

    /**
     * A JUnit rule wraps each test, so every test here runs within the session that
     * PlatformTests.session sets up for this number.
     */
    @Rule
    public final PlatformTests.SignedIn player = PlatformTests.session("9812345699");
    /**
     * Activities started through the application are read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void missionsListsTheServersMissions() throws Exception {
        MissionsActivity missions = Robolectric.buildActivity(MissionsActivity.class).setup().get();
        assertEquals(missions.getString(com.example.games.R.string.pf_title_missions), missions.binding.toolbar.a23HeaderTitleTv.getText().toString());
        MissionsFragment list = MissionsFragment.getInstance();
        // The missions arrive from the API call after setup returns, so the test polls until the
        // fragment's list has entries.
        await(() -> !list.missions.isEmpty());
        RecyclerView rows = list.missionsList;
        // A RecyclerView that has had no layout pass has no view holders; measuring it at exactly
        // 480 x 800 px and laying it out binds the visible rows, so position 0 is not null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Add cash 3 times", ((TextView) row.findViewById(ViewIds.mission_desc_tv)).getText().toString());
        // This test makes no deposits, so the deposit mission reads 0 of its 3.
        assertEquals("0 of 3 deposits made", ((TextView) row.findViewById(ViewIds.mission_status_hint_tv)).getText().toString());
    }

    @Test
    public void accountGameSettingsShowsItsHeaderAndTabs() {
        // the login screen starts the Facebook SDK (its account tab links Facebook)
        FacebookInitializer.INSTANCE.initFacebookSdk(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        AccountGameSettingsActivity settings = Robolectric.buildActivity(AccountGameSettingsActivity.class).setup().get();
        assertEquals(settings.getString(com.example.games.R.string.pf_title_account), settings.binding.commonHeader.a23HeaderTitleTv.getText().toString());
        // The settings screen has two tabs.
        assertEquals(2, settings.binding.tabLayout.getTabCount());
    }

    @Test
    public void theAadhaarRowOpensTheVerificationScreen() {
        // Any FragmentActivity serves as the context from which the handler starts the next
        // screen.
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, String> row = new HashMap<>();
        // The row's "Location" entry names the action that the handler matches to pick a screen.
        row.put("Location", "openaadharverifaction");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(lobby, row, "sideMenu");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(KycVerificationActivity.class.getName(), next.getComponent().getClassName());

        // Building the screen from the captured intent gives it the extras that the handler set.
        KycVerificationActivity kyc = Robolectric.buildActivity(KycVerificationActivity.class, next).setup().get();
        assertNotNull(kyc.binding.kycVerSheetLoadingForm.headerInclude.leftTv);
        assertNotNull(kyc.binding.kycVerSheetLoadingForm.ageSpinner);
    }
}
