/*
 * Runs a Runnable on the main thread after sleeping for a given number of seconds on an AsyncTask
 * background thread.
 */
package so.plotline.insights.Tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class DelayedRunnableTask extends AsyncTask<Void, Void, Void> {
    public Runnable callback;
    public Integer delaySeconds;

    public DelayedRunnableTask(Runnable callback, Integer delaySeconds) {
        this.callback = callback;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Sleep for the given number of seconds
        try {
            // delaySeconds must be non-null; the product is an int and can overflow past 2147483
            // seconds, and a negative result makes sleep throw.
            Thread.sleep(delaySeconds*1000);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the callback still runs.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (callback != null) {
            // Run this callback on the Main (UI) thread
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
