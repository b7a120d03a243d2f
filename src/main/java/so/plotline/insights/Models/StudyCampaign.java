/*
 * A Campaign with type STUDY whose id is taken from studyId. It re-reads triggerEvents and
 * userFilters as required keys, so a missing one throws before campaignId is set, and the id stays
 * empty.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.PlotlineHelpers;

public class StudyCampaign extends Campaign {
    public StudyCampaign(JSONObject campaignObj) {
        super(campaignObj);
        try {
            this.type = "STUDY";
            this.triggerEvents = PlotlineHelpers.jsonArrayToStrings(campaignObj.getJSONArray("triggerEvents"));
            this.userFilters = UserFilter.parseList(campaignObj.getJSONArray("userFilters"));
            this.campaignId = campaignObj.getString("studyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
