/*
 * Reports an API call's outcome: failure, or success with parsed JSON.
 */
package so.plotline.insights.Network;

import org.json.JSONObject;

public interface ApiCallback {
    void onFailure();
    void onSuccess(JSONObject result);
}
