/*
 * Turns a JSON haptic description into arrays of long timings and int amplitudes plus a repeat
 * flag, and marks the settings enabled when a pattern or an amplitude list is present.
 */
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HapticSettings {
    /**
     * Three-element zero arrays are the defaults; a given key replaces an array entirely with one
     * of the JSON array's length.
     */
    public long[] pattern = {0, 0, 0};
    public int[] amplitude = {0, 0, 0};

    public boolean repeat = false;
    public boolean enabled = false; //true when a pattern or amplitude is given

    public HapticSettings(JSONObject hapticObject) {
        super();
        try {
            if (hapticObject.has("pattern")) {
                JSONArray hapticPattern = hapticObject.getJSONArray("pattern");
                // An empty JSON array gives an empty pattern, yet enabled still becomes true below
                // because the key is present.
                pattern = new long[hapticPattern.length()];
                for(int index = 0; index < hapticPattern.length(); index++) {
                    pattern[index] = hapticPattern.getLong(index);
                }
            }

            if (hapticObject.has("amplitude")) {
                JSONArray amplitudePattern = hapticObject.getJSONArray("amplitude");
                amplitude = new int[amplitudePattern.length()];
                for(int index = 0; index < amplitudePattern.length(); index++) {
                    double amp = amplitudePattern.getDouble(index);
                    // Fractions are scaled by 255 and truncated: 0.5 becomes 127, and 1.0 becomes
                    // 255.
                    amplitude[index] = (int)((amp) * 255);
                }
            }

            if(hapticObject.has("repeat")) {
                repeat = hapticObject.getBoolean("repeat");
            }

            // enabled is set only after both arrays parse, so a JSON error above leaves it false
            // even if the pattern was already filled.
            if(hapticObject.has("pattern") || hapticObject.has("amplitude")) {
                enabled = true;
            } else {
                enabled = false;
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public HapticSettings() {
        super();
    }
}
