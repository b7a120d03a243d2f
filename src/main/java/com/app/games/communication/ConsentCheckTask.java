/*
 * Checks the user model when run and, if its consent flag is set, defers the dialog step by
 * handler.counter milliseconds, read at that moment. ConsentDialogTask later reads this task's
 * handler and path fields.
 */
package com.app.games.communication;

import android.os.Handler;

import com.a23.games.login.model.UserModel;

/**
 * Schedules ConsentDialogTask after the handler's delay when the user model flag is set.
 */
public class ConsentCheckTask implements Runnable {

    final CommunicationHandler handler;
    final UserModel model;
    final String path;

    public ConsentCheckTask(CommunicationHandler handler, UserModel model, String path) {
        this.handler = handler;
        this.model = model;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            if (model.isUserConsentFlag()) {
                // The no-argument Handler binds to the current thread's Looper. On a thread
                // without one it throws, the catch prints the trace, and nothing is posted.
                Handler handler1 = new Handler();
                handler1.postDelayed(new ConsentDialogTask(this), handler.counter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
