package com.a23.games.wallet;

// Covers issue 7, job "add cash with a bonus code": the add-cash screen (GSTWalletActivity) loads
// its suggested amounts from the stand-in platform API, a typed bonus code is checked by the server
// (JavaDynamo/voucherCodes, as the offers dialog asks the wallet presenter) and applied, and the pay
// button makes a deposit order carrying that code (platform_pg/process_pg_payload) and opens the
// checkout with it. The checkout stand-in answers unpaid: the screen says so and the order stays
// pending with the code's bonus.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformApiSession;
import com.example.games.ViewIds;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCashTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345671");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void bonusCodeGoesWithTheDepositAndTheCheckoutComesBackUnpaid() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        await(() -> !wallet.suggestions.isEmpty());
        wallet.binding.amountInput.setText("500");

        WalletPresenterImpl.getInstance().requestVoucherCodes("ADD50", -1, "view_all_offers");
        await(() -> "ADD50".equals(wallet.getBonusCode2()));

        wallet.binding.submitButton.performClick();
        await(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wallet.binding.submitButton.isEnabled());

        JsonArray orders = api.call("GET", "__stub/orders?mobile=" + api.mobile, null).getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(500, order.get("amount").getAsDouble(), 0);
        assertEquals(250, order.get("bonus").getAsDouble(), 0);
        JsonObject status = api.call("POST", "platform_pg/transaction_status_check/",
                "{\"orderId\":\"" + order.get("orderId").getAsString() + "\"}");
        assertEquals("PENDING", status.get("transactionStatus").getAsString());
    }

    @Test
    public void theServersBonusOffersShowAndOneIsApplied() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        RecyclerView offers = wallet.binding.offersList;
        await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1);
        offers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 480, 800);
        View row = offers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("WELCOME100", ((TextView) row.findViewById(ViewIds.pf_bonus_code_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.bonus_apply_btn).getVisibility());

        wallet.binding.amountInput.setText("500");
        row.findViewById(ViewIds.bonus_apply_btn).performClick();
        assertEquals("WELCOME100", wallet.getBonusCode2());
    }
}
