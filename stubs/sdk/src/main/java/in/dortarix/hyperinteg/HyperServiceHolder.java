// Stand-in for the payment-orchestration SDK's HyperServiceHolder: wraps one HyperServices and holds back its events until a callback is set.
package in.dortarix.hyperinteg;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HyperServiceHolder {
    private final FragmentActivity activity;
    private final HyperServices hyperServices;
    private final List<JSONObject> pendingEvents = new ArrayList<>();
    private HyperPaymentsCallbackAdapter callback;

    public HyperServiceHolder(FragmentActivity activity) {
        this.activity = activity;
        this.hyperServices = new HyperServices(activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public boolean isInitialised() {
        return hyperServices.isInitialised();
    }

    public void initiate(JSONObject payload) {
        hyperServices.initiate(payload, new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject event, DortarixResponseHandler responseHandler) {
                dispatch(event, responseHandler);
            }
        });
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        List<JSONObject> queued;
        synchronized (pendingEvents) {
            this.callback = callback;
            queued = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        if (callback != null) {
            for (JSONObject event : queued) callback.onEvent(event, null);
        }
    }

    public void process(JSONObject payload) {
        hyperServices.process(payload);
    }

    public boolean onBackPressed() {
        return hyperServices.onBackPressed();
    }

    public void resetActivity() {
        hyperServices.resetActivity(activity);
    }

    public void terminate() {
        hyperServices.terminate();
        synchronized (pendingEvents) {
            pendingEvents.clear();
            callback = null;
        }
    }

    private void dispatch(JSONObject event, DortarixResponseHandler responseHandler) {
        HyperPaymentsCallbackAdapter target;
        synchronized (pendingEvents) {
            target = callback;
            if (target == null) {
                pendingEvents.add(event);
                return;
            }
        }
        target.onEvent(event, responseHandler);
    }
}
