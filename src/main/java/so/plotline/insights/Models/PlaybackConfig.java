/*
 * Holds playback options read from JSON, defaulting to repeating at normal speed; only keys that
 * are present overwrite the defaults.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackConfig {
    public Boolean repeat = true;
    public float speed = 1.f;

    public PlaybackConfig() {
        super();
    }

    /**
     * If repeat has the wrong type, the exception stops parsing before speed is read, so speed
     * keeps 1.
     */
    public PlaybackConfig(JSONObject configObj) {
        try {
            if (configObj.has("repeat")) {
                this.repeat = configObj.getBoolean("repeat");
            }

            if (configObj.has("speed")) {
                this.speed = (float) configObj.getDouble("speed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
