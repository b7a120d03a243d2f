package com.a23.games.loginredesign;

// Sign-up with mobile and OTP: the login screen switches to its sign-up fragment, which asks the
// stand-in platform API for a sign-up OTP through LoginPresenterImpl (the host's journey tracker
// answers whether sign-up is locked); the answer (1138) opens the sign-up OTP dialog, and the OTP
// typed there registers the new player, who is signed in.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.SignUpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void signUpWithOtpRegistersAndSignsInTheNewPlayer() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        activity.switchToSignUp();
        await(() -> AppDataContainer.getInstance().getSignUpFragment() != null);
        SignUpFragment signUp = AppDataContainer.getInstance().getSignUpFragment();
        signUp.mobileEditText.setText("9812345670");
        AppDataContainer.getInstance().setOtpDialog(null);
        signUp.signupButton.performClick();

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog);
        OtpDialog dialog = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        String otp = server.lastOtp("9812345670");
        assertNotNull(otp);
        dialog.otpInput.setText(otp);
        dialog.submitOtp("");

        await(() -> AppDataContainer.getInstance().getLoginAck() != null
                && AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertEquals("Registration Completed!", AppDataContainer.getInstance().getLoginAck().getMessage());
        assertEquals("9812345670", AppDataContainer.getInstance().getLoginAck().getMobile());
    }
}
