/*
 * Builds a campaign from a JSON object by copying each recognised key over a field default;
 * campaignId and type stay empty, and StudyCampaign fills them. Keys are read in order inside one
 * try block, so the first JSONException stops parsing and leaves every later field at its default.
 * saveCampaigns wraps a list of campaigns and a FlagDiffListener in a CampaignSaveTask and passes
 * that task to TaskExecutor.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.CampaignSaveTask;
import so.plotline.insights.Database.FlagDiffListener;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Tasks.TaskExecutor;

public class Campaign {
    public String campaignId = "";
    public List<String> triggerEvents = new ArrayList<>();      // List of event names
    public List<String> userAttributes = new ArrayList<>();
    public JSONObject eventAttributes = new JSONObject();
    public String type = "";
    /**
     * No default, so it stays null when "userFilters" is absent or parsing stops before it is
     * reached.
     */
    public List<UserFilter> userFilters;
    public JSONObject labels = null;
    public Boolean shouldIgnoreFreqCap = false;
    public LoaderConfig loaderSettings = new LoaderConfig();

    public Campaign(JSONObject campaignObj) {
        try {
            if (campaignObj.has("triggerEvents")) triggerEvents = PlotlineHelpers.jsonArrayToStrings(campaignObj.getJSONArray("triggerEvents"));
            if (campaignObj.has("userFilters")) userFilters = UserFilter.parseList(campaignObj.getJSONArray("userFilters"));
            if (campaignObj.has("userAttributes")) userAttributes = PlotlineHelpers.jsonArrayToStrings(campaignObj.getJSONArray("userAttributes"));
            if (campaignObj.has("eventAttributes")) eventAttributes = campaignObj.getJSONObject("eventAttributes");
            shouldIgnoreFreqCap = campaignObj.optBoolean("shouldIgnoreFreqCap", false);
            if (campaignObj.has("loaderSettings")) loaderSettings = new LoaderConfig(campaignObj.getJSONObject("loaderSettings"));
            // optJSONObject is used, so labels is null when the key is absent or is not an object.
            labels = campaignObj.optJSONObject("labels");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void saveCampaigns(List<? extends Campaign> campaigns, FlagDiffListener taskListener) {
        CampaignSaveTask campaignSaveTask = new CampaignSaveTask(
                campaigns,
                taskListener
        );

        TaskExecutor.execute(campaignSaveTask);
    }
}
