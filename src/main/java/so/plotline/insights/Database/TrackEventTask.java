/*
 * Runs on an AsyncTask background thread and writes through the app database's EventDao.
 * doInBackground chooses which names to record, takes one timestamp, and serializes the properties
 * once. It then calls record for each name with those shared values. record inserts a first row
 * for an unseen name or updates the row that already exists.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Set;

import so.plotline.insights.Plotline;

/**
 * Records a tracked event under each of its names in the events table: how often it happened,
 * when first and last, every timestamp, and the latest properties.
 */
public class TrackEventTask extends AsyncTask<Void, Void, Void> {
    private final String eventName;
    private final Set<String> eventNames;
    private final JSONObject properties;

    public TrackEventTask(String eventName, Set<String> eventNames, JSONObject properties) {
        this.eventName = eventName;
        this.eventNames = eventNames;
        this.properties = properties;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            EventDao dao = Plotline.getInstance().getDatabase().getEventDao();
            long now = System.currentTimeMillis();
            String props = properties == null ? null : properties.toString();
            // When the set is null or empty, only eventName is recorded. Otherwise eventName
            // itself is recorded only if the set contains it.
            if (eventNames == null || eventNames.isEmpty()) {
                record(dao, eventName, now, props);
            } else {
                for (String name : eventNames) {
                    record(dao, name, now, props);
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, such as stored timestamps that cannot be parsed. Names
            // later in the set are then not recorded.
            e.printStackTrace();
        }
        return null;
    }

    private static void record(EventDao dao, String name, long now, String props) throws Exception {
        if (name == null) {
            return;
        }
        EventAttributeEntity event = dao.findByEventName(name);
        if (event == null) {
            event = new EventAttributeEntity();
            event.eventName = name;
            event.count = 1;
            event.firstUsed = now;
            event.lastUsed = now;
            event.timestamps = new JSONArray().put(now).toString();
            event.attributesJson = props;
            dao.insertEvents(event);
        } else {
            // A row with count 3 and timestamps "[100,200]" becomes count 4 with "[100,200,now]".
            // A null count starts again at 1.
            JSONArray timestamps = event.timestamps == null ? new JSONArray() : new JSONArray(event.timestamps);
            timestamps.put(now);
            int count = event.count == null ? 1 : event.count + 1;
            dao.updateEvent(name, count, now, timestamps.toString(), props);
        }
    }
}
