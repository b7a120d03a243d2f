/*
 * Wraps a widget's stories and their shared settings parsed from one JSON object, with a
 * hasStories flag that callers can check before loading.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryBundle {
    public List<Story> stories = new ArrayList<>();
    public WidgetConfig settings = new WidgetConfig();
    public boolean hasStories = false;

    public StoryBundle(JSONObject storyObject) {
        super();
        try {
            // Both keys must be present; otherwise the bundle keeps an empty list, default
            // settings and hasStories false.
            if (storyObject.has("storiesData") && storyObject.has("storySettings")) {
                this.stories = Story.parseList(storyObject.getJSONArray("storiesData"));
                this.settings = new WidgetConfig(storyObject.getJSONObject("storySettings"));

                // An empty storiesData array still replaces the settings but leaves hasStories
                // false.
                if (stories.size() > 0) { //If no data, don't load
                    hasStories = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public StoryBundle() {
        super();
    }
}
