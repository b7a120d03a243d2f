package com.a23.games.giftvouchers;

// Covers issue 7, job "gift vouchers and scratch cards": the offers screen (A23OffersActivity) on
// its vouchers tab hosts RewardsFragment, which loads the player's vouchers from the stand-in
// platform API (gv/getGV) and lists them. Claiming the scratch-card voucher (as the voucher dialog
// does, gv/claimGV) opens the scratch-card dialog; a code typed into the fragment and applied is
// claimed and the success dialog shows. The server holds both as claimed, their amounts as bonus.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.fragments.RewardsFragment;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.example.games.ViewIds;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class GiftVouchersTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345673");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void vouchersAreListedAndClaimedAsScratchCardAndByCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        JsonArray vouchers = api.call("POST", "gv/getGV/", "{}").getAsJsonArray("voucherDataList");
        String scratch = vouchers.get(0).getAsJsonObject().get("voucherCode").getAsString();
        String typed = vouchers.get(1).getAsJsonObject().get("voucherCode").getAsString();

        GiftVoucherPresenterImpl.getInstance().claimVoucher(scratch, AppDataContainer.getInstance().getUserProfile().getDocumentId(), null);
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftVoucherDialog);

        ((EditText) offers.findViewById(ViewIds.pf_enter_amount)).setText(typed);
        offers.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

        assertEquals("2", api.call("POST", "gv/getGV/", "{}").get("lifeTimeGVClaimedCount").getAsString());
        assertEquals("75", api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsString());
    }
}
