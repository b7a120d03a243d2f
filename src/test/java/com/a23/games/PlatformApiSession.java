package com.a23.games;

// Test support: starts the stand-in platform API on a loopback port, points the app's own settings
// (AppDataContainer's app config and environment config) at it, and signs a player in through the
// stand-in's OTP sign-in so that the app's PreferenceHelper holds a live token.

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.a23.games.common.AppDataContainer;
import com.a23.games.io.ServiceCall;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import platformapi.PlatformApiServer;

public final class PlatformApiSession {

    public final PlatformApiServer server = new PlatformApiServer();
    public final String mobile;
    public String token;

    public PlatformApiSession(String mobile) throws Exception {
        this.mobile = mobile;
        // as a new app process: Retrofit answers on the main thread, no click taken yet
        PlatformTests.newProcess();
        // the device is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        server.start(0);
        String base = server.baseUrl();
        AppDataContainer app = AppDataContainer.getInstance();
        PlatformTests.pointAt(base);
        call("POST", "a23user/unified_login_register/v2/", "{\"mobile\":\"" + mobile + "\"}");
        String otp = server.lastOtp(mobile);
        token = call("POST", "a23user/unified_login_register/v2/",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + otp + "\"}").get("token").getAsString();
        PreferenceHelper.getInstance().setToken(token);
        // the profile that the login stores once signed in
        app.setUserProfile(ServiceCall.getApiService().getUserProfile(base + "a23user/get_profilev2/", token).execute().body());
    }

    /** One call to the stand-in as the signed-in player (test set-up and checks only). */
    public JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return JsonParser.parseString(bo.toString("UTF-8")).getAsJsonObject();
    }

    public void stop() {
        server.stop();
    }
}
