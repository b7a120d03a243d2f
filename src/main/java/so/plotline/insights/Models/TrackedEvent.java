/*
 * Holds an event name with a JSON object of properties, built either from values or from a JSON
 * description.
 */
package so.plotline.insights.Models;

import org.json.JSONObject;

public class TrackedEvent {
    public String eventName;
    public JSONObject properties = new JSONObject();

    /**
     * Stores properties exactly as given, so a null argument replaces the empty default object.
     */
    public TrackedEvent(String eventName, JSONObject properties) {
        super();
        this.eventName = eventName;
        this.properties = properties;
    }

    public TrackedEvent(JSONObject eventObj) {
        super();
        // A missing eventName leaves the name null and skips properties; catching Exception also
        // covers a null eventObj.
        try {
            eventName = eventObj.getString("eventName");

            if(eventObj.has("properties")) {
                properties = eventObj.getJSONObject("properties");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
