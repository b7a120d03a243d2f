package com.games.dialogs;

// The add-cash screen's "View All Offers" opens the offers sheet; its Apply with a typed code looks
// the code up among the bonuses of the wallet's bonus answer (AppDataContainer's bonus data, from the
// add-cash page's answer of the stand-in platform API) and a listed one, typed in any case, is
// applied on the add-cash screen; a short code not listed is refused in the sheet without asking the
// server. The leave prompt then offers the applied bonus on the amount (instant plus locked).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.example.games.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddCashOffersDialogTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345681");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aListedCodeTypedInTheOffersSheetIsApplied() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        await(() -> !wallet.suggestions.isEmpty() && AppDataContainer.getInstance().getBonusResponse() != null);
        wallet.binding.amountInput.setText("500");

        assertEquals("View All Offers", wallet.binding.thirteenthText.getText().toString());
        wallet.binding.thirteenthText.performClick();
        AddCashOffersDialog offers = AppDataContainer.getInstance().getOffersDialog();
        assertTrue(offers.dialog.isShowing());
        ((EditText) offers.dialog.findViewById(ViewIds.enter_code_edit_text)).setText("abc");
        offers.dialog.findViewById(ViewIds.pf_gv_apply_btn).performClick();
        assertEquals("Invalid Bonus code", offers.errorTextView.getText().toString());
        ((EditText) offers.dialog.findViewById(ViewIds.enter_code_edit_text)).setText("welcome100");
        offers.dialog.findViewById(ViewIds.pf_gv_apply_btn).performClick();

        assertEquals("WELCOME100", wallet.getBonusCode2());
        assertEquals(null, AppDataContainer.getInstance().getOffersDialog());

        wallet.binding.header.a23CloseTv.performClick();
        AddCashExitDialog prompt = (AddCashExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("Get ₹500 bonus", prompt.addcashBonusInfoBinding.bonusAmount.getText().toString());
    }
}
