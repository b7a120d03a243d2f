/*
 * Builds the session request and keeps its outcome in public fields that callers read afterward.
 * The path is chosen by comparing the existing id with a fixed string, ignoring case. The URL is
 * formatted with the app id and may end with the current time. Body and params are null.
 * parseResponse stores the parsed JSON in response and clears error. A parse failure, like
 * handleError, stores the exception in error instead.
 */
package com.calveria.android.network;

import com.calveria.android.Shield;
import com.calveria.android.ShieldException;

import com.calveria.android.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Session Request
 * --------------------------------------------------------------------------------------------------------------------------------
 */

public final class SessionRequest extends BaseRequest {

    /**
     * Key values for decodeString, set once by the static block.
     */
    private static long[] keys = new long[5];

    static {
        keys[0] = 1141931439L;
        keys[1] = 1671276694L;
        keys[2] = 1842374972L;
        keys[3] = 1295744567L;
        keys[4] = 1066938785L;
    }

    @Override
    public final String getAppId() {
        return appId;
    }


    @Override
    public final void handleError(ShieldException error) {
        if (error.kind == ShieldException.Kind.HTTP) {
            reporter.report(error, decodeString(""), new Object[]{error.message, error.body});
        } else {
            reporter.report(error, error.message, new Object[0]);
        }
        // Kept so callers can check error after the call; parseResponse resets it.
        this.error = error;
    }


    private final String appId;
    private final String secret;
    private final String expectedHash;
    private boolean appendTimestamp;
    private final String packageName;
    private final ErrorReporter reporter;

    public SessionRequest(String apiKey, String appKey, String existing_id, boolean append_timestamp, ErrorReporter reporter, String packageName) {
        new HashMap<>();
        this.appId = apiKey;
        this.secret = appKey;
        this.expectedHash = existing_id;
        this.reporter = reporter;
        this.appendTimestamp = append_timestamp;
        this.packageName = packageName;
    }


    @Override
    public final String getPath() {
        // equalsIgnoreCase returns false for a null expectedHash, so a null id takes the else
        // branch.
        if (decodeString("").equalsIgnoreCase(expectedHash)) {
            return decodeString("");
        } else {
            return decodeString("");
        }
    }


    @Override
    public final String getUrl() {
        if (appendTimestamp) {
            // Milliseconds are appended to the pattern before formatting; digits hold no % signs,
            // so a value like 12345 just ends the URL and each call yields a different string.
            return String.format(decodeString("") + System.currentTimeMillis(), appId);
        } else {
            return String.format(decodeString(""), appId);
        }
    }


    @Override
    public final RequestType getMethod() {
        return RequestType.SESSION;
    }


    @Override
    public final ReportFormat getBody() {
        return null;
    }


    @Override
    public final Map<String, Object> getParams() {
        return null;
    }


    @Override
    public final HashMap<String, String> getHeaders() {
        return new HashMap<>(BaseRequest.buildHeaders(appId, packageName));
    }


    @Override
    public final String getVersion() {
        return version;
    }


    private String version;
    public JSONObject response;
    public ShieldException error;


    @Override
    public final void parseResponse(String json) {
        try {

            ErrorReporter.forLevel(Shield.LOG_LEVEL).debug(json, new Object[0]);

            // Cleared first so a successful parse leaves no earlier error behind; on failure,
            // response keeps its previous value.
            this.error = null;
            Logger.getInstance().log(json, new Object[0]);
            response = new JSONObject(json);

        } catch (Exception e) {
            error = ShieldException.unexpectedError(e);
        }
    }

    // Decodes an obfuscated string literal.
    public static String decodeString(String strJava) {

        StringBuilder builder = new StringBuilder();
        long stepKey;
        int inverted;
        // The update simplifies algebraically to index plus a step derived from keys[1].
        for (int index = (int) keys[0] ^ 0x44107daf; index < strJava.length(); index = index + ((int) stepKey ^ 0x639da897)
                + ((int) stepKey ^ 0x639da897) + (~((int) stepKey ^ 0x639da897) | inverted) + (((int) stepKey ^ 0x639da897) + index
                - (((int) stepKey ^ 0x639da897) + index + ((int) stepKey ^ 0x639da897) + (~((int) stepKey ^ 0x639da897) | inverted)))) {
            char charAt = strJava.charAt(index);
            long key3 = keys[3];
            long key1 = keys[1];
            int notChar = ~charAt;
            // Reduces to (character XOR a keys[3] value) plus an offset from keys[1], XORed with
            // the index modulo a keys[4] value, so the result depends on position.
            builder.append((char) (index % (0x3f98ce5e ^ (int) keys[4]) ^ ((int) key3 ^ 0x4d3b1428) + charAt
                    + ((int) key1 ^ 0x639da897) + (~((int) key3 ^ 0x4d3b1428) | notChar) - (((int) key3 ^ 0x4d3b1428) + charAt
                    - (charAt + ((int) key3 ^ 0x4d3b1428) + ((int) key1 ^ 0x639da897) + (~((int) key3 ^ 0x4d3b1428) | notChar)))));
            stepKey = keys[1];
            inverted = ~index;
        }
        return builder.toString();
    }
}
