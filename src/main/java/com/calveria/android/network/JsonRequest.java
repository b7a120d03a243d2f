/*
 * Builds a JSON POST request. encodeParams serializes the caller's arguments into a JSON object,
 * optionally encrypts it with the Digester, and stores the result as the single entry of params.
 * onResponse parses the reply, clears error and sets success from one boolean field. handleError
 * logs through the ErrorReporter and stores the error. Call setEncrypted before encodeParams,
 * because the flag is read only while encoding.
 */
package com.calveria.android.network;

import com.calveria.android.Shield;
import com.calveria.android.ShieldException;
import com.calveria.android.crypto.Digester;

import com.calveria.android.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends BaseRequest {
    private final String host;
    private final String path;
    private final String token;
    public boolean success;
    private final ErrorReporter logger;
    private final Digester encryptor;
    private boolean encrypted;
    private final HashMap<String, Object> params;
    private final HashMap<String, String> headers;
    public String body;
    public ShieldException error;
    private String version;

    public JsonRequest(String host, String path, ErrorReporter logger, Digester encryptor, String banner, String token) {
        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        this.success = false;
        this.encrypted = false;
        this.host = host;
        this.logger = logger;
        this.encryptor = encryptor;
        this.path = path;
        this.token = token;
        // Every instance starts with one fixed header; addHeaders and getHeaders add to this same
        // map.
        this.headers.put(decodeString(""), decodeString(""));
    }

    public final void addHeaders(HashMap<String, String> headers) {
        // putAll replaces existing keys with the caller's values.
        this.headers.putAll(headers);
    }

    @Override
    public final String getHost() {
        return this.host;
    }

    @Override
    public final String getMessage() {
        return decodeString("");
    }

    @Override
    public final Method2 getMethod() {
        return Method2.POST;
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final ReportFormat getPayload() {
        return ReportFormat.JSON;
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        // Each call merges the host and token headers into the stored map, overriding same-named
        // entries from addHeaders, and returns that map itself rather than a copy.
        headers.putAll(createHeaders(host, token));
        return this.headers;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public final void onResponse(String response) {
        try {
            ErrorReporter.forLevel(Shield.LOG_LEVEL).logFormat(response, new Object[0]);
            // Cleared before parsing so a successful reply leaves no stale error; a parse failure
            // sets it again below.
            this.error = null;
            Logger.getInstance().logFormat(decodeString("") + response, new Object[0]);
            JSONObject responseJson = new JSONObject(response);
            // getBoolean throws JSONException when the key is missing or its value cannot be read
            // as a boolean, which leaves success unchanged and records an unexpectedError.
            this.success = responseJson.getBoolean(decodeString(""));
        } catch (JSONException e) {
            this.error = ShieldException.unexpectedError(e);
            Logger.getInstance().logException(e);
        }
    }

    @Override
    public final void handleError(ShieldException error) {
        try {
            if (error.kind == ShieldException.Kind.HTTP) {
                logger.logError(error, decodeString(""), new Object[]{error.message, error.body});
            } else {
                logger.logError(error, error.message, new Object[0]);
            }
            this.error = error;
        } catch (Exception e) {
            // ignored
        }
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void encodeParams(Map<String, Object> args) {
        String params;
        try {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                if (entry.getValue() != null) {
                    // Non-null values are stringified, so the number 5 becomes the JSON string
                    // "5"; null values become JSON null rather than being dropped.
                    object.put(entry.getKey(), entry.getValue().toString());
                } else {
                    object.put(entry.getKey(), JSONObject.NULL);
                }
            }
            String params2 = object.toString();
            if (this.encrypted) {
                // Encryption happens only if setEncrypted(true) was called before this method.
                params = encryptor.encrypt(params2);
            } else {
                params = params2;
            }
        } catch (Exception e) {
            // On any failure, encryption included, a fixed fallback value is stored and the
            // exception is logged.
            params = decodeString("");
            this.logger.logError(e, decodeString(""), new Object[0]);
        }
        // Clearing first leaves exactly one entry, replacing any earlier encoding.
        this.params.clear();
        this.params.put(decodeString(""), params);
    }

    // Decodes an obfuscated string by XOR-ing each character with a fixed key
    public static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        // The output has the same length as the input, and XOR-ing twice restores it.
        for (int i =0; i<s.length(); i++){
            char c = s.charAt(i);
            sb.append((char) (c ^ 33555));
        }
        return sb.toString();
    }
}
