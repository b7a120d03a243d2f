package com.a23.games.wallet;

// Covers issue 7, job "see and cancel a pending withdrawal": on the add-cash screen
// (GSTWalletActivity) the wallet presenter loads the player's pending withdrawals from the
// stand-in platform API (redeem/fetch_pending_redeem_v2) and the screen shows their message; a
// partial-redeem cancellation of the whole amount moves it back to the deposit wallet, the result
// dialog opens and its confirm button closes the wallet.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.a23.games.PlatformApiSession;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.PartialRedeemCancellationDialog;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.a23.games.PlatformTests.await;


@RunWith(RobolectricTestRunner.class)
public class PendingWithdrawalTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345670");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pendingWithdrawalIsShownAndCancelledIntoTheDepositWallet() throws Exception {
        api.call("POST", "__stub/redeem?mobile=" + api.mobile + "&amount=500", null);
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();

        WalletPresenterImpl.getInstance().requestPendingRedeem(500);
        await(() -> "1 withdrawals pending".equals(ShadowToast.getTextOfLatestToast()));

        WalletPresenterImpl.getInstance().requestPartialRedeemCancellation(500);
        await(() -> ShadowDialog.getLatestDialog() instanceof PartialRedeemCancellationDialog);
        assertEquals("500", api.call("GET", "JavaDynamo/getBalV2/", null).get("deposit").getAsString());
        assertEquals(0, api.call("GET", "redeem/fetch_pending_redeem_v2/", null).getAsJsonArray("cancellableRedeems").size());

        View confirm = ShadowDialog.getLatestDialog().findViewById(com.example.games.ViewIds.pf_go_to_lobby_btn);
        assertNotNull(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the wallet stays open after a cancelled withdrawal", wallet.isFinishing());
    }
}
