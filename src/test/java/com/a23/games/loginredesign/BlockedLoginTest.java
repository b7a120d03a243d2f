package com.a23.games.loginredesign;

// Login of a player blocked from rummy (a self-exclusion set on the web): the OTP login from the
// login screen signs in, and the login's location step (LoginInteractor.gotoLobby2, its answer in
// LoginPresenterImpl.handleGpsResult) checks the player's restrictions first: the block that the
// stand-in platform API lists in the profile stops the login at the account alert, which shows the
// block's message (LoginUtils.showSelfExclusionAlert reads it as the self-exclusion message).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.a23.games.PlatformTests;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;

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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockedLoginTest {

    private static final String BLOCKED = "You have excluded yourself from Rummy till 31 Dec. Write to support to play again.";

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
        server.block("9876543211", BLOCKED);
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aBlockedPlayerIsStoppedAtTheAccountAlertWithTheBlocksMessage() throws Exception {
        Robolectric.buildActivity(A23GamesLoginActivity.class).setup();
        LoginFragment login = AppDataContainer.getInstance().getLoginFragment();
        login.loginIdField.setText("9876543211");
        login.loginButton.performClick();

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog);
        OtpDialog dialog = (OtpDialog) AppDataContainer.getInstance().getOtpDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.otpInput.setText(server.lastOtp("9876543211"));
        dialog.verifyButton.performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof AccountAlertDialog);
        AccountAlertDialog alert = (AccountAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("selfExclusion", alert.dialogType);
        assertEquals(BLOCKED, alert.binding.messageTv.getText().toString());
    }
}
