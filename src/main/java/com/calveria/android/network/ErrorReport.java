/*
 * Describes a GET request to the error-reporting endpoint. It supplies the host, a message built
 * from the path, fixed query parameters and headers built from host and token. The response body
 * is discarded, so callers read the public error field, filled by handleError, to learn whether
 * the call failed. Body and version are only stored and returned through their setters and
 * getters.
 */
package com.calveria.android.network;

import com.calveria.android.ShieldException;
import com.calveria.android.logging.Logger;

import java.util.HashMap;
import java.util.Map;

public final class ErrorReport extends BaseRequest {
    private final String host;
    private final String path;
    private final String token;
    public boolean success;
    public ShieldException error;
    private String body;
    private String version;

    public ErrorReport(String host, String token, String path) {
        this.success = false;
        this.host = host;
        this.path = path;
        this.token = token;
    }

    @Override
    public final String getHost() {
        return host;
    }

    @Override
    public final void handleError(ShieldException error) {
        try {
            // HTTP errors pass the message and server body as format arguments; other kinds log
            // the message alone.
            if (error.kind == ShieldException.Kind.HTTP) {
                Logger.getInstance().logError(error, decodeString(""), new Object[]{error.message, error.body});
            } else {
                Logger.getInstance().logError(error, error.message, new Object[0]);
            }
            // If logging throws, the catch skips this assignment and error keeps its earlier
            // value.
            this.error = error;
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final String getBody() {
        return body;
    }

    @Override
    public final void onResponse(String response) {
        // ignored
    }

    @Override
    public final String getMessage() {
        // The path is inserted into a format template.
        return String.format(decodeString(""), path);
    }

    @Override
    public final Method2 getMethod() {
        return Method2.GET;
    }

    @Override
    public final ReportFormat getPayload() {
        // A GET carries no body, so no payload format is given.
        return null;
    }

    @Override
    public final Map<String, Object> getParams() {
        // A new map is built on each call, so changes made by a caller are not kept.
        HashMap<String, Object> param = new HashMap<>();
        param.put(decodeString(""), decodeString(""));
        param.put(decodeString(""), true);
        return param;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        // Headers are rebuilt from host and token on each call.
        return createHeaders(host, token);
    }

    @Override
    public final String getVersion() {
        return version;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    // Decodes an obfuscated string by XOR-ing each character with a fixed key
    public static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        // The output has the same length as the input, and XOR-ing twice restores it.
        for (int i =0; i<s.length(); i++){
            char c = s.charAt(i);
            sb.append((char) (c ^ 16003));
        }
        return sb.toString();
    }

}
