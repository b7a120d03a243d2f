package com.a23.games.loginredesign;

// Login with mobile and OTP: the login screen (A23GamesLoginActivity with its LoginFragment) asks
// the stand-in platform API for an OTP; the answer (1138, OTP sent) goes through LoginPresenterImpl
// and LoginInteractor to the screen, which opens the OTP dialog. A wrong OTP typed there is refused
// (1123, its message in the dialog) and no session is kept; the right one signs in and the login answer with its token is stored; the
// rummy school answer that login asks for (3110) reaches the school (ConfigRummy) through the data store.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

import static com.a23.games.PlatformTests.await;

import com.a23.games.PlatformTests;

@RunWith(RobolectricTestRunner.class)
public class LoginOtpTest {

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
    public void otpLoginRefusesAWrongOtpAndSignsInWithTheRightOne() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        LoginFragment login = AppDataContainer.getInstance().getLoginFragment();
        assertNotNull(login);
        login.loginIdField.setText("9876543210");
        login.loginButton.performClick();

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog);
        OtpDialog dialog = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        assertEquals("9876543210", AppDataContainer.getInstance().getMobileNumber());
        String otp = server.lastOtp("9876543210");
        assertNotNull(otp);

        assertTrue(dialog.isShowing());

        // a wrong OTP typed into the dialog and sent with its own button (a moment after the login button:
        // one tap a second goes through) is refused there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.otpInput.setText(otp.equals("000000") ? "111111" : "000000");
        dialog.verifyButton.performClick();
        await(() -> AppDataContainer.getInstance().getLoginAck() != null
                && AppDataContainer.getInstance().getLoginAck().getError() != null);
        assertEquals("1123", AppDataContainer.getInstance().getLoginAck().getError().getStatusCode());
        await(() -> dialog.errorText.getVisibility() == android.view.View.VISIBLE);
        assertEquals(AppDataContainer.getInstance().getLoginAck().getError().getMessage(), dialog.errorText.getText().toString());
        assertTrue(dialog.isShowing());

        // the right one signs in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.otpInput.setText(otp);
        dialog.verifyButton.performClick();
        await(() -> AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertEquals("9876543210", AppDataContainer.getInstance().getLoginAck().getMobile());
        await(() -> ConfigRummy.getInstance().getRummySchoolConfig().isLearnRummyEnabled());
    }
}
