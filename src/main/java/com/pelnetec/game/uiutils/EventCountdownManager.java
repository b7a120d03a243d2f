package com.pelnetec.game.uiutils;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;

import java.util.Locale;

/**
 * The "starts in" / "ends in" countdown of the leaderboard popup: it counts down to an event time
 * on the server clock, shows the time left as HH:mm:ss in the counter text and runs the given
 * action when the event time is reached.
 */
public class EventCountdownManager {

    private final TextView counterView;
    private final LinearLayout countdownLayout;
    private final Runnable onFinished;
    private CountDownTimer countDownTimer;

    public EventCountdownManager(TextView counterView, LinearLayout countdownLayout, Runnable onFinished) {
        this.counterView = counterView;
        this.countdownLayout = countdownLayout;
        this.onFinished = onFinished;
    }

    /** Counts down to eventTimeMillis (server clock); a time already passed runs the action at once. */
    public void startCountdown(long eventTimeMillis) {
        stopCountdown();
        long remaining = eventTimeMillis - serverTimeMillis();
        if (remaining <= 0) {
            onFinished.run();
            return;
        }
        counterView.setText(format(remaining));
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counterView.setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                onFinished.run();
            }
        }.start();
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static long serverTimeMillis() {
        long serverTime = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getServerTimeMillis();
        // -1 means the server time is not known yet.
        return serverTime == -1 ? System.currentTimeMillis() : serverTime;
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
