package com.a23.games.loginredesign;

// Sign-up with a friend's referral code (the friend's profile code, typed as a friend may, in lower
// case): the code typed on the sign-up screen goes with the sign-up
// OTP request, and the OTP typed in the sign-up OTP dialog registers the new player as referred by
// that friend (the registration sends the code as referBy from the request the sign-up stored); the
// friend's my-referrals answer at the stand-in platform API then lists the new player.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.SignUpFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpReferralTest {

    private PlatformApiSession api;
    private String friendsCode;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9800000011");
        // the friend who shares the code: his profile's referral code
        api.call("POST", "a23user/unified_login_register/v2/", "{\"mobile\":\"9800000022\"}");
        api.token = api.call("POST", "a23user/unified_login_register/v2/", "{\"mobile\":\"9800000022\",\"otp\":\""
                + api.server.lastOtp("9800000022") + "\"}").get("token").getAsString();
        friendsCode = api.call("GET", "a23user/get_profilev2/", null).get("code").getAsString();
        // the new player's phone: no one signed in
        AppDataContainer.getInstance().resetSession();
        AppDataContainer.getInstance().setTopActivity(null);
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void signUpWithAReferralCodeListsTheNewPlayerAmongTheFriendsReferrals() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        activity.switchToSignUp();
        await(() -> AppDataContainer.getInstance().getSignUpFragment() != null);
        SignUpFragment signUp = AppDataContainer.getInstance().getSignUpFragment();
        signUp.mobileEditText.setText("9812345671");
        signUp.referralCodeLink.performClick();
        signUp.referralEditText.setText(friendsCode.toLowerCase(java.util.Locale.ROOT));
        AppDataContainer.getInstance().setOtpDialog(null);
        signUp.signupButton.performClick();

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog);
        OtpDialog dialog = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        dialog.otpInput.setText(api.server.lastOtp("9812345671"));
        dialog.submitOtp("");

        await(() -> AppDataContainer.getInstance().getLoginAck() != null
                && AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertEquals("Registration Completed!", AppDataContainer.getInstance().getLoginAck().getMessage());
        JsonObject referrals = api.call("GET", "examplereferandearn/my_referrals/", null);
        assertEquals(1, referrals.get("signupCount").getAsInt());
        assertEquals(AppDataContainer.getInstance().getLoginAck().getScreenName(),
                referrals.getAsJsonArray("refereeList").get(0).getAsJsonObject().get("userName").getAsString());
    }
}
