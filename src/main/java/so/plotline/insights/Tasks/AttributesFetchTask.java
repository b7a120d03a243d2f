/*
 * Loads stored user attributes by name and stored event attributes by event name on a background
 * thread, then hands both to a callback on the main thread. doInBackground fills the two result
 * fields and onPostExecute reads them, so those fields carry the data between threads in
 * AsyncTask's fixed order.
 */
package so.plotline.insights.Tasks;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.Attribute;
import so.plotline.insights.Database.EventAttributeEntity;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Plotline;

public class AttributesFetchTask extends AsyncTask<Void, Void, Void> {

    /**
     * A null or empty list skips the attribute query and leaves attributes as an empty list.
     */
    public List<String> attributeNames;
    /**
     * Only the keys, the event names, are used for the lookup; the sets are not read, and every
     * key stored for a matched event is copied.
     */
    public Map<String, Set<String>> eventAttributeKeys;
    public AttributesCallback callback;

    public List<Attribute> attributes = new ArrayList<>();
    public HashMap<String, HashMap<String, String>> eventAttributes = new HashMap<>();

    public AttributesFetchTask(List<String> attributeNames,
                               Map<String, Set<String>> eventAttributes,
                               AttributesCallback callback) {
        this.attributeNames = attributeNames;
        this.eventAttributeKeys = eventAttributes;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {

        UserDatabase userDatabase = Plotline.getInstance().getDatabase();

        if (attributeNames != null && attributeNames.size() > 0) {
            try {
                attributes = userDatabase.getAttributeDao().getAttributesByName(attributeNames);
            } catch (Exception ex) {
                // A failed query is only logged; attributes keeps its empty starting list.
                ex.printStackTrace();
            }
        }

        if (eventAttributeKeys != null) {
            try {
                List<EventAttributeEntity> eventAttrList =
                        userDatabase.getEventDao().findByEventNames(
                                new ArrayList<>(eventAttributeKeys.keySet()));
                for (EventAttributeEntity eventAttrEntity : eventAttrList) {

                    // A later entity with the same event name replaces the earlier map.
                    eventAttributes.put(eventAttrEntity.eventName, new HashMap<>());

                    JSONObject eventAttrPairs = new JSONObject(eventAttrEntity.attributesJson);
                    Iterator<String> keys = eventAttrPairs.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                        // JSONObject.getString coerces numbers and booleans to their text form, so
                        // every stored value becomes a String.
                        String value = eventAttrPairs.getString(key);
                        eventAttributes.get(eventAttrEntity.eventName).put(key, value);
                    }
                }
            } catch (Exception ex) {
                // An error stops the loop but keeps the events already copied, so the callback can
                // receive partial results.
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        DebugHelper.log("Attributes Data Fetched: " + attributes.size());
        DebugHelper.log("Event Attributes Data Fetched: " + eventAttributes.size());
        if (callback != null) {
            callback.onAttributesFetched(attributes, eventAttributes);
        }
    }

    public interface AttributesCallback {
        void onAttributesFetched(List<Attribute> attributes,
                                 HashMap<String, HashMap<String, String>> eventAttributes);
    }
}
