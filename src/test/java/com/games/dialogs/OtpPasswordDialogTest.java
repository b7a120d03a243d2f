/*
 * Robolectric tests drive the OTP password dialog end to end against a platform API server started
 * for each test. setUp signs the fixed mobile in, clears any dialog kept in AppDataContainer and
 * waits for the profile. Each test then opens the dialog through LoginPresenterImpl.showMessage
 * and polls AppDataContainer until it holds the dialog. The submit helper fills both password
 * fields and the OTP, so two submissions differ only in their OTP. tearDown stops the server and
 * Koin so the next test starts with neither.
 */
package com.games.dialogs;

// Password set: from the account screen the app asks the stand-in platform API for an OTP
// (LoginPresenterImpl over set_password), the password dialog opens, a wrong OTP is refused with
// the app's incorrect-OTP text, the right one sets the password (success dialog), and the player
// can then log in with it.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.app.games.communication.CommunicationHandler;
import com.example.games.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class OtpPasswordDialogTest {

    private static final String MOBILE = "9876500004";
    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
        PlatformTests.logIn(server, MOBILE);
        // The tests wait for getOtpPasswordDialog() to turn non-null, so a dialog kept in the
        // singleton from an earlier test would pass that wait at once.
        AppDataContainer.getInstance().setOtpPasswordDialog(null);
        // the lobby (back in front) loads the player's profile
        CommunicationHandler.getInstance().onLobbyResume();
        await(() -> AppDataContainer.getInstance().getUserProfile() != null);
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The same password goes into the new and confirm fields, so a mismatch between them can never
     * be the cause of an error; only the OTP decides the outcome.
     */
    private static void submit(OtpPasswordDialog dialog, String password, String otp) {
        dialog.newPasswordField.setText(password);
        dialog.confirmPasswordField.setText(password);
        dialog.otpInput.setText(otp);
        dialog.submitPassword();
    }

    @Test
    public void aPasswordIsSetWithTheRightOtpAndLogsIn() throws Exception {
        FragmentActivity account = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginPresenterImpl.getInstance().showMessage(account, "", "");
        await(() -> AppDataContainer.getInstance().getOtpPasswordDialog() != null);
        OtpPasswordDialog dialog = AppDataContainer.getInstance().getOtpPasswordDialog();
        // The OTP the server issued for MOBILE when the dialog was requested; assertNotNull shows
        // the request reached the server.
        String otp = server.lastOtp(MOBILE);
        assertNotNull(otp);

        // Picks an OTP that always differs from the issued one: if the server issued "000000",
        // "111111" is sent, otherwise "000000".
        submit(dialog, "Rummy2024x", otp.equals("000000") ? "111111" : "000000");
        String incorrect = account.getString(R.string.pf_incrt_otp);
        // The refusal is detected by the error text matching the app's own incorrect-OTP string.
        await(() -> incorrect.contentEquals(dialog.newPasswordError.getText()));

        submit(dialog, "Rummy2024x", otp);
        await(() -> ShadowDialog.getLatestDialog() instanceof SetPasswordDialog);

        // Clearing the session makes getUserModel() null again, so the wait below passes only once
        // the new password login has produced a model.
        AppDataContainer.getInstance().resetSession();
        LoginPresenterImpl.getInstance().storeCredentials(MOBILE, "Rummy2024x");
        await(() -> AppDataContainer.getInstance().getUserModel() != null);
        assertEquals(MOBILE, AppDataContainer.getInstance().getUserModel().getMobile());
    }

    @Test
    public void showingTheNewPasswordThenTheConfirmFieldShowsBoth() throws Exception {
        FragmentActivity account = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginPresenterImpl.getInstance().showMessage(account, "", "");
        await(() -> AppDataContainer.getInstance().getOtpPasswordDialog() != null);
        OtpPasswordDialog dialog = AppDataContainer.getInstance().getOtpPasswordDialog();

        // Advances the main looper two seconds so work posted while the dialog opened has run
        // before each toggle is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.newPasswordToggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.confirmPasswordToggle.performClick();

        // A field shows its text only with this exact flag combination, which both fields must
        // have after both toggles.
        int shown = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(shown, dialog.newPasswordField.getInputType());
        assertEquals(shown, dialog.confirmPasswordField.getInputType());
        assertTrue(dialog.confirmPasswordToggle.isSelected());
    }
}
