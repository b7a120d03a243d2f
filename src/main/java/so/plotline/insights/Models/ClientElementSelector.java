package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed from JSON at construction. Never mutates the source {@link JSONObject}.
 */
public class ClientElementSelector {

    /**
     * Number of ancestor levels to climb from the matched element; 0 means the element itself.
     */
    public int nthParent = 0;

    public String query;
    public String text;
    public String type;

    public ClientElementSelector() {
    }

    /**
     * ClientElementSelector is valid only if text and type are non-null and non-empty.
     * Null-safe.
     */
    public static boolean isValid(ClientElementSelector e) {
        if (e == null) return false;
        return e.text != null
                && e.type != null
                && !e.text.isEmpty()
                && !e.type.isEmpty();
    }

    /**
     * Build directly from a JSONObject. Unknown / missing keys are ignored.
     * nthParent defaults to 0 when absent.
     */
    public ClientElementSelector(JSONObject json) {
        // A key present with a non-string value throws, leaving later fields at their defaults.
        try {
            if (json.has("query"))
                query = json.getString("query");
            if (json.has("text"))
                text = json.getString("text");
            if (json.has("type"))
                type = json.getString("type");
            // optInt also falls back to 0 when the value is not numeric.
            nthParent = json.optInt("nthParent", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
