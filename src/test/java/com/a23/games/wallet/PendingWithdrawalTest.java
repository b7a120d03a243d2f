package com.a23.games.wallet;

// Job "cancel a pending withdrawal into the deposit wallet": the
// add-cash screen (GSTWalletActivity) of a player with a pending withdrawal (its page data from
// the stand-in platform API says so) asks for the pending withdrawals against the typed amount
// at the pay button (redeem/fetch_pending_redeem_v2); their answer opens PendingRedeemInfoDialog,
// whose OK cancels part of them (redeem/partial_redeem_cancellation) into the deposit wallet;
// the result dialog shows the amount and the GST saved, and its confirm button closes the wallet.
// The lobby's list of withdrawals to cancel (RedeemCancelRequestsDialog, through the rummy
// callbacks to LoginService, redeem/cancel_multiple_withdrawal_request): a refused cancel shows the
// server's reason; an accepted one moves the withdrawal back.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.PartialRedeemCancellationDialog;
import com.a23.games.gstWallet.PendingRedeemInfoDialog;
import com.google.gson.Gson;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.dialog.RedeemCancelRequestsDialog;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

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
    public void payWithAPendingWithdrawalCancelsPartOfItIntoTheDepositWallet() throws Exception {
        api.call("POST", "__stub/redeem?mobile=" + api.mobile + "&amount=500", null);
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class).setup().get();
        await(() -> !wallet.suggestions.isEmpty());
        wallet.binding.amountInput.setText("200");

        wallet.binding.submitButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PendingRedeemInfoDialog);
        PendingRedeemInfoDialog info = (PendingRedeemInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(" \u20B9500", info.binding.valueText.getText().toString());

        info.binding.actionText.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PartialRedeemCancellationDialog);
        assertEquals("200", api.call("GET", "JavaDynamo/getBalV2/", null).get("deposit").getAsString());
        assertEquals("300", api.call("GET", "redeem/fetch_pending_redeem_v2/", null).get("totalPendingRedeemAmt").getAsString());
        // the GST a deposit of 200 would carry (28% within it) is what the player saved
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " \u20B943.75"));
        assertTrue("no deposit is made for the cancelled amount",
                api.call("GET", "__stub/orders?mobile=" + api.mobile, null).getAsJsonArray("orders").isEmpty());

        View confirm = ShadowDialog.getLatestDialog().findViewById(com.example.games.ViewIds.pf_go_to_lobby_btn);
        assertNotNull(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the wallet stays open after a cancelled withdrawal", wallet.isFinishing());
    }

    @Test
    public void aRefusedLobbyCancelSaysSoAndAnAcceptedOneReachesTheServer() throws Exception {
        String pending = api.call("POST", "__stub/redeem?mobile=" + api.mobile + "&amount=300", null).get("transactionId").getAsString();
        // the lobby's login answer holds the session the cancel request sends
        AppDataContainer.getInstance().setLoginAck(new Gson().fromJson("{\"token\":\"" + api.token + "\"}", LoginAckModel.class));
        AppCompatActivity lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        RedeemCancelRequestsDialog refused = openLobbyCancel(lobby, "RD000001");
        refused.findViewById(com.pelnetec.R.id.yes).performClick();
        TextView error = refused.findViewById(com.pelnetec.R.id.errorMsg);
        await(() -> "No matching pending withdrawal".equals(error.getText().toString()));
        assertEquals("300", api.call("GET", "redeem/fetch_pending_redeem_v2/", null).get("totalPendingRedeemAmt").getAsString());

        RedeemCancelRequestsDialog accepted = openLobbyCancel(lobby, pending);
        accepted.findViewById(com.pelnetec.R.id.yes).performClick();
        await(() -> pendingWithdrawals() == 0);
        assertEquals("300", api.call("GET", "JavaDynamo/getBalV2/", null).get("deposit").getAsString());
    }

    /** The lobby's list of withdrawals to cancel, as its low-balance dialog opens it (every row starts ticked). */
    private static RedeemCancelRequestsDialog openLobbyCancel(AppCompatActivity lobby, String redeemId) {
        ArrayList<UserRedeemRequests> requests = new ArrayList<>();
        requests.add(new Gson().fromJson("{\"redeemId\":\"" + redeemId + "\",\"amount\":\"300\",\"date\":\"15-Dec\"}", UserRedeemRequests.class));
        PlayerRepository.INSTANCE.setRedeemCancelRequests(requests);
        RedeemCancelRequestsDialog dialog = new RedeemCancelRequestsDialog(lobby, "Lobby", null);
        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).setRedeemCancelRequestsDialog(dialog);
        dialog.setupView();
        return dialog;
    }

    private int pendingWithdrawals() {
        try {
            return api.call("GET", "redeem/fetch_pending_redeem_v2/", null).getAsJsonArray("cancellableRedeems").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
