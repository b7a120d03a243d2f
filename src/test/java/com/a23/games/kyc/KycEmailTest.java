package com.a23.games.kyc;

// Job "KYC" (e-mail verification), from the KYC screen's own controls: the
// e-mail row's Verify (KycActivity) opens the e-mail dialog (MobileVerifyDialog), whose Verify asks
// the stand-in platform API to send a code to the address typed (appkyc/verify_email); its answer,
// code sent (3126), opens the code dialog (OtpDialog2) for that address; a wrong code shows the
// server's message in it, the right one verifies the e-mail and the screen shows the server's
// message, whose OK reloads the profile: the row shows the address verified.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.MobileVerifyDialog;
import com.games.dialogs.OtpDialog2;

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
public class KycEmailTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345676");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eMailIsVerifiedWithTheCodeSentToIt() throws Exception {
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null
                && api.mobile.equals(AppDataContainer.getInstance().getUserModel().getMobile()));
        String email = "player@example.com";

        afterTheClickGuard();
        kyc.emailVerifyButton.performClick();
        MobileVerifyDialog emailDialog = (MobileVerifyDialog) AppDataContainer.getInstance().getMobileVerifyDialog();
        assertTrue(emailDialog.isShowing());
        emailDialog.inputEt.setText(email);
        emailDialog.verifyButton.performClick();
        await(() -> api.server.lastOtp(email) != null);
        await(() -> AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing());
        OtpDialog2 code = (OtpDialog2) AppDataContainer.getInstance().getOtpDialog();

        String sent = api.server.lastOtp(email);
        code.otpInput.setText(sent.equals("000000") ? "111111" : "000000");
        afterTheClickGuard();
        code.submitButton.performClick();
        await(() -> "The code you entered is incorrect".equals(code.errorText.getText().toString()));
        assertTrue(code.isShowing());

        code.otpInput.setText(sent);
        afterTheClickGuard();
        code.submitButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "Email successfully verified".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
        assertEquals("true", api.call("GET", "a23user/get_profilev2/", null).get("emailVerified").getAsString());
        ((MessageDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        await(() -> "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified()));
        assertEquals(email, kyc.emailText.getText().toString());
    }

    /** A tap as a player makes it, after the shared click guard's interval since the last one. */
    private static void afterTheClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
