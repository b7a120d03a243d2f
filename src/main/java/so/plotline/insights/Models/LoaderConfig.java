/*
 * Reads loader display options from JSON with optional getters, each falling back to its field
 * default when the key is absent.
 */
package so.plotline.insights.Models;

import org.json.JSONObject;

public class LoaderConfig {
    public String loaderBackgroundColor = "";
    public int loaderMaxDuration = 5000;
    public boolean shouldShowLoader = false;
    public float loaderWidth = 150.0f;
    public String loaderUrl = "";

    public LoaderConfig() {
        super();
    }

    public LoaderConfig(JSONObject configObject) {
        super();
        // The opt getters do not throw on missing keys, so the catch mainly covers a null
        // configObject, which keeps every default.
        try {
            this.loaderBackgroundColor = configObject.optString("loaderBackgroundColor", "");
            this.loaderUrl = configObject.optString("loaderUrl", "");
            this.loaderMaxDuration = configObject.optInt("loaderMaxDuration", 5000);
            this.shouldShowLoader = configObject.optBoolean("shouldShowLoader", false);
            this.loaderWidth = (float) configObject.optDouble("loaderWidth", 150.0);
        } catch (Exception e) { //Also catches NPE
            e.printStackTrace();
        }
    }
}
