package com.a23.games.loginredesign;

// The device OTP at login: a player logging in with his password on a device not yet verified (the stand-in's
// newDevice) gets the login answer verifyAccount; the login screen then asks for an OTP to his mobile
// (LoginFragment.startOtpLogin, mode VA) with verifyAccount (the login answer's flag), whose answer (1138, OTP sent)
// opens the device OTP dialog (OtpVerificationDialog2, with the login's mobile). A wrong code through its Verify is
// refused (1123) and the message shows in the dialog's error line; the right one signs in, verifies the device at the
// stand-in (its OTP request said verifyAccount) and the login hands on to the lobby. (Its own class: the app's
// singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceOtpLoginTest {

    private static final String MOBILE = "9812345671";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    @Test
    public void aPasswordLoginOnANewDeviceIsVerifiedWithTheDeviceOtpAndReachesTheLobby() throws Exception {
        session.startStandIns();
        session.api.newDevice(MOBILE, "secret123");
        session.password = "secret123";
        session.beforeDeviceOtp = dialog -> {
            assertTrue(dialog.isShowing());
            assertEquals(MOBILE, dialog.mobileNumber);
            // a wrong code through the dialog's Verify is refused there
            dialog.otpInput.setText(session.api.lastOtp(MOBILE).equals("000000") ? "111111" : "000000");
            dialog.verifyButton.performClick();
            await(() -> dialog.errorText.getVisibility() == android.view.View.VISIBLE);
            assertEquals("1123", AppDataContainer.getInstance().getLoginAck().getError().getStatusCode());
            assertEquals(AppDataContainer.getInstance().getLoginAck().getError().getMessage(), dialog.errorText.getText().toString());
        };

        assertTrue(session.open(MOBILE).getClass().getName().contains("Lobby"));
        assertEquals(MOBILE, AppDataContainer.getInstance().getLoginAck().getMobile());
        assertTrue(session.api.deviceVerified(MOBILE));
    }
}
