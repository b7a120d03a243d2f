package com.a23.games.activity;

// A completed mission's Claim on the missions screen. MissionsAdapter hands a reward
// shown open (or a tourney ticket) to its VoucherItemClickListener, which nothing registered, so
// the tap ended in a NullPointerException its catch logged; MissionsFragment now takes those taps
// and opens the mission's voucher dialog. That dialog's Claim sends the mission's voucher code to
// gv/claimGV/, which the platform stand-in now finds among the player's missions: the bonus is
// credited and gv/getMissions/ lists the mission claimed.

import static com.a23.games.PlatformTests.await;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.a23.games.PlatformTests;
import com.a23.games.a23Missions.MissionsFragment;
import com.a23.games.common.AppDataContainer;
import com.example.games.ViewIds;
import com.games.dialogs.GiftVoucherDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MissionsClaimTest {

    @Rule
    public final PlatformTests.SignedIn player = PlatformTests.session("9812345617");

    @Test
    public void claimingACompletedMissionOpensItsVoucherDialog() throws Exception {
        // the deposit mission is done after three deposits
        for (int i = 0; i < 3; i++) {
            player.api.call("POST", "platform_pg/process_pg_payload/v2/", "{\"amount\":100}");
        }
        Robolectric.buildActivity(MissionsActivity.class).setup();
        MissionsFragment list = MissionsFragment.getInstance();
        await(() -> !list.missions.isEmpty());
        list.missionsList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.missionsList.layout(0, 0, 480, 800);
        View row = list.missionsList.findViewHolderForAdapterPosition(0).itemView;
        Button claim = row.findViewById(ViewIds.missions_status_btn);
        assertEquals("Claim", claim.getText().toString());
        // valid a week from the completing deposit, as the row reads the gap (days:hours:minutes:seconds)
        assertEquals("Expires in 6d 23 hrs", ((android.widget.TextView) row.findViewById(ViewIds.expiry_details_tv)).getText().toString());

        claim.performClick();

        GiftVoucherDialog dialog = (GiftVoucherDialog) AppDataContainer.getInstance().getVoucherDialog();
        assertTrue(dialog.isShowing());
        assertEquals("50", dialog.claimWinAmountText.getText().toString());

        // the dialog's own Claim: the claimed panel with the reward, credited as bonus
        double bonus = player.api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsDouble();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click guard
        dialog.claimButtonText.performClick();
        await(() -> dialog.claimHiddenLayout.getVisibility() == View.VISIBLE);
        assertEquals("50", dialog.pfClaimWinAmountText.getText().toString());
        assertEquals(bonus + 50, player.api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsDouble(), 0);

        // its back arrow: the missions are loaded again, the mission now claimed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.backArrow.performClick();
        await(() -> "Claimed".equals(list.missions.get(0).getVoucherStatus()));
    }
}
