package so.plotline.insights;

import android.content.Context;

import so.plotline.insights.Tasks.SdkInitTask;
import so.plotline.insights.Tasks.TaskExecutor;

/**
 * Starts the SDK for an app key and user: the init task loads the stored or remote config.
 */
public final class Init {
    private Init() {
    }

    public static void init(Context context, String apiKey, String userId) {
        TaskExecutor.execute(new SdkInitTask(context, apiKey, userId));
    }
}
