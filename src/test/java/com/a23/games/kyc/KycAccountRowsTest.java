package com.a23.games.kyc;

// Rows of the KYC (my account) screen against the stand-in platform API:
// - "manage payments asks for a verified mobile": the Manage payments row, with the payment SDK not
//   ready, opens the mobile verification dialog (MobileVerifyDialog2); its Verify asks for an OTP
//   (appkyc/verify_mobile), the dialog gives way to the OTP dialog (OtpTimerDialog, the hub's OTP
//   verify dialog), a wrong OTP shows the server's message in it, and the right one closes it with
//   the number verified at the server;
// - "edit state": a premium player's edit-state button lists the states of the server's states
//   answer (appuser/stateList, the hub's states list) in the state dialog, and the one tapped is
//   stored as the player's state (appuser/stateUpdate).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.games.dialogs.MobileVerifyDialog2;
import com.games.dialogs.OtpTimerDialog;
import com.games.dialogs.StateSelectDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KycAccountRowsTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345691");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void managePaymentsVerifiesTheMobileWithItsOtp() throws Exception {
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null
                && api.mobile.equals(AppDataContainer.getInstance().getUserModel().getMobile()));
        String mobile = "9898989812";

        kyc.managePaymentRow.performClick();
        MobileVerifyDialog2 mobileDialog = (MobileVerifyDialog2) AppDataContainer.getInstance().getMobileVerifyDialog();
        assertTrue(mobileDialog.isShowing());
        MobileVerifyDialog2.getMobileInput(mobileDialog).setText(mobile);
        afterTheClickGuard();
        MobileVerifyDialog2.getVerifyButton(mobileDialog).performClick();
        await(() -> api.server.lastOtp(mobile) != null);

        await(() -> ShadowDialog.getLatestDialog() instanceof OtpTimerDialog && ShadowDialog.getLatestDialog().isShowing());
        OtpTimerDialog otp = (OtpTimerDialog) ShadowDialog.getLatestDialog();
        assertFalse(mobileDialog.isShowing());
        String sent = api.server.lastOtp(mobile);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        otp.otpInput.setText(wrong);
        afterTheClickGuard();
        otp.confirmButton.performClick();
        await(() -> "The OTP you entered is incorrect".equals(otp.errorText.getText().toString()));
        assertTrue(otp.isShowing());

        otp.otpInput.setText(sent);
        afterTheClickGuard();
        otp.confirmButton.performClick();
        await(() -> !otp.isShowing());
        assertEquals("true", AppDataContainer.getInstance().getUserModel().getMobileVerified());
        JsonObject profile = api.call("GET", "a23user/get_profilev2/", null);
        assertEquals(mobile, profile.get("mobile").getAsString());
        assertEquals("true", profile.get("mobileVerified").getAsString());
    }

    @Test
    public void aPremiumPlayerPicksANewStateFromTheList() throws Exception {
        // premium: a withdrawal cancelled back into the deposit wallet made a deposit
        String redeem = api.call("GET", "__stub/redeem?mobile=" + api.mobile + "&amount=100", null).get("transactionId").getAsString();
        api.call("POST", "redeem/cancel_multiple_withdrawal_request/", "{\"tnxIds\":[\"" + redeem + "\"]}");
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null
                && "Premium".equals(AppDataContainer.getInstance().getUserModel().getSubscriptionType())
                && AppDataContainer.getInstance().getStateList() != null);

        afterTheClickGuard();
        kyc.editStateButton.performClick();
        StateSelectDialog states = AppDataContainer.getInstance().getStateSelectDialog();
        assertTrue(states.isShowing());
        ListView list = states.stateListView;
        assertEquals(AppDataContainer.getInstance().getStateList().size(), list.getAdapter().getCount());
        int goa = AppDataContainer.getInstance().getStateList().indexOf("Goa");
        assertEquals("Goa", AppDataContainer.getInstance().getStatesListModel().getStateList().get(goa).getState());
        list.performItemClick(list.getAdapter().getView(goa, null, list), goa, goa);

        await(() -> AppDataContainer.getInstance().getNewStateModel() != null);
        assertFalse(states.isShowing());
        assertEquals("Goa", api.call("GET", "a23user/get_profilev2/", null).get("state").getAsString());
    }

    /** A tap as a player makes it, after the shared click guard's interval since the last one. */
    private static void afterTheClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
