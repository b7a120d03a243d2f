package so.plotline.insights;

import org.json.JSONObject;

import so.plotline.insights.Database.UserAttributesTask;
import so.plotline.insights.Tasks.TaskExecutor;

/**
 * Sets attributes on the current user: stored, merged and sent by the attributes task.
 */
public final class Identify {
    private Identify() {
    }

    public static void identify(JSONObject attributes) {
        TaskExecutor.execute(new UserAttributesTask(attributes));
    }
}
