/*
 * Builds the configuration request that a BaseRequest caller sends, then applies the server's
 * answer to a ConfigState. The path, URL, version and params are filled in by setters before
 * sending. getParams turns the params map into one JSON string inside a reused single-entry map,
 * and getHeaders merges the base headers into a header map that lasts for the life of the object.
 * parseResponse keeps a ConfigState across calls. It takes each setting from the response and
 * falls back to the value already held. Failures are sent to the ErrorReporter passed into the
 * constructor.
 */
package com.calveria.android.network;

import com.calveria.android.ShieldException;
import com.calveria.android.crypto.Digester;
import com.calveria.android.internal.ConfigState;

import com.calveria.android.internal.NativeUtils;
import com.calveria.android.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config Request
 * --------------------------------------------------------------------------------------------------------------------------------
 */

public final class ConfigRequest extends BaseRequest {

    /**
     * Key values read only by decodeString; the static block fills them once when the class loads.
     */
    private static long[] keys = new long[6];

    static {
        keys[0] = 1396540725L;
        keys[1] = 599250566L;
        keys[2] = 1455389015L;
        keys[3] = 1614767117L;
        keys[4] = 850692890L;
        keys[5] = 1110875972L;
    }

    @Override
    public final String getAppId() {
        return appId;
    }


    @Override
    public final void handleError(ShieldException error) {
        // HTTP failures pass the message and response body as report arguments; every other kind
        // reports its message alone.
        if (error.kind == ShieldException.Kind.HTTP) {
            reporter.report(error, decodeString(""), new Object[]{error.message, error.body});
            return;
        }
        reporter.report(error, error.message, new Object[0]);
    }

    private final String appId;
    private final String secret;
    private final ErrorReporter reporter;

    public ConfigRequest(String apiKey, String appKey, String packageName, ErrorReporter reporter, Digester hashes, NativeUtils nativeUtils, String hash) {
        new JSONObject();
        this.packageName = packageName;
        this.appId = apiKey;
        this.secret = appKey;
        this.reporter = reporter;

        // Seeds the long-lived header map; a later addHeaders or getHeaders entry with the same
        // key replaces this one.
        headers.put(decodeString(""), decodeString(""));

    }


    private final String packageName;

    public final void setPath(String path) {
        this.path = path;
    }

    @Override
    public final String getPath() {
        return path;
    }

    private String path;

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    private String url;

    public final void setVersion(String ver) {
        this.version = ver;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }


    private String version;

    @Override
    public final RequestType getMethod() {
        return RequestType.CONFIG;
    }

    @Override
    public final ReportFormat getBody() {
        return ReportFormat.DEFAULT;
    }

    @Override
    public final Map<String, Object> getParams() {
        // Fallback value that stays in place if building the JSON throws.
        String encoded = decodeString("");
        try {
            JSONObject jsonObject = new JSONObject();
            // If setParams was never called, params is null and the NullPointerException is caught
            // below, so the fallback value is still returned.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } else {
                    // org.json drops a key whose value is put as Java null; JSONObject.NULL keeps
                    // the key, so {"a": null} survives as "a":null.
                    jsonObject.put(entry.getKey(), JSONObject.NULL);
                }
            }
            encoded = jsonObject.toString();
        } catch (Exception e) {
            reporter.report(e, decodeString(""), new Object[0]);
        }
        // The same map instance is returned on every call, so a caller's earlier reference now
        // shows only the new single entry.
        this.resultMap.clear();
        this.resultMap.put(decodeString(""), encoded);
        return resultMap;
    }


    @Override
    public final HashMap<String, String> getHeaders() {
        // Runs on every call, so base header values overwrite any same-key entries added through
        // addHeaders.
        this.headers.putAll(BaseRequest.buildHeaders(appId, packageName));
        return headers;
    }


    public final void setParams(Map<String, Object> params) {
        this.params = params;
    }

    private final HashMap<String, Object> resultMap = new HashMap<>();

    private Map<String, Object> params;

    private final HashMap<String, String> headers = new HashMap<>();

    private ConfigState config;


    @Override
    public final void parseResponse(String json) {

        try {
            JSONObject jSONObject = new JSONObject(json);
            String status = jSONObject.optString(decodeString(""), decodeString(""));

            // Created on the first response only; later responses update the same instance.
            if (config == null) {
                config = new ConfigState();
            }
            // Each default is the current setting, so a field missing from the response keeps its
            // previous value, which is the ConfigState initial value on the first call.
            boolean  audit = jSONObject.optBoolean(decodeString(""), config.audit);
            boolean  telem = jSONObject.optBoolean(decodeString(""), config.telemetry);
            boolean  screen = jSONObject.optBoolean(decodeString(""), config.screen);
            long     hb_freq = jSONObject.optLong(decodeString(""), config.heartbeatFrequency);
            boolean  brand = jSONObject.optBoolean(decodeString(""), config.brand);

            // Stored before the status check, so a response whose status does not match still
            // changes the settings.
            config.audit = audit;
            config.telemetry = telem;
            config.screen = screen;
            config.heartbeatFrequency = hb_freq;
            config.brand = brand;

            if (!status.equals(decodeString(""))) {
                // The exception carries the response's message field as its cause text.
                throw ShieldException.unexpectedError(new Throwable(jSONObject.optString(decodeString(""))));
            }
            jSONObject.optJSONObject(decodeString(""));
        } catch (JSONException e) {
            ShieldException.unexpectedError(e);
            Logger.getInstance().error(e);
        }
    }

    public final void addHeaders(HashMap<String, String> headers) {
        this.headers.putAll(headers);
    }

    // Decodes an obfuscated string literal.
    public static String decodeString(String strJava) {

        // A 16-bit register, kept in range by the char cast below, is seeded from keys[3] and
        // changes once per character.
        int register = (int) keys[3] ^ 0x603f16e3;
        StringBuilder builder = new StringBuilder();
        long stepKey;
        int inverted;
        // The update expression simplifies algebraically to index plus a step derived from
        // keys[2].
        for (int index = (int) keys[0] ^ 0x533d8535; index < strJava.length(); index = index + ((int) stepKey ^ 0x56bf7956)
                + ((int) stepKey ^ 0x56bf7956) + (~((int) stepKey ^ 0x56bf7956) | inverted) + (((int) stepKey ^ 0x56bf7956) + index
                - (((int) stepKey ^ 0x56bf7956) + index + ((int) stepKey ^ 0x56bf7956) + (~((int) stepKey ^ 0x56bf7956) | inverted)))) {
            // Feedback XORs several right shifts of the register; its masked bits are shifted back
            // in at the top, as in a shift register.
            int feedback = register >> ((int) keys[0] ^ 0x533d8535) ^ register >> (0x23b7d684 ^ (int) keys[1])
                    ^ register >> (0x32b48b19 ^ (int) keys[4]) ^ register >> 5;
            long key2 = keys[2];
            register = (char) (register >> ((int) key2 ^ 0x56bf7956)
                    | (char) (feedback & ((int) key2 ^ 0x56bf7956)) << ((int) keys[5] ^ 0x42369f4b));
            char charAt = strJava.charAt(index);
            int sum = charAt + register;
            long mixKey = keys[2];
            int notBoth = ~charAt | ~register;
            // The expression reduces to the input character XOR the register, plus a fixed offset
            // derived from keys[2].
            builder.append((char) (((int) mixKey ^ 0x56bf7956) + sum + notBoth - (sum - (((int) mixKey ^ 0x56bf7956) + sum + notBoth))));
            stepKey = keys[2];
            inverted = ~index;
        }
        return builder.toString();
    }
}
