/*
 * One PlatformApiSession per test opens a local platform API for a fixed mobile number and is
 * stopped afterwards, along with Koin. The wallet tests build GSTWalletActivity and wait for its
 * asynchronous page loads before touching its binding. Results are checked on screen, through the
 * offers dialog held in AppDataContainer, and through the session's order and transaction-status
 * calls. The banner test needs a location check to pass first, then follows the intent the rummy
 * callbacks start into a new wallet activity.
 */
package com.a23.games.wallet;

// Job "add cash with a bonus code": the add-cash screen (GSTWalletActivity) loads
// its suggested amounts from the stand-in platform API; its code box opens the offers sheet
// (AddCashOffersDialog), whose Apply sends a typed code that is not among the page's
// offers to the server (JavaDynamo/voucherCodes): a refused one shows its message in the sheet's
// error line, an accepted one is applied; the pay button makes a deposit order carrying that code
// (platform_pg/process_pg_payload) and opens the checkout with it. The checkout stand-in answers
// unpaid: the screen says so and the order stays pending with the code's bonus. A bonus banner's
// add cash (the rummy side's openAddCashWithBonus, through the screen router) hands its
// amount and code to the page (addCashHashmapData).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.games.dialogs.AddCashOffersDialog;
import com.pelnetec.startup.ConfigRummy;
import com.example.games.ViewIds;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.wallet.walletinteractors.WalletInteractor2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AddCashTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        // Each test uses its own player number, so orders found later belong only to this test's
        // actions.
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
        // Suggested amounts and bonus data arrive asynchronously; typing or clicking before both
        // are loaded would act on an empty page.
        await(() -> !wallet.suggestions.isEmpty());
        await(() -> AppDataContainer.getInstance().getBonusResponse() != null);
        wallet.binding.amountInput.setText("500");

        wallet.binding.secondInput.performClick();
        // The sheet is read back from the shared container rather than from the activity.
        AddCashOffersDialog offers = AppDataContainer.getInstance().getOffersDialog();
        EditText code = offers.dialog.findViewById(ViewIds.enter_code_edit_text);
        code.setText("NOSUCHCODE");
        offers.dialog.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        // A code not on the page is checked with the server; the refusal text must land in the
        // sheet's error line while the sheet stays open.
        await(() -> "This bonus code is not valid".equals(offers.errorTextView.getText().toString()));
        assertTrue(offers.dialog.isShowing());
        code.setText("addcash50");
        offers.dialog.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        // The code is typed in lower case but must be held as "ADDCASH50".
        await(() -> "ADDCASH50".equals(wallet.getBonusCode2()));
        assertFalse(offers.dialog.isShowing());

        wallet.binding.submitButton.performClick();
        await(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid checkout must leave the pay button enabled so the player can try again.
        assertTrue(wallet.binding.submitButton.isEnabled());

        JsonArray orders = api.call("GET", "__stub/orders?mobile=" + api.mobile, null).getAsJsonArray("orders");
        // Exactly one order means only the pay click created a deposit; applying codes made none.
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(500, order.get("amount").getAsDouble(), 0);
        // The bonus is half the 500 deposit; the banner test below also gets half (400 of 800) for
        // this code.
        assertEquals(250, order.get("bonus").getAsDouble(), 0);
        JsonObject status = api.call("POST", "platform_pg/transaction_status_check/",
                "{\"orderId\":\"" + order.get("orderId").getAsString() + "\"}");
        // The order is looked up by its id and must still be pending after the unpaid checkout.
        assertEquals("PENDING", status.get("transactionStatus").getAsString());
    }

    @Test
    public void theServersBonusOffersShowAndOneIsApplied() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        RecyclerView offers = wallet.binding.offersList;
        // The offer list fills asynchronously; one item is expected from the server.
        await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1);
        // Forces a measure and layout at 480×800 so the row's view holder exists before it is
        // looked up by position.
        offers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 480, 800);
        View row = offers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("WELCOME100", ((TextView) row.findViewById(ViewIds.pf_bonus_code_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.bonus_apply_btn).getVisibility());

        // An amount is entered before the row's apply is clicked.
        wallet.binding.amountInput.setText("500");
        row.findViewById(ViewIds.bonus_apply_btn).performClick();
        // Checked without waiting: applying a listed offer sets the code at once, unlike a typed
        // one.
        assertEquals("WELCOME100", wallet.getBonusCode2());
    }

    @Test
    public void aBonusBannersAmountAndCodeFillThePage() throws Exception {
        AppCompatActivity lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new HashMap<>());
        // The bonus route is taken only after the server allows the player's location.
        await(() -> "allow".equals(AppDataContainer.getInstance().getLocationStatus()));
        // Discards any activity the location check started, so the next read returns the one
        // opened by the banner call.
        shadowOf(lobby).getNextStartedActivity();

        ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(lobby, 800, "ADDCASH50", "lobby");
        Intent opened = shadowOf(lobby).getNextStartedActivity();
        // The wallet is built from the exact intent the banner call started, so amount and code
        // reach it only through that intent.
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class, opened).setup().get();
        await(() -> "ADDCASH50".equals(wallet.getBonusCode2()));
        assertEquals("800", wallet.binding.amountInput.getText().toString());
        // 400 is half of 800, the same ratio as the 500 deposit's 250.
        assertEquals(400, wallet.lockedBonus, 0);
    }

    @Test
    public void aPaymentResultAfterLeavingTheWalletIsIgnored() throws Exception {
        AppDataContainer.getInstance().setCurrentActivity(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The current activity is a plain activity, not the wallet; the test has no assertion and
        // passes as long as this call throws nothing.
        WalletInteractor2.getInstance().showPaymentResult(new JSONObject(), "order1");
    }
}
