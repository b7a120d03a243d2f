/*
 * Callback for a successful call, given its result as parsed JSON.
 */
package so.plotline.insights.Network;

import org.json.JSONObject;

public interface SuccessCallback {
    void onSuccess(JSONObject result);
}
