// Stand-in for Login with Amazon (not served): the app's sign-in client id (from assets/api_key.txt) and its redirect URI.
package com.amazon.identity.auth.device.authorization;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class InternalAuthManager {
    private static InternalAuthManager instance;

    private final String clientId;

    private InternalAuthManager(Context context) {
        this.clientId = readApiKey(context);
    }

    public static synchronized InternalAuthManager getInstance(Context context) {
        if (instance == null) instance = new InternalAuthManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectURI(Context context) {
        return "amzn://" + context.getPackageName();
    }

    private static String readApiKey(Context context) {
        try (InputStream in = context.getAssets().open("api_key.txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            // Here the trimmed text is the client id, unlike Login with Amazon, which verifies the
            // key and extracts the id.
            return out.toString("UTF-8").trim();
        } catch (Exception e) {
            return null;
        }
    }
}
