/*
 * Callback that receives a map of string property values keyed by name.
 */
package so.plotline.insights.Listeners;

import java.util.HashMap;

public interface PropertiesListener {
    void onProperties(HashMap<String, String> properties);
}
