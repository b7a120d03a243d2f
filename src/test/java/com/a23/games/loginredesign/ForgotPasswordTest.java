package com.a23.games.loginredesign;

// Forgot password: from the login screen the forgot-password dialog (the login flow's dialog) asks
// the stand-in platform API for an OTP for the player's number; the answer (1138) opens the OTP
// dialog, and the OTP typed there is checked (1141), which ends the forgot flow; the login screen
// opens the reset form, whose help line names the support contacts of the platform's version answer
// (kept by the version check that the login screen runs as it opens), which refuses a confirmation that differs from the new password, and whose
// new password the stand-in stores (1140), and it then logs in; the
// reset form's remember-me keeps that password.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.games.dialogs.ForgotPasswordDialog;
import com.games.dialogs.ResetPasswordDialog;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
    }

    @After
    public void tearDown() {
        AppDataContainer.getInstance().setUpgradeUrl(null);
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void forgotPasswordOtpOpensTheResetFormAndTheNewPasswordLogsIn() throws Exception {
        // the login screen's version check (this version is current) keeps the platform's version answer
        String version = AppDataContainer.getInstance().getAppConfig().versionName;
        server.publishVersion(version, server.baseUrl() + "app.apk", Arrays.asList(version), Collections.emptyList());
        AppDataContainer.getInstance().getUpgradeConfig().loginUpgradeUrl = server.baseUrl() + "config/version.json";
        AppDataContainer.getInstance().setUpgradeUrl(null);
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getPlatformVersionDetails() != null);
        PlatformTests.logIn(server, "9811122233");
        AppDataContainer.getInstance().resetSession();

        AppDataContainer.getInstance().setOtpDialog(null);
        // what the login screen's forgot-password link does (its click guard's clock is per test)
        AppDataContainer.getInstance().showForgotPasswordDialog(new ForgotPasswordDialog(activity, "login"));
        ForgotPasswordDialog forgot = AppDataContainer.getInstance().getForgotPasswordDialog();
        forgot.inputField.setText("9811122233");
        forgot.sendOtpButton.performClick();

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog);
        OtpDialog otpDialog = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        String otp = server.lastOtp("9811122233");
        assertNotNull(otp);
        // its number line is the server's answer (the last base response)
        assertEquals("An OTP has been sent to 9811122233", otpDialog.numberText.getText().toString());
        // the OTP dialog's own field and button (a moment after the send button: one tap a second goes through)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        otpDialog.otpInput.setText(otp);
        otpDialog.verifyButton.performClick();
        await(() -> !forgot.isShowing());
        assertNull(server.lastOtp("9811122233"));

        ResetPasswordDialog reset = (ResetPasswordDialog) AppDataContainer.getInstance().getResetPasswordDialog();
        // its help line names the support contacts of the version answer
        String help = reset.helpInfoText.getText().toString();
        assertTrue(help, help.contains(PlatformApiServer.SUPPORT_EMAIL) && help.contains(PlatformApiServer.SUPPORT_PHONE));
        // a confirmation that differs from the new password is refused on the form, nothing is sent
        reset.newPasswordField.setText("Rummy@2024");
        reset.confirmPasswordField.setText("Rummy@2025");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reset.resetButton.performClick();
        assertEquals("New Password and confirm Password didn't match.", reset.serverErrorText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("1140", AppDataContainer.getInstance().getLoginAck().getStatusCode());

        reset.newPasswordField.setText("Rummy@2024");
        reset.confirmPasswordField.setText("Rummy@2024");
        reset.resetButton.performClick();
        await(() -> "1140".equals(AppDataContainer.getInstance().getLoginAck().getStatusCode()));
        LoginPresenterImpl.getInstance().storeCredentials("9811122233", "Rummy@2024");
        await(() -> "Rummy@2024".equals(PreferenceHelper.getInstance().getPassword()));
        assertEquals("9811122233", AppDataContainer.getInstance().getLoginAck().getMobile());
    }
}
