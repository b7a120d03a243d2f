/*
 * Parses a journey campaign from JSON, setting its type, trigger events, journeyId as campaign id,
 * and user filters; a missing key only prints the error and leaves later fields unset.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.PlotlineHelpers;

public class Journey extends Campaign {
    public Journey(JSONObject data) {
        super(data);

        try {
            type = "JOURNEY";
            triggerEvents = PlotlineHelpers.jsonArrayToStrings(data.getJSONArray("triggerEvents"));
            campaignId = data.getString("journeyId");
            userFilters = UserFilter.parseList(data.getJSONArray("userFilters"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
