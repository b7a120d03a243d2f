package com.a23.games.kyc;

// Covers issue 7, job "KYC" (e-mail verification): on the KYC screen (KycActivity) the KYC
// presenter asks the stand-in platform API to send a code to the e-mail (appkyc/verify_email, as the
// verify dialog does), then sends the code back (as the OTP dialog does); the server marks the
// e-mail verified and the screen shows its message in the app's message dialog.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.KycActivity;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.games.dialogs.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        Robolectric.buildActivity(KycActivity.class).setup().get();
        String email = "player@example.com";

        KycPresenter.getInstance().onEmailVerified(email, "", "");
        await(() -> api.server.lastOtp(email) != null);

        KycPresenter.getInstance().onEmailVerified(email, api.server.lastOtp(email), "");
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "E-mail verified".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
        assertEquals("true", api.call("GET", "a23user/get_profilev2/", null).get("emailVerified").getAsString());
    }
}
