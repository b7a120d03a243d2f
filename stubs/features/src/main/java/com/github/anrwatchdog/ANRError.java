// Stand-in for ANR-WatchDog's ANRError (the library is not served here): the main thread's stack at the time it was found blocked.
package com.github.anrwatchdog;

import android.os.Looper;

public class ANRError extends Error {

    private final long duration;

    private ANRError(Throwable mainThreadStack, long duration) {
        super("Application Not Responding for at least " + duration + " ms.", mainThreadStack);
        this.duration = duration;
    }

    /** Builds the error whose cause carries the main thread's current stack. */
    static ANRError newMainOnly(long duration) {
        Thread main = Looper.getMainLooper().getThread();
        Throwable stack = new Throwable(main.getName() + " (state = " + main.getState() + ")");
        stack.setStackTrace(main.getStackTrace());
        return new ANRError(stack, duration);
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
