// Stand-in for the payment-orchestration SDK's HyperServices (the SDK is not served): no payment page, no network; every process request is answered as not paid.
package in.dortarix.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HyperServices {
    private static final Map<String, JSONObject> PREFETCHED = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private final ViewGroup container;
    private HyperPaymentsCallbackAdapter callback;
    private JSONObject initiatePayload;

    public HyperServices(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /** Remembers the services the host asked to prefetch, keyed by service name. */
    public static void preFetch(Context context, JSONObject payload) {
        if (payload == null) return;
        PREFETCHED.put(payload.optString("service", payload.optString("services", "")), payload);
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.initiatePayload = payload;
        this.callback = callback;
        JSONObject inner = new JSONObject();
        put(inner, "action", "initiate");
        put(inner, "status", "success");
        deliver(result(payload, "initiate_result", false, null, null, inner));
    }

    public boolean isInitialised() {
        return initiatePayload != null && callback != null;
    }

    /** Answers every request as not paid: the loader is hidden and the result says the user left the payment. */
    public void process(JSONObject payload) {
        if (!isInitialised()) return;
        JSONObject request = payload == null ? new JSONObject() : payload;
        JSONObject requestPayload = request.optJSONObject("payload");
        deliver(event("hide_loader", request));
        JSONObject inner = new JSONObject();
        put(inner, "action", requestPayload == null ? "" : requestPayload.optString("action", ""));
        put(inner, "status", "user_aborted");
        deliver(result(request, "process_result", true, "JP_002", "User aborted", inner));
    }

    public boolean onBackPressed() {
        return false;
    }

    public void resetActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void terminate() {
        callback = null;
        initiatePayload = null;
        activity = null;
    }

    private void deliver(final JSONObject event) {
        final HyperPaymentsCallbackAdapter target = callback;
        if (target == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onEvent(event, null);
            }
        });
    }

    private static JSONObject event(String name, JSONObject request) {
        JSONObject event = new JSONObject();
        put(event, "event", name);
        put(event, "requestId", request.optString("requestId", ""));
        put(event, "service", request.optString("service", ""));
        return event;
    }

    private static JSONObject result(JSONObject request, String name, boolean error, String errorCode, String errorMessage, JSONObject inner) {
        JSONObject result = event(name, request == null ? new JSONObject() : request);
        put(result, "error", error);
        if (errorCode != null) put(result, "errorCode", errorCode);
        if (errorMessage != null) put(result, "errorMessage", errorMessage);
        put(result, "payload", inner);
        return result;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
