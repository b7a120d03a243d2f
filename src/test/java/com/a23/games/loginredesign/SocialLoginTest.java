package com.a23.games.loginredesign;

// Social sign-in from the login screen: its Google button opens the Google sign-in screen (started
// for a result by GoogleHelper, with the client the login screen set up); the screen's answer comes
// back as Android hands it (the activity result with the signed-in account) through
// A23GamesLoginActivity.onActivityResult to GoogleHelper, which sends the account's token to the
// stand-in platform API. A token linked to a player signs that player in; a new one is asked for
// the OTP it was sent (1136, the social OTP dialog), a wrong OTP showing the server's message in
// the dialog, and with the right one becomes a new player, signed in.
// The Facebook button goes the same way through the Facebook SDK: its login screen's token result
// comes back through the screen's CallbackManager, the SDK fetches the profile from the Graph host
// (the stand-in FacebookGraphServer, where FacebookSdk's domain setting points it) and the login
// screen sends the token to the platform.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.games.dialogs.OtpVerificationDialog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import platformapi.PlatformApiServer;
import stubs.features.FacebookGraphServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private PlatformApiServer server;
    private FacebookGraphServer graph;
    private final SSLSocketFactory defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
    }

    @After
    public void tearDown() {
        server.stop();
        if (graph != null) {
            graph.close();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
            // the SDK keeps its current token in a static manager, which outlives the test
            AccessToken.setCurrentAccessToken(null);
        }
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

    /**
     * Taps the login screen's Facebook button and answers the Facebook login screen (FacebookActivity, started
     * by LoginManager) as it answers: a token result for the request it was given. The SDK then fetches the
     * profile from the Graph host, here the stand-in.
     */
    private void signInWithFacebook(A23GamesLoginActivity activity, String accessToken, String userId) throws Exception {
        // the login screen started the Facebook SDK with the manifest's app id
        assertTrue(FacebookSdk.isInitialized());
        FacebookSdk.setFacebookDomain(graph.getDomain());
        HttpsURLConnection.setDefaultSSLSocketFactory(graph.clientSocketFactory());
        httpsAsOnAndroid();

        AppDataContainer.getInstance().getLoginFragment().fbLoginIcon.performClick();
        ShadowActivity host = shadowOf(activity);
        await(() -> {
            ShadowActivity.IntentForResult next = host.peekNextStartedActivityForResult();
            while (next != null && (next.intent.getComponent() == null
                    || !FacebookActivity.class.getName().equals(next.intent.getComponent().getClassName()))) {
                host.getNextStartedActivityForResult();
                next = host.peekNextStartedActivityForResult();
            }
            return next != null;
        });
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY)
                .getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
        long now = System.currentTimeMillis();
        AccessToken token = new AccessToken(accessToken, FacebookSdk.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, new Date(now + 3600_000L), new Date(now), new Date(now + 90L * 86400_000L), "facebook");
        host.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(com.facebook.login.LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
    }

    /**
     * The Facebook SDK sets chunked streaming on every connection it opens (GraphRequest.createConnection).
     * Android's HttpURLConnection streams chunks only when a body is written; the JDK's, in that mode, wants to
     * write a body even for a GET and refuses ("cannot write to a URLConnection if doOutput=false"). Here https
     * connections take the chunked mode as Android does: when a body is written. (Once per JVM.)
     */
    private static void httpsAsOnAndroid() throws Exception {
        URL jdk = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new ChunkedOnlyWithBody((HttpURLConnection) new URL(jdk, u.toString()).openConnection());
                }
            });
        } catch (Error alreadySet) {
            // an earlier test of this JVM set it
        }
    }

    /** A JDK connection that takes the chunked streaming mode only when a body is written. */
    private static final class ChunkedOnlyWithBody extends HttpURLConnection {
        private final HttpURLConnection d;
        private int chunk = -1;

        ChunkedOnlyWithBody(HttpURLConnection d) {
            super(d.getURL());
            this.d = d;
        }

        @Override public void setChunkedStreamingMode(int chunkLength) { chunk = chunkLength; }
        @Override public OutputStream getOutputStream() throws IOException {
            if (chunk != -1) d.setChunkedStreamingMode(chunk);
            return d.getOutputStream();
        }
        @Override public void setFixedLengthStreamingMode(int contentLength) { d.setFixedLengthStreamingMode(contentLength); }
        @Override public void setFixedLengthStreamingMode(long contentLength) { d.setFixedLengthStreamingMode(contentLength); }
        @Override public void setRequestMethod(String method) throws ProtocolException { d.setRequestMethod(method); }
        @Override public String getRequestMethod() { return d.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { d.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { d.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return d.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return d.getRequestProperties(); }
        @Override public void setDoOutput(boolean doOutput) { d.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return d.getDoOutput(); }
        @Override public void setDoInput(boolean doInput) { d.setDoInput(doInput); }
        @Override public void setUseCaches(boolean useCaches) { d.setUseCaches(useCaches); }
        @Override public void setConnectTimeout(int timeout) { d.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return d.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { d.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return d.getReadTimeout(); }
        @Override public void connect() throws IOException { d.connect(); }
        @Override public void disconnect() { d.disconnect(); }
        @Override public boolean usingProxy() { return d.usingProxy(); }
        @Override public int getResponseCode() throws IOException { return d.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return d.getResponseMessage(); }
        @Override public InputStream getInputStream() throws IOException { return d.getInputStream(); }
        @Override public InputStream getErrorStream() { return d.getErrorStream(); }
        @Override public String getHeaderField(String name) { return d.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return d.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return d.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return d.getHeaderFields(); }
    }

    @Test
    public void facebookSignsInTheLinkedPlayer() throws Exception {
        graph = new FacebookGraphServer(0).start();
        graph.addAccount("fb-token-known", "1045", "Known Player", "known@example.com");
        server.linkSocial("9811122255", "Facebook", "fb-token-known");
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();

        signInWithFacebook(activity, "fb-token-known", "1045");
        await(() -> AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertEquals("9811122255", AppDataContainer.getInstance().getLoginAck().getMobile());
        assertEquals("known@example.com", AppDataContainer.getInstance().getFbData().getEmail());
    }

    @Test
    public void aNewFacebookAccountIsAskedForTheSocialOtp() throws Exception {
        graph = new FacebookGraphServer(0).start();
        graph.addAccount("fb-token-new", "2077", "New Player", "new@example.com");
        A23GamesLoginActivity activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        Dialog before = AppDataContainer.getInstance().getVisibleDialog();

        signInWithFacebook(activity, "fb-token-new", "2077");
        await(() -> server.lastOtp(PlatformApiServer.socialKey("Facebook", "fb-token-new")) != null);
        await(() -> AppDataContainer.getInstance().getVisibleDialog() != before
                && AppDataContainer.getInstance().getVisibleDialog() instanceof OtpVerificationDialog);
        assertTrue(AppDataContainer.getInstance().getVisibleDialog().isShowing());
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
        dialog.binding.signupOptTv.setText(otp.equals("000000") ? "111111" : "000000");
        dialog.binding.otpMessageButton.performClick();
        await(() -> dialog.binding.errorTv.getText().toString().startsWith("Invalid OTP"));
        dialog.binding.signupOptTv.setText(otp);
        dialog.binding.otpMessageButton.performClick();
        await(() -> AppDataContainer.getInstance().getLoginAck().getToken() != null);
        assertTrue(AppDataContainer.getInstance().getLoginAck().getScreenName().startsWith("google"));
    }
}
