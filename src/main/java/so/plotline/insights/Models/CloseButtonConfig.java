/*
 * Reads a close button's display settings from a JSON object into public fields, which keep their
 * defaults when the no-argument constructor is used.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseButtonConfig {
    public boolean isFixed = false, showCloseButton = false;
    public String closeButtonUrl = "";
    public int closeButtonHeight = 0, closeButtonWidth = 0;

    public CloseButtonConfig(JSONObject closeButtonObject) {
        super();
        // Keys are read in order with throwing getters, so the first missing or mistyped key ends
        // parsing. Fields read before it keep their new values and the rest keep their defaults;
        // for example, a missing closeButtonUrl leaves both height and width at 0.
        try {
            this.isFixed = closeButtonObject.getBoolean("isFixed");
            this.showCloseButton = closeButtonObject.getBoolean("showCloseButton");
            this.closeButtonUrl = closeButtonObject.getString("closeButtonUrl");
            this.closeButtonHeight = closeButtonObject.getInt("closeButtonHeight");
            this.closeButtonWidth = closeButtonObject.getInt("closeButtonWidth");
        } catch (JSONException ignored) {
        }
    }

    public CloseButtonConfig() {
        super();
    }
}
