package so.plotline.insights.Database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user attributes the host app set, kept in memory, and the lookup a flow runs to fill its
 * variables: for each filter tag that names a stored attribute, the tag maps to its value.
 */
public class InitData {
    private static final Map<String, String> ATTRIBUTES = new ConcurrentHashMap<>();

    /** Receives the variables found for the filter tags. */
    public interface VariablesCallback {
        void onVariables(Map<String, String> variables);
    }

    private final List<String> filterTags;
    private final VariablesCallback callback;

    public InitData(List<String> filterTags, VariablesCallback callback) {
        this.filterTags = filterTags;
        this.callback = callback;
    }

    /** Stores every attribute as text; a null value removes the attribute. */
    public static void storeAttributes(JSONObject attributes) {
        if (attributes == null) {
            return;
        }
        Iterator<String> keys = attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = attributes.opt(key);
            if (value == null || value == JSONObject.NULL) {
                ATTRIBUTES.remove(key);
            } else {
                ATTRIBUTES.put(key, String.valueOf(value));
            }
        }
    }

    /** Looks the tags up and answers on the main thread. */
    public static void execute(final InitData task) {
        final Map<String, String> variables = new HashMap<>();
        if (task.filterTags != null) {
            for (String tag : task.filterTags) {
                String value = ATTRIBUTES.get(tag);
                if (value != null) {
                    variables.put(tag, value);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (task.callback != null) {
                    task.callback.onVariables(variables);
                }
            }
        });
    }
}
