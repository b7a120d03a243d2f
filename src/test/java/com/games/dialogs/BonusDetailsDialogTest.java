package com.games.dialogs;

// The add-cash screen's offer row: its details tap (GstBonusOffersAdapter's bonus details text,
// GSTWalletActivity.showBonusDialog) opens the bonus details dialog for that row's bonus, held as
// AppDataContainer's bonus details dialog, and its close button shuts it. Its release-ratio grid
// shows the slab's "GAME : RATIO" lines (BonusRatioAdapter splits each line at ':'). Details
// only shows the offer: the bonus applied before stays applied.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.example.games.ViewIds;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BonusDetailsDialogTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345682");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOfferRowsDetailsTapOpensTheBonusDetails() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        RecyclerView offers = wallet.binding.offersList;
        await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1);
        // RecyclerView creates view holders only on layout; without this measure and layout,
        // findViewHolderForAdapterPosition(0) returns null.
        offers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 480, 800);
        wallet.binding.amountInput.setText("500");

        offers.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.pf_bonus_details_tv).performClick();
        // Lets the tap's posted work run so the dialog is showing before it is read.
        ShadowLooper.idleMainLooper();

        BonusDetailsDialog details = (BonusDetailsDialog) AppDataContainer.getInstance().getBonusDetailsDialog();
        assertTrue(details.isShowing());
        assertEquals("WELCOME100", details.binding.tvBonusLabel.getText().toString());
        RecyclerView ratios = null;
        // The ratio grid is found by shape, not by id: it is the first child group of llItems
        // whose first child is a RecyclerView, and the loop stops at that one.
        for (int i = 0; i < details.binding.llItems.getChildCount() && ratios == null; i++) {
            View item = details.binding.llItems.getChildAt(i);
            if (item instanceof android.view.ViewGroup && ((android.view.ViewGroup) item).getChildCount() > 0 && ((android.view.ViewGroup) item).getChildAt(0) instanceof RecyclerView) {
                ratios = (RecyclerView) ((android.view.ViewGroup) item).getChildAt(0);
            }
        }
        // Creating and binding a holder directly checks row 0 without laying out the grid.
        RecyclerView.ViewHolder ratio = ratios.getAdapter().createViewHolder(ratios, 0);
        ratios.getAdapter().bindViewHolder(ratio, 0);
        assertEquals("Rummy", ((android.widget.TextView) ratio.itemView.findViewById(ViewIds.pf_game_name_tv)).getText().toString());
        assertEquals("10", ((android.widget.TextView) ratio.itemView.findViewById(ViewIds.pf_gamewise_wager_ratio)).getText().toString());
        // Advances the main looper 1.1 seconds so delayed tasks due in that window run before the
        // close tap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        details.binding.headerInclude.a23CloseTv.performClick();
        assertFalse(details.isShowing());
    }

    /** With a typed code applied, another offer's Details shows that offer and leaves the applied one. */
    @Test
    public void anOffersDetailsShowsItWithoutApplyingIt() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        RecyclerView offers = wallet.binding.offersList;
        await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1
                && AppDataContainer.getInstance().getBonusResponse() != null);
        wallet.binding.amountInput.setText("500");
        // the player applies a code of his own in the offers sheet
        wallet.binding.thirteenthText.performClick();
        AddCashOffersDialog sheet = AppDataContainer.getInstance().getOffersDialog();
        ((android.widget.EditText) sheet.dialog.findViewById(ViewIds.enter_code_edit_text)).setText("addcash50");
        sheet.dialog.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        // The code typed in lower case is expected back in upper case once applied, and the wait
        // polls until it is.
        await(() -> "ADDCASH50".equals(wallet.getBonusCode2()));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);

        // The list is laid out only now, after the sheet, so row 0 has a holder to tap.
        offers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 480, 800);
        offers.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.pf_bonus_details_tv).performClick();
        ShadowLooper.idleMainLooper();

        BonusDetailsDialog details = (BonusDetailsDialog) AppDataContainer.getInstance().getBonusDetailsDialog();
        assertTrue(details.isShowing());
        assertEquals("WELCOME100", details.binding.tvBonusLabel.getText().toString());
        // The details dialog shows the row's WELCOME100 without marking it applied, and the wallet
        // keeps ADDCASH50.
        assertFalse(details.bonusApplied);
        assertEquals("ADDCASH50", wallet.getBonusCode2());
    }

    /** A level's locked bonus percentage may be a decimal, like the instant one beside it. */
    @Test
    public void aDecimalLockedPercentageShowsItsRow() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The locked share is a decimal string, 30.5, beside an instant share of 70.
        com.a23.games.wallet.model.LevelDetails level = new com.google.gson.Gson().fromJson("{\"minPurchase\":100,\"maxPurchase\":2000,\"bonusPercent\":10,"
                + "\"instantBonusPercentage\":\"70\",\"lockedBonusPercentage\":\"30.5\",\"lockedBonusReleaseRatio\":[\"1\"]}", com.a23.games.wallet.model.LevelDetails.class);
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        rows.setAdapter(new com.a23.games.adapters.BonusBreakdownAdapter(activity, java.util.Collections.singletonList(level), "100", "500", "10", "false"));
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // The expected numbers equal 10% of the level's 2000 maxPurchase, which is 200, split as
        // 30.5% locked (61) and 70% instant (140); cutting the decimal to 30 would give 60.
        assertEquals("Locked : 61\nInstant : 140", ((android.widget.TextView) rows.getChildAt(0).findViewById(ViewIds.maxbonus)).getText().toString());
    }
}
