/*
 * Parses a widget campaign on top of the Campaign fields read by the superclass, marking its type
 * as WIDGET and reading display, refresh and targeting options. The widgetType value chooses the
 * content: DEFAULT builds a single FlowStep and STORIES builds a StoryBundle.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class Widget extends Campaign {
    public String clientElementId;
    public String widgetType = "DEFAULT";  // STORIES, DEFAULT
    public Long ttl = 86400000L;
    public StoryBundle storyBundle = new StoryBundle();
    public Boolean inTargetGroup = true;
    public Double preloadHeight = 0.0;
    public String widgetLoaderUrl = "";
    public boolean shouldRefreshWidget;
    public int refreshInterval;
    public FlowStep widgetStep;
    public JSONObject customData;

    public Widget(JSONObject widgetObj) {
        // The superclass constructor runs first, so the assignments below override whatever it set
        // for type, campaignId and userFilters.
        super(widgetObj);

        try {
            this.type = "WIDGET";

            // When present, widgetId replaces the campaign id taken from the superclass.
            if (widgetObj.has("widgetId")) {
                this.campaignId = widgetObj.getString("widgetId");
            }
            // A missing clientElementId throws here and skips all later parsing, leaving
            // userFilters and the other options as they were before.
            this.clientElementId = widgetObj.getString("clientElementId");

            if (widgetObj.has("userFilters")) {
                this.userFilters = UserFilter.parseList(widgetObj.getJSONArray("userFilters"));
            } else {
                this.userFilters = new ArrayList<>();
            }

            if(widgetObj.has("widgetType")) {
                this.widgetType = widgetObj.getString("widgetType");
            }

            if(widgetObj.has("ttl")) {
                this.ttl = widgetObj.getLong("ttl");
            }

            this.preloadHeight = widgetObj.optDouble("preloadHeight", 0.0);
            // optString without a fallback returns an empty string when the key is absent.
            this.widgetLoaderUrl = widgetObj.optString("widgetLoaderUrl");
            this.shouldRefreshWidget = widgetObj.optBoolean("shouldRefreshWidget", false);
            // Defaults to 1000 when absent, and shouldRefreshWidget defaults to false.
            this.refreshInterval = widgetObj.optInt("refreshInterval", 1000);
            this.inTargetGroup = widgetObj.optBoolean("inTargetGroup", true);
            this.customData = widgetObj.optJSONObject("customData");

            // Any other widgetType leaves widgetStep null and keeps the empty default storyBundle.
            switch (widgetType) {
                case "DEFAULT":
                    widgetStep = new FlowStep(widgetObj.getJSONObject("widgetStep"));
                    break;
                case "STORIES":
                    this.storyBundle = new StoryBundle(widgetObj.getJSONObject("content"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
