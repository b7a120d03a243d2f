/*
 * Callback that receives an event's name together with its JSON data.
 */
package so.plotline.insights.Listeners;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String eventName, JSONObject eventData);
}
