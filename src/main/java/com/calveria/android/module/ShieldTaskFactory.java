/*
 * Gathers session data and sends reports and events for a module. Collector keeps the session
 * values behind synchronized methods; Reporter builds a JsonRequest from the owner's host, token,
 * error reporter and digester and runs it on the ConnectionManager. The static accessors hand each
 * part of an instance to other module code, and dispatchEvent turns one event into a send through
 * the same Reporter. The single-thread executor is owned here and handed out through getExecutor.
 */
package com.calveria.android.module;

import com.calveria.android.ShieldCallback;
import com.calveria.android.crypto.Digester;
import com.calveria.android.network.ConnectionManager;
import com.calveria.android.network.ErrorReporter;
import com.calveria.android.network.JsonRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the module tasks: keeps the collected session data, sends reports and events to the
 * module's host and owns the background executor they run on.
 */
final class ShieldTaskFactory {

    /** Session data gathered for the next report. */
    static final class Collector {
        /**
         * One flat map: a key set twice keeps the last value, and addParameters and addContextData
         * overwrite the same keys.
         */
        private final HashMap<String, Object> params = new HashMap<>();

        synchronized void setSessionId(String sessionId) {
            params.put("session_id", sessionId);
        }

        synchronized void setUrl(String url) {
            params.put("url", url);
        }

        synchronized void setDeviceId(String deviceId) {
            params.put("device_id", deviceId);
        }

        synchronized void addParameters(HashMap<String, String> values) {
            params.putAll(values);
        }

        synchronized void addContextData(HashMap<String, String> values) {
            params.putAll(values);
        }

        /**
         * Returns a copy, so later changes do not alter a report already being built.
         */
        synchronized Map<String, Object> snapshot() {
            return new HashMap<>(params);
        }
    }

    /** Sends collected data and events to the module's host. */
    static final class Reporter {
        private final ShieldTaskFactory owner;

        Reporter(ShieldTaskFactory owner) {
            this.owner = owner;
        }

        void report(Collector collector) {
            // Sent without a callback, so the outcome is not reported back.
            send("report", collector.snapshot(), null);
        }

        void send(String path, Map<String, Object> params, final ShieldCallback<Object> callback) {
            final JsonRequest request = new JsonRequest(owner.host, path, owner.reporter, owner.digester, null, owner.token);
            request.encodeParams(params);
            owner.connection.execute(request, state -> {
                if (callback == null) return;
                // Success needs both a SUCCESS state and no request error; anything else reaches
                // onFailure with request.error. A null callback ignores the outcome.
                if (state == ConnectionManager.ConnectionState.SUCCESS && request.error == null) {
                    callback.onSuccess(request.success);
                } else {
                    callback.onFailure(request.error);
                }
            });
        }
    }

    private final ConnectionManager connection;
    private final String host;
    private final String token;
    private final ErrorReporter reporter;
    private final Digester digester;
    private final Collector collector = new Collector();
    private final Reporter eventReporter = new Reporter(this);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    ShieldTaskFactory(ConnectionManager connection, String host, String token, ErrorReporter reporter, Digester digester) {
        this.connection = connection;
        this.host = host;
        this.token = token;
        this.reporter = reporter;
        this.digester = digester;
    }

    static Collector getCollector(ShieldTaskFactory owner) {
        return owner.collector;
    }

    static Reporter getReporter(ShieldTaskFactory owner) {
        return owner.eventReporter;
    }

    static ExecutorService getExecutor(ShieldTaskFactory owner) {
        return owner.executor;
    }

    /** Sends one event with its parameters under the session; the stored click id goes along unless told not to. */
    @SuppressWarnings("unchecked")
    static Object dispatchEvent(ShieldTaskFactory owner, String sessionId, String deviceId, boolean dontSendClickId,
                                String storedClickId, String key, HashMap params, ShieldCallback callback) {
        HashMap<String, Object> event = new HashMap<>();
        // The caller's params are copied first, so the event, session_id, device_id and click_id
        // entries below replace same-named params.
        if (params != null) event.putAll(params);
        event.put("event", key);
        event.put("session_id", sessionId);
        event.put("device_id", deviceId);
        // click_id is added only when dontSendClickId is false and a stored id exists.
        if (!dontSendClickId && storedClickId != null) event.put("click_id", storedClickId);
        owner.eventReporter.send("event", event, callback);
        // Always returns null; the send's outcome reaches only the callback.
        return null;
    }
}
