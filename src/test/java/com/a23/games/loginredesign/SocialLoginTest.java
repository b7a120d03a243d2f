package com.a23.games.loginredesign;

// Social sign-in from the login screen: its Google button opens the Google sign-in screen (started
// for a result by GoogleHelper, with the client the login screen set up); the screen's answer comes
// back as Android hands it (the activity result with the signed-in account) through
// A23GamesLoginActivity.onActivityResult to GoogleHelper, which sends the account's token to the
// stand-in platform API. A token linked to a player signs that player in; a new one is asked for
// the OTP it was sent (1136, the social OTP dialog) and with it becomes a new player, signed in.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.games.dialogs.OtpVerificationDialog;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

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

    /** Taps the login screen's Google button and answers the Google sign-in screen with an account holding idToken. */
    private static void signInWithGoogle(A23GamesLoginActivity activity, String idToken) throws Exception {
        LoginFragment login = AppDataContainer.getInstance().getLoginFragment();
        login.googleLoginIcon.performClick();
        ShadowActivity host = shadowOf(activity);
        // the Google sign-in screen (GoogleHelper's request code 100); the screen's phone-number hint (1003) opened first
        await(() -> {
            while (host.peekNextStartedActivityForResult() != null && host.peekNextStartedActivityForResult().requestCode != 100) {
                host.getNextStartedActivityForResult();
            }
            return host.peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + idToken, idToken, "player@example.com", "Player", "Player", "",
                null, System.currentTimeMillis() / 1000 + 3600, "obfuscated-" + idToken, new HashSet<>());
        host.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void googleSignsInTheLinkedPlayer() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        server.linkSocial("9811122244", "Google", "google-token-known");

        signInWithGoogle(activity, "google-token-known");
        await(() -> AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertEquals("9811122244", AppDataContainer.getInstance().getLoginAck().getMobile());
    }

    @Test
    public void facebookStartsTheFacebookLoginScreen() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        // the login screen started the Facebook SDK with the manifest's app id
        assertTrue(FacebookSdk.isInitialized());

        AppDataContainer.getInstance().getLoginFragment().fbLoginIcon.performClick();
        ShadowActivity host = shadowOf(activity);
        await(() -> {
            Intent next = host.peekNextStartedActivity();
            while (next != null && (next.getComponent() == null || !FacebookActivity.class.getName().equals(next.getComponent().getClassName()))) {
                host.getNextStartedActivity();
                next = host.peekNextStartedActivity();
            }
            return next != null;
        });
        assertNotNull(activity.facebookLoginCallback);
    }

    @Test
    public void aNewGoogleAccountSignsUpWithTheSocialOtp() throws Exception {
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();

        signInWithGoogle(activity, "google-token-new");
        await(() -> AppDataContainer.getInstance().getVisibleDialog() instanceof OtpVerificationDialog);
        OtpVerificationDialog dialog = (OtpVerificationDialog) AppDataContainer.getInstance().getVisibleDialog();
        assertTrue(dialog.isShowing());
        String otp = server.lastOtp(PlatformApiServer.socialKey("Google", "google-token-new"));
        assertNotNull(otp);
        dialog.binding.signupOptTv.setText(otp);
        dialog.binding.otpMessageButton.performClick();
        await(() -> AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertTrue(AppDataContainer.getInstance().getLoginAck().getScreenName().startsWith("google"));
    }
}
