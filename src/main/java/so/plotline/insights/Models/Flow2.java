/*
 * Parses a flow campaign from JSON: required trigger events, ids, flow type and user filters, plus
 * an optional journey, fragment, margin filter and element selector. Fields are read in order
 * inside one try block, so the first missing required key or wrongly typed value stops parsing and
 * leaves the remaining fields at their defaults.
 */
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.PlotlineHelpers;

public class Flow2 extends Campaign {

    // Required fields
    public String flowType;
    public String clientElementId;
    // Optional fields
    public String clientFragmentId = "";
    public String journeyId;
    public Boolean shouldSendOnlyTrue = false;
    public Boolean repeatTrigger = false;
    public JSONArray marginFilter;
    public ClientElementSelector clientElementSelector;

    public Flow2(JSONObject data) {
        super(data);

        try {
            type = "FLOW";
            triggerEvents = PlotlineHelpers.jsonArrayToStrings(data.getJSONArray("triggerEvents"));
            campaignId = data.getString("flowId");
            flowType = data.getString("flowType");
            clientElementId = data.getString("clientElementId");
            // The text "null", which is how a JSON null can arrive through getString, is stored as
            // an empty element id instead.
            if (clientElementId.equals("null")) {
                clientElementId = "";
            }
            if (data.has("clientFragmentId")) {
                clientFragmentId = data.getString("clientFragmentId");
            }
            if (data.has("journeyId")) {
                journeyId = data.getString("journeyId");
            }
            // Unlike repeatTrigger below, a non-boolean value here throws and skips userFilters,
            // marginFilter and the selector.
            if (data.has("shouldSendOnlyTrue")) {
                shouldSendOnlyTrue = data.getBoolean("shouldSendOnlyTrue");
            }
            repeatTrigger = data.optBoolean("repeatTrigger", false);
            userFilters = UserFilter.parseList(data.getJSONArray("userFilters"));

            if (data.has("marginFilter")) {
                marginFilter = data.getJSONArray("marginFilter");
            }

            if (data.has("clientElementSelector")) {
                clientElementSelector = new ClientElementSelector(data.getJSONObject("clientElementSelector"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
