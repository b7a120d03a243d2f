/*
 * Parses a feature-flag campaign from JSON on top of the shared Campaign fields, and serialises
 * the flag's own values back to JSON; toString returns that same JSON text.
 */
package so.plotline.insights.Models;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlag extends Campaign {
    public Boolean inTargetGroup = false;
    // Optional fields
    public String key = "";
    public String experimentType = "";
    public String variantId = "";
    public String payload = "";
    public Boolean isTestUser = false;

    public FeatureFlag(JSONObject data) {
        super(data);

        try {
            type = "FEATURE_FLAG";
            // featureFlagId and userFilters are required: if either is missing, the JSONException
            // is only printed, and every field assigned after the failing line keeps its default,
            // so a missing userFilters also leaves isTestUser false.
            campaignId = data.getString("featureFlagId");
            experimentType = data.optString("experimentType", "");
            inTargetGroup = data.optBoolean("inTargetGroup", false);
            payload = data.optString("payload", "");
            variantId = data.optString("variantId", "");
            key = data.optString("key", "");
            userFilters = UserFilter.parseList(data.getJSONArray("userFilters"));
            isTestUser = data.optBoolean("isTestUser", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public String toString() {
        return toJsonObject().toString();
    }

    /**
     * Writes the id under featureFlagId again, so the keys match the input; type, userFilters and
     * isTestUser are not included.
     */
    public JSONObject toJsonObject() {
        JSONObject flagInfo = new JSONObject();

        try {
            flagInfo.put("key", key);
            flagInfo.put("inTargetGroup", inTargetGroup);
            flagInfo.put("featureFlagId", campaignId);
            flagInfo.put("experimentType", experimentType);
            flagInfo.put("variantId", variantId);
            flagInfo.put("payload", payload);
        } catch (JSONException ignored) {}

        return flagInfo;
    }
}
