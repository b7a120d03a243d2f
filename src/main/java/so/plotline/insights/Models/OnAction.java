/*
 * Parses an action's action, effect, target and platform strings; each is required, so on the
 * first missing key earlier fields keep their values and later ones stay empty.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OnAction {
    public String action = "";
    public String effect = "";
    public String target = "";
    public String platform = "";

    public OnAction(JSONObject data) {
        try {
            action = data.getString("action");
            effect = data.getString("effect");
            target = data.getString("target");
            platform = data.getString("platform");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public OnAction() {
        // Empty onAction
    }
}
