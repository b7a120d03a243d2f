/*
 * Holds story widget styling: border images and colors for seen and unseen states, thumbnail shape
 * and sizes, padding, title text styles, and loader and favourite icon settings. Each JSON key is
 * optional and overrides its field default when present. isUsableString is a standalone test for
 * string values.
 */
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

public class WidgetConfig {
    public String unseenBorderUrl = "";
    public String unseenBorderColor = "";
    public Boolean unseenBorderThroughImageUrl = true;
    public String seenBorderUrl = "";
    public String seenBorderColor = "";
    public String thumbnailType = "THUMBNAIL_TYPE_CIRCLE";
    public String loadingLottie = "https://cdn.insights.example/media/default-loader.lottie";
    public String closeButtonUrl = "";
    /**
     * Four zero entries unless a padding array overwrites the leading ones.
     */
    public float padding[] = new float[4];
    /**
     * Unparsed defaults, with isParsed false, until the JSON carries a matching style object.
     */
    public TextStyle2 storyTitleStyle = new TextStyle2();
    public TextStyle2 slideTitleStyle = new TextStyle2();

    public float thumbnailSize = 54;                        // Size of the thumbnail
    public float borderSize = 61;
    public float borderThickness = 4;
    public float interStorySpacing = 16;                    // Spacing between stories
    public float backgroundImageHeight = 240;
    public float backgroundImageWidth = 135;
    public float backgroundImageBorderRadius = 15;

    // Favourite icon defaults
    public String favouriteIconUrl = "";
    public int favouriteIconSize = 22;

    public int loaderSize = 120;

    public WidgetConfig(JSONObject config) {
        try {
            if (config.has("unseenBorderUrl")) unseenBorderUrl = config.getString("unseenBorderUrl");
            if (config.has("unseenBorderColor")) unseenBorderColor = config.getString("unseenBorderColor");
            if (config.has("unseenBorderThroughImageUrl")) unseenBorderThroughImageUrl = config.getBoolean("unseenBorderThroughImageUrl");
            if (config.has("seenBorderUrl")) seenBorderUrl = config.getString("seenBorderUrl");
            if (config.has("seenBorderColor")) seenBorderColor = config.getString("seenBorderColor");
            if (config.has("thumbnailType")) thumbnailType = config.getString("thumbnailType");
            if (config.has("closeButtonUrl")) closeButtonUrl = config.getString("closeButtonUrl");

            if (config.has("loadingLottie")) loadingLottie = config.getString("loadingLottie");
            // Read as a double and truncated toward zero, so 120.9 becomes 120.
            if (config.has("loaderSize")) loaderSize = (int)config.getDouble("loaderSize");

            // Parsing the padding array
            if (config.has("padding")) {
                JSONArray paddingArray = config.getJSONArray("padding");
                // A fresh zeroed array is filled from the front, so [8, 4] gives {8, 4, 0, 0}.
                padding = new float[4];
                for (int i = 0; i < paddingArray.length(); i++) {
                    padding[i] = (float) paddingArray.getDouble(i);
                }
            }

            // Parsing the storyTitleStyle
            if (config.has("storyTitleStyle")) {
                JSONObject storyTitleStyleObj = config.getJSONObject("storyTitleStyle");
                // TextStyle2 catches its own JSONException, so a malformed style object does not
                // stop this constructor; check isParsed on the result instead.
                storyTitleStyle = new TextStyle2(storyTitleStyleObj);
            }
            // Parsing the slideTitleStyle
            if (config.has("slideTitleStyle")) {
                JSONObject slideTitleStyleObj = config.getJSONObject("slideTitleStyle");
                slideTitleStyle = new TextStyle2(slideTitleStyleObj);
            }
            // Sizes are read as doubles and narrowed to float.
            if (config.has("thumbnailSize")) thumbnailSize = (float) config.getDouble("thumbnailSize");
            if (config.has("borderSize")) borderSize = (float) config.getDouble("borderSize");
            if (config.has("borderThickness")) borderThickness = (float) config.getDouble("borderThickness");
            if (config.has("interStorySpacing")) interStorySpacing = (float) config.getDouble("interStorySpacing");
            if (config.has("backgroundImageHeight")) backgroundImageHeight = (float) config.getDouble("backgroundImageHeight");
            if (config.has("backgroundImageWidth")) backgroundImageWidth = (float) config.getDouble("backgroundImageWidth");
            if (config.has("backgroundImageBorderRadius")) backgroundImageBorderRadius = (float) config.getDouble("backgroundImageBorderRadius");

            // The opt getters fall back to an empty URL and the default size when these keys are
            // absent.
            favouriteIconUrl = config.optString("favouriteIconUrl", "");
            favouriteIconSize = config.optInt("favouriteIconSize", 22);

        } catch (Exception e) {
            // Catches any Exception, so any failure ends parsing and leaves every field not yet
            // read at its default.
            e.printStackTrace();
        }
    }

    /**
     * Rejects null, blank values and any value containing null in any letter case: "  " and "Null"
     * fail, while "icon.png" passes.
     */
    public static boolean isUsableString(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        return !value.toLowerCase().contains("null");
    }

    /**
     * Leaves every field at its initializer.
     */
    public WidgetConfig() {}

}
