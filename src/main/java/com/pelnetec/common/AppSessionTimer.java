package com.pelnetec.common;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.startup.ConfigRummy;

/**
 * Counts the session down while the user does nothing; each user interaction restarts it. When it
 * runs out, the host is told that the session has expired.
 */
public class AppSessionTimer extends BaseTimerThread {

    public AppSessionTimer(int seconds, int tickMilliSeconds) {
        super(seconds, tickMilliSeconds);
    }

    @Override
    public void onTick(int time) {
    }

    @Override
    public void onFinish() {
        ThreadMonitors.getInstance().stopTimer(StringConstants.APP_SESSION_TIMER);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ConfigRummy.getInstance().getRummyCallbacks() != null) {
                    ConfigRummy.getInstance().getRummyCallbacks().onSessionExpired();
                }
            }
        });
    }

    @Override
    public void onActionReached() {
    }
}
