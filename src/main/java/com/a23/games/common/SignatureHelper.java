package com.a23.games.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request bodies for the x-signature header: HMAC-SHA256 of the body, Base64 without line
 * breaks. The key is the application id of the build (from the build model), so the server side
 * checks with the same value.
 */
public class SignatureHelper {
    private static SignatureHelper instance;

    public static synchronized SignatureHelper getInstance() {
        if (instance == null) {
            instance = new SignatureHelper();
        }
        return instance;
    }

    private String key() {
        com.app.games.communication.BuildModel model = AppDataContainer.getInstance().getBuildModel();
        return model == null || model.applicationId == null ? "" : model.applicationId;
    }

    public String generateSignature(String body) {
        try {
            byte[] key = key().getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            byte[] digest = mac.doFinal((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return "";
        }
    }
}
