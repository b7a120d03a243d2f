/*
 * Holds indicator sizes, colors, spacing, margins, starting index and auto-scroll options, each
 * with a field default that a matching JSON key overrides when present.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorConfig {
    public int activeSize = 16;
    public int inactiveSize = 8;

    public String activeColor = "#000000";
    public String inactiveColor = "#E2E2E2";
    public int indicatorSpacing = 12;
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    /**
     * Boxed, but never null here: the default is false and getBoolean returns a primitive.
     */
    public Boolean autoScroll = false;
    public int autoScrollDelay = 2000;
    public Boolean showIndicators = true;

    /**
     * Leaves every field at its default.
     */
    public IndicatorConfig() {}

    public IndicatorConfig(JSONObject config) {
        // Keys are read in the order below and the catch is empty, so a value of the wrong type
        // silently stops parsing. With "autoScroll": 5, getBoolean throws, leaving autoScroll,
        // autoScrollDelay and showIndicators at their defaults while the earlier keys keep their
        // parsed values.
        try {
            if (config.has("activeSize")) activeSize = config.getInt("activeSize");
            if (config.has("inactiveSize")) inactiveSize = config.getInt("inactiveSize");
            if (config.has("indicatorSpacing")) indicatorSpacing = config.getInt("indicatorSpacing");
            if (config.has("activeColor")) activeColor = config.getString("activeColor");
            if (config.has("inactiveColor")) inactiveColor = config.getString("inactiveColor");
            if (config.has("selectedIndex")) selectedIndex = config.getInt("selectedIndex");
            if (config.has("indicatorTopMargin")) indicatorTopMargin = config.getInt("indicatorTopMargin");
            if (config.has("indicatorBottomMargin")) indicatorBottomMargin = config.getInt("indicatorBottomMargin");
            if (config.has("autoScroll")) autoScroll = config.getBoolean("autoScroll");
            if (config.has("autoScrollDelay")) autoScrollDelay = config.getInt("autoScrollDelay");
            if (config.has("showIndicators")) showIndicators = config.getBoolean("showIndicators");
        } catch (JSONException e) {
        }
    }
}
