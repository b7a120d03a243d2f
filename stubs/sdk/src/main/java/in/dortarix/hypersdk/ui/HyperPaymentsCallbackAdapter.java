// Stand-in for the payment-orchestration SDK's callback adapter (see in.dortarix.services.HyperServices).
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, DortarixResponseHandler responseHandler);
}
