package so.plotline.insights.FlowViews;

import org.json.JSONArray;

/**
 * Receives a JSON array result (such as the views collected on a screen).
 */
public interface JsonArrayCallback {
    void onResult(JSONArray result);
}
