package com.games.dialogs;

// The add-cash screen's header close: the page answer of the stand-in platform API carries the
// leave prompt (addCashBackClickDialogInfo), so the tap opens AddCashExitDialog with its texts and
// the amount typed; its Add Cash keeps the player on the screen, its Back leaves it.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.app.games.databinding.BonusDialogBindingBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddCashExitDialogTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345683");
    }

    @After
    public void tearDown() {
        api.stop();
        // Koin's global context refuses a second start, so it is stopped here for the next test's
        // application.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theHeaderCloseAsksBeforeLeavingTheAddCashScreen() throws Exception {
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        // The prompt's texts come from the add-cash response, so the tap waits until both that
        // response and the amount suggestions have arrived.
        await(() -> !wallet.suggestions.isEmpty() && AppDataContainer.getInstance().getAddCashResponse() != null);
        wallet.binding.amountInput.setText("500");

        wallet.binding.header.a23CloseTv.performClick();
        AddCashExitDialog prompt = (AddCashExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        BonusDialogBindingBase view = prompt.addcashBonusInfoBinding;
        assertEquals("Leaving without your bonus?", view.descriptionText.getText().toString());
        // The title carries the typed amount: 500 becomes "Add ₹500".
        assertEquals("Add ₹500", view.bonusTitle.getText().toString());
        assertFalse(wallet.isFinishing());

        view.bonusButton.performClick();
        assertFalse(prompt.isShowing());
        assertFalse(wallet.isFinishing());

        // The back arrow raises the same prompt, and its skip button is the one that finishes the
        // screen.
        wallet.binding.header.a23ArrowBackBtn.performClick();
        ((AddCashExitDialog) ShadowDialog.getLatestDialog()).addcashBonusInfoBinding.skipButton.performClick();
        assertTrue(wallet.isFinishing());
    }
}
