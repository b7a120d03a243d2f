package com.a23.games.giftvouchers;

// The hub's ticket dialog and voucher-apply listener: on the vouchers tab a voucher of
// chunks, every chunk collected, is claimed from its card's Claim and then its dialog's Claim. The answer
// reaches the open voucher dialog (GiftVoucherDialog, which the hub hands the claim's answer as its ticket
// dialog) and it shows the amount claimed; its back arrow applies the voucher on the tab (RewardsFragment,
// the hub's voucher-apply listener: the success message) and closes the dialog (the hub's voucher dialog).
// Before, the answer opened a second voucher dialog over the first, which its back arrow could not close.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.A23OffersActivity;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GiftVoucherClaimTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345674");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVoucherClaimedInItsDialogShowsItsAmountAndItsBackArrowAppliesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        // the chunk voucher's Claim on its card: its voucher dialog, then that dialog's Claim
        View claim = chunkClaim(list);
        assertNotNull(claim);
        claim.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftVoucherDialog);
        GiftVoucherDialog dialog = (GiftVoucherDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.chunkVoucherLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click guard
        dialog.chunkClaimButton.performClick();

        // the claim's answer: the same dialog shows the amount claimed (no second voucher dialog over it)
        await(() -> dialog.claimHiddenLayout.getVisibility() == View.VISIBLE);
        assertEquals("75", dialog.pfClaimWinAmountText.getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GiftVoucherDialog).count());

        // its back arrow: the tab's success message, and the dialog closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.backArrow.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog success = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(offers.getString(StringResources2.sucess_txt), success.titleView.getText().toString());
        assertEquals(offers.getString(StringResources2.rupeeSymbol) + "75 " + offers.getString(StringResources2.pf_gv_success_msg),
                success.messageView.getText().toString());
        assertFalse(dialog.isShowing());

        // the server holds it claimed, its amount as bonus
        assertEquals("1", api.call("POST", "gv/getGV/", "{}").get("lifeTimeGVClaimedCount").getAsString());
        assertEquals("75", api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsString());
    }

    // the voucher claimed meanwhile from elsewhere: the server refuses the dialog's claim and the refusal shows
    // in that dialog (no claimed panel, no second dialog); its back arrow closes it
    @Test
    public void aClaimTheServerRefusesShowsItsMessageInTheOpenDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        chunkClaim(list).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftVoucherDialog);
        GiftVoucherDialog dialog = (GiftVoucherDialog) ShadowDialog.getLatestDialog();
        String code = api.call("POST", "gv/getGV/", "{}").getAsJsonArray("voucherDataList").get(3).getAsJsonObject().get("voucherCode").getAsString();
        api.call("POST", "gv/claimGV/", "{\"voucherCode\":\"" + code + "\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.chunkClaimButton.performClick();

        await(() -> dialog.claimErrorText.getVisibility() == View.VISIBLE);
        assertEquals("This voucher was already claimed", dialog.claimErrorText.getText().toString());
        assertEquals(View.GONE, dialog.claimHiddenLayout.getVisibility());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GiftVoucherDialog).count());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.backArrow.performClick();
        assertFalse(dialog.isShowing());
    }

    /** The Claim button of the voucher of chunks in the list, as laid out on the screen. */
    private static View chunkClaim(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(ViewIds.gift_voucher_chunks_rel);
            if (card != null && card.getVisibility() == View.VISIBLE) {
                return list.getChildAt(i).findViewById(ViewIds.gv_chunk_claim_btn);
            }
        }
        return null;
    }
}
