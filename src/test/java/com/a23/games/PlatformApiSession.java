package com.a23.games;

// Test support: starts the stand-in platform API on a loopback port, points the app's own settings
// (AppDataContainer's app config and environment config) at it, and signs a player in through the
// stand-in's OTP sign-in so that the app's PreferenceHelper holds a live token.

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.net.NetworkCapabilities;

import com.a23.games.common.AppDataContainer;
import com.a23.games.io.ServiceCall;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import platformapi.PlatformApiServer;
import retrofit2.Retrofit;
import sun.misc.Unsafe;

public final class PlatformApiSession {

    public final PlatformApiServer server = new PlatformApiServer();
    public final String mobile;
    public String token;
    private final Runnable restoreExecutor;

    public PlatformApiSession(String mobile) throws Exception {
        this.mobile = mobile;
        // On a device Retrofit hands its callbacks to the main thread; on this JVM it picks no
        // callback executor, so its platform's executor is set to the main looper here.
        Field f = Class.forName("retrofit2.Platform", true, Retrofit.class.getClassLoader()).getDeclaredField("callbackExecutor");
        Handler main = new Handler(Looper.getMainLooper());
        restoreExecutor = swap(f, (Executor) main::post);
        // the device is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        server.start(0);
        String base = server.baseUrl();
        AppDataContainer app = AppDataContainer.getInstance();
        app.getEnvironmentConfig().apiURL = base;
        app.getAppConfig().platformBaseUrl = base;
        app.getAppConfig().dynamoBaseUrl = base;
        app.getAppConfig().apiBaseUrl = base;
        app.getAppConfig().baseUrl = base;
        app.getConfig().apiBaseUrl = base;
        app.getConfig().platformBaseUrl = base;
        app.getConfig().kycBaseUrl = base;
        app.getConfig().baseUrl = base;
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

    /** Puts value in the static field f (final, so through Unsafe); returns a restore of the old value. */
    private static Runnable swap(Field f, Object value) throws Exception {
        Field uf = Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        Unsafe unsafe = (Unsafe) uf.get(null);
        Object base = unsafe.staticFieldBase(f);
        long offset = unsafe.staticFieldOffset(f);
        Object old = unsafe.getObjectVolatile(base, offset);
        unsafe.putObjectVolatile(base, offset, value);
        return () -> unsafe.putObjectVolatile(base, offset, old);
    }

    public void stop() {
        server.stop();
        restoreExecutor.run();
    }
}
