package com.a23.games.giftvouchers;

// Job "gift vouchers and scratch cards": the offers screen (A23OffersActivity) on
// its vouchers tab hosts RewardsFragment, which loads the player's vouchers from the stand-in
// platform API (gv/getGV) and lists them, each card with its expiry date (the server's
// epoch seconds). A wrong code typed in shows the server's refusal under the field. A
// code typed into the fragment and applied is claimed and the success dialog
// shows; the scratch card then claimed (gv/claimGV) opens the scratch-card dialog (not
// the applied code's success again). The server holds both as claimed, their
// amounts as bonus.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.fragments.RewardsFragment;
import com.a23.games.giftvouchers.models.ActivityVoucherModel;
import com.example.games.ViewIds;
import com.games.dialogs.ScratchCardDialog;
import com.games.dialogs.GiftVoucherDialog;
import com.a23.games.activity.WebViewActivity;
import com.games.dialogs.MessageDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
    public void vouchersShowTheirExpiryAndAScratchCardClaimedAfterAnAppliedCodeOpensItsDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        JsonArray vouchers = api.call("POST", "gv/getGV/", "{}").getAsJsonArray("voucherDataList");
        String scratch = vouchers.get(0).getAsJsonObject().get("voucherCode").getAsString();
        JsonObject shown = vouchers.get(1).getAsJsonObject();
        String typed = shown.get("voucherCode").getAsString();

        // the plain voucher's card shows its expiry (epoch seconds) as a date
        View card = claimableCard(list);
        assertNotNull(card);
        String expiry = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(shown.get("voucherExpiryDate").getAsLong() * 1000));
        assertEquals("Expires: " + expiry, ((TextView) card.findViewById(ViewIds.gv_grid_expire_tv)).getText().toString());

        // a wrong code typed in and applied: the server's refusal under the field
        ((EditText) offers.findViewById(ViewIds.pf_enter_amount)).setText("NOSUCHCODE");
        offers.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        TextView error = offers.findViewById(ViewIds.gv_error_tv);
        await(() -> "No such voucher".equals(error.getText().toString()) && error.getVisibility() == View.VISIBLE);

        // a code typed in and applied: the success message
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click guard
        ((EditText) offers.findViewById(ViewIds.pf_enter_amount)).setText(typed);
        offers.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

        // then the scratch card's own row tapped: its scratch dialog opens on that voucher, its
        // amount and expiry (the tap hands the voucher to the dialog through AppDataContainer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click guard
        scratchCard(list).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ScratchCardDialog);
        ScratchCardDialog dialog = (ScratchCardDialog) ShadowDialog.getLatestDialog();
        assertEquals("25", dialog.winAmountTv.getText().toString());
        String scratchExpiry = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(vouchers.get(0).getAsJsonObject().get("voucherExpiryDate").getAsLong() * 1000));
        assertEquals("Expires: " + scratchExpiry, dialog.expireTv.getText().toString());

        // the code applied is held claimed, its amount as bonus
        assertEquals("1", api.call("POST", "gv/getGV/", "{}").get("lifeTimeGVClaimedCount").getAsString());
        assertEquals("50", api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsString());
    }

    // The claim asks for a verified mobile, which a player signed in by mobile OTP has
    @Test
    public void aScratchCardRevealedByAPlayerWithAVerifiedMobileIsClaimed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        scratchCard(list).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ScratchCardDialog);
        // scratched all over: the scratch card is claimed, its amount as bonus
        ((ScratchCardDialog) ShadowDialog.getLatestDialog()).scratchCardView.revealAll();
        await(() -> {
            try {
                return "1".equals(api.call("POST", "gv/getGV/", "{}").get("lifeTimeGVClaimedCount").getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("25", api.call("GET", "JavaDynamo/getBalV2/", null).get("bon").getAsString());
    }

    // A partner's voucher claimed opens the partner's page in the app's web view (the
    // voucher dialog stores the page as the web view's URL and source; the web view read them as
    // the gift voucher URL and the page name, which nothing set)
    @Test
    public void aPartnerVoucherClaimedOpensThePartnersPageInTheWebView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A23OffersActivity.class).putExtra("activeTab", "A23Vouchers");
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class, intent).setup().get();
        RecyclerView list = offers.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        JsonObject partner = api.call("POST", "gv/getGV/", "{}").getAsJsonArray("voucherDataList").get(2).getAsJsonObject();
        String page = partner.get("thirdPartyUrl").getAsString();

        // the partner card shows its expiry date (it read "Expires: null")
        View partnerCard = (View) partnerClaim(list).getParent();
        while (partnerCard.findViewById(ViewIds.gv_grid_thirdparty_expire_tv) == null) partnerCard = (View) partnerCard.getParent();
        String partnerExpiry = ((TextView) partnerCard.findViewById(ViewIds.gv_grid_thirdparty_expire_tv)).getText().toString();
        assertTrue(partnerExpiry, partnerExpiry.matches("Expires: \\d{2} [A-Z][a-z]{2} \\d{4}"));

        // the partner card's Claim: its voucher dialog, then that dialog's Claim
        partnerClaim(list).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftVoucherDialog);
        GiftVoucherDialog dialog = (GiftVoucherDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.thirdPartyLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click guard
        dialog.thirdPartyClaimButton.performClick();

        Intent next = shadowOf(offers).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(ViewIds.webview)).getLastLoadedUrl());
    }

    // an entry the server sent without a voucher status (a mission) still sorts, ahead of the listed statuses
    @Test
    public void anActivityVoucherWithoutAStatusStillSorts() {
        ActivityVoucherModel claimed = new ActivityVoucherModel();
        claimed.voucherStatus = "claimed";
        ActivityVoucherModel mission = new ActivityVoucherModel();
        List<ActivityVoucherModel> list = new ArrayList<>(Arrays.asList(claimed, mission));
        Collections.sort(list);
        assertSame(mission, list.get(0));
    }

    /** The partner voucher's Claim button in the list, as laid out on the screen. */
    private static View partnerClaim(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(ViewIds.gift_voucher_thirdparty_rel);
            if (card != null && card.getVisibility() == View.VISIBLE) {
                return list.getChildAt(i).findViewById(ViewIds.gv_thirdparty_claim_btn);
            }
        }
        return null;
    }

    /** The scratch card's tile in the list, as laid out on the screen. */
    private static View scratchCard(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i).findViewById(ViewIds.gift_voucher_scratchcard_rel);
            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                return tile;
            }
        }
        return null;
    }

    /** The card of the voucher to claim with its Claim button, as laid out on the screen. */
    private static View claimableCard(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            Button claim = list.getChildAt(i).findViewById(ViewIds.gv_claim_btn);
            if (claim != null && "Claim".contentEquals(claim.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
