// Stand-in for ANR-WatchDog (the library is not served here): a thread that posts a tick to the main looper and reports an ANRError when the tick has not run within the timeout.
package com.github.anrwatchdog;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ANRWatchDog extends Thread {

    public interface ANRListener {
        void onAppNotResponding(ANRError error);
    }

    private static final int DEFAULT_ANR_TIMEOUT = 5000;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final int timeoutInterval;
    private ANRListener anrListener = error -> {
        throw error;
    };
    private boolean ignoreDebugger = false;

    private volatile long tick = 0;
    private volatile boolean reported = false;

    private final Runnable ticker = () -> {
        tick = 0;
        reported = false;
    };

    public ANRWatchDog() {
        this(DEFAULT_ANR_TIMEOUT);
    }

    public ANRWatchDog(int timeoutInterval) {
        super("|ANR-WatchDog|");
        this.timeoutInterval = timeoutInterval;
    }

    public ANRWatchDog setANRListener(ANRListener listener) {
        anrListener = listener;
        return this;
    }

    /** When false, a blocked main thread is not reported while a debugger is attached. */
    public ANRWatchDog setIgnoreDebugger(boolean ignoreDebugger) {
        this.ignoreDebugger = ignoreDebugger;
        return this;
    }

    @Override
    public void run() {
        long interval = timeoutInterval;
        while (!isInterrupted()) {
            boolean needPost = tick == 0;
            tick += interval;
            if (needPost) {
                uiHandler.post(ticker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                Log.w("ANRWatchDog", "Interrupted: " + e.getMessage());
                return;
            }
            if (tick != 0 && !reported) {
                if (!ignoreDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                    reported = true;
                    continue;
                }
                anrListener.onAppNotResponding(ANRError.newMainOnly(tick));
                reported = true;
            }
        }
    }
}
