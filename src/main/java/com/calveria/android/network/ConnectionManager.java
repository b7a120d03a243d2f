/*
 * Queues each BaseRequest on one worker thread, builds an HttpURLConnection from the request's url
 * or host, path, headers, method and body, and tells the StateListener SUCCESS or FAILED once the
 * send has ended. urlOf, isPost and bodyOf all read the request's overridable getters. So
 * getMethod, getCategory, getBody and getParams together decide whether a request goes as a GET
 * with a query string or as a POST with a body. Any failure becomes a ShieldException that reaches
 * the request's handleError before the listener hears FAILED.
 */
package com.calveria.android.network;

import com.calveria.android.ShieldException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends BaseRequests over HTTP on its own thread and tells the listener how each one ended; the
 * answer or the error goes to the request itself.
 */
public final class ConnectionManager {

    public enum ConnectionState {
        SUCCESS,
        FAILED
    }

    /** Issuer of the server certificate seen by the last IssuerRequest. */
    static volatile String pinnedIssuer;

    private final String baseUrl;
    private final int timeoutMs;
    /**
     * A single thread runs the requests one at a time, in the order execute was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ConnectionManager(String baseUrl, int timeoutMs) {
        this.baseUrl = baseUrl;
        this.timeoutMs = timeoutMs;
    }

    /**
     * The listener may be null; when given, it is called on the worker thread after send has
     * returned, so the request's own error handling has already run.
     */
    public void execute(final BaseRequest request, final StateListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ConnectionState state = send(request);
                if (listener != null) listener.notifyState(state);
            }
        });
    }

    public void connect(BaseRequest request, StateListener listener) {
        execute(request, listener);
    }

    /**
     * The timeout is applied to both connecting and reading. Streams and connection are released
     * here only on the failure paths.
     */
    private ConnectionState send(BaseRequest request) {
        HttpURLConnection connection = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(urlOf(request)).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = bodyOf(request);
            // A String body forces POST even when isPost says GET, so a request cannot send a body
            // with GET.
            boolean post = isPost(request) || body != null;
            connection.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                connection.setDoOutput(true);
                output = connection.getOutputStream();
                if (body != null) output.write(body.getBytes(StandardCharsets.UTF_8));
                output.flush();
            } else {
                output = new ByteArrayOutputStream();
            }
            // SUCCESS is returned only if this call returns without throwing; anything it throws
            // lands in the matching catch below.
            new ConnectionManager$1(this, connection, null, output, request).close();
            return ConnectionState.SUCCESS;
        } catch (ShieldException e) {
            release(connection, output);
            request.handleError(e);
            return ConnectionState.FAILED;
        } catch (IOException e) {
            release(connection, output);
            request.handleError(ShieldException.networkError(e));
            return ConnectionState.FAILED;
        } catch (Exception e) {
            release(connection, output);
            request.handleError(ShieldException.unexpectedError(e));
            return ConnectionState.FAILED;
        }
    }

    /**
     * A failing close is ignored so that disconnect still runs.
     */
    private static void release(HttpURLConnection connection, OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
        }
        if (connection != null) connection.disconnect();
    }

    private String urlOf(BaseRequest request) {
        String url = request.getUrl();
        if (url == null || url.isEmpty()) {
            String host = request.getHost();
            url = host != null && !host.isEmpty() ? (host.startsWith("http") ? host : "https://" + host) : baseUrl;
        }
        String path = request.getPath();
        if (path != null && !path.isEmpty()) {
            // A slash is added only when the url does not end with one and the path does not start
            // with one.
            url = url.endsWith("/") || path.startsWith("/") ? url + path : url + "/" + path;
        }
        if (!isPost(request)) {
            Map<String, ?> params = request.getParams();
            if (params != null && !params.isEmpty()) {
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    // The first parameter opens with "?", or with "&" if the url already has a
                    // query. A null value is written as the text "null".
                    query.append(query.length() == 0 ? (url.contains("?") ? "&" : "?") : "&");
                    query.append(encode(param.getKey())).append('=').append(encode(String.valueOf(param.getValue())));
                }
                url += query;
            }
        }
        return url;
    }

    /**
     * Method2.POST, RequestType.CONFIG and RequestType.HEARTBEAT count as POST. Method2.GET and
     * RequestType.SESSION count as GET. Only a null getMethod falls back to getCategory.
     */
    private static boolean isPost(BaseRequest request) {
        Object method = request.getMethod();
        if (method == BaseRequest.Method2.POST || method == BaseRequest.RequestType.CONFIG
                || method == BaseRequest.RequestType.HEARTBEAT) return true;
        if (method == null) return request.getCategory() == BaseRequest.RequestMethod.POST;
        return false;
    }

    /**
     * A String from getBody is used as it is. Otherwise the params become a JSON object, but only
     * for POST; for GET they go into the query string instead.
     */
    private static String bodyOf(BaseRequest request) {
        Object body = request.getBody();
        if (body instanceof String) return (String) body;
        Map<String, ?> params = request.getParams();
        if (!isPost(request) || params == null) return null;
        return new JSONObject(params).toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Returns "" for a null stream, decodes the bytes as UTF-8 and closes the stream even when
     * reading fails.
     */
    static String readStream(ConnectionManager manager, InputStream input) throws IOException {
        if (input == null) return "";
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = input.read(chunk)) != -1) buffer.write(chunk, 0, read);
            return buffer.toString("UTF-8");
        } finally {
            input.close();
        }
    }

    static String describeRequest(ConnectionManager manager, BaseRequest request) {
        Object method = request.getMethod();
        return (method == null ? request.getCategory() : method) + " " + manager.urlOf(request);
    }
}
