/*
 * Starts AsyncTasks on the shared thread pool so they run in parallel, and logs a failed start,
 * such as a task already started, instead of throwing.
 */
package so.plotline.insights.Tasks;

import android.os.AsyncTask;

import so.plotline.insights.Helpers.DebugHelper;

public class TaskExecutor {
    public static <Result> void execute(AsyncTask<Void, Void, Result> task) {
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (java.lang.Exception e) {
            DebugHelper.log("Task submission failed:" + e);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
