package com.a23.games.kyc;

// Covers issue 7, job "KYC" (PAN details and mobile verification) on the KYC screen (KycActivity)
// against the stand-in platform API: the PAN form sends the name and birth date on the PAN to the
// server's PAN check (app-kyc/create_check_v2) as the signed-in player, and the screen reloads the
// profile, now in KYC processing; a new mobile number gets an OTP (appkyc/verify_mobile) that the
// screen's OTP step sends back, and the server takes the number as verified.

import static com.a23.games.wallet.PendingWithdrawalTest.await;
import static org.junit.Assert.assertEquals;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.games.dialogs.MessageDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KycTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345678");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    private KycActivity openKyc() throws Exception {
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null
                && api.mobile.equals(AppDataContainer.getInstance().getUserModel().getMobile()));
        return kyc;
    }

    @Test
    public void panDetailsGoToTheServersCheck() throws Exception {
        // the PAN form (its name field takes capitals) asks for a verified e-mail first (verified here on the stand-in directly)
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"pan@example.com\",\"otp\":\"\"}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"pan@example.com\",\"otp\":\"" + api.server.lastOtp("pan@example.com") + "\"}");
        KycActivity kyc = openKyc();
        await(() -> "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified()));

        kyc.panNameEdit.setText("Ravi Kumar");
        kyc.panDobValue.setText("15-08-1990");
        kyc.uploadSubmitButton.performClick();

        await(() -> "processing".equals(AppDataContainer.getInstance().getUserModel().getKycStatus()));
        JsonObject profile = api.call("GET", "a23user/get_profilev2/", null);
        assertEquals("RAVI KUMAR", profile.get("panName").getAsString());
        assertEquals("15-08-1990", profile.get("dob").getAsString());
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithItsOtp() throws Exception {
        KycActivity kyc = openKyc();
        String mobile = "9898989898";

        KycPresenter.getInstance().showPhoneError(mobile);
        await(() -> api.server.lastOtp(mobile) != null);

        kyc.verifyMobileOtp(mobile, api.server.lastOtp(mobile));
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "Mobile number verified".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
        JsonObject profile = api.call("GET", "a23user/get_profilev2/", null);
        assertEquals(mobile, profile.get("mobile").getAsString());
        assertEquals("true", profile.get("mobileVerified").getAsString());
    }
}
