/*
 * Counts down a submit phase and pushes the value to the table's game fragment on each tick as a
 * pair: a string key fixed at construction and the tick value minus 1. Ticks are posted to the
 * main thread behind the same skip-while-busy flag used by ActiveTimer. On finish the timer
 * unregisters under the table key plus "-AutoSubmitTimer", so setTable must be called first.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class AutoEvaluateTimer extends BaseTimerThread {
    Table table = null;
    String TAG = this.getClass().getSimpleName();
    /**
     * Only the second element changes. Each processed tick builds a new pair that keeps the
     * original first element.
     */
    Pair<String, Integer> pair;
    private volatile boolean inProcess;

    public AutoEvaluateTimer(int timeUnit, int totalTime, Pair<String, Integer> pair) {
        // The first argument given to the base timer is the supplied time unit plus 1.
        super(timeUnit + 1, totalTime);
        this.pair = pair;
    }

    @Override
    public void onTick(int i) {
        showPair(i);
    }

    @Override
    public void onFinish() {
        DisplayUtils.getInstance().logDebug(TAG, "autosubmit end time ");
        ThreadMonitors.getInstance().stopTimer(table.getTableKey() + "-AutoSubmitTimer");
    }

    public final void showPair(int i) {
        if (inProcess) return;
        BaseGameFragment baseGameFragment = getGameFragment(table);
        // Negative tick values and a missing fragment are ignored.
        if (baseGameFragment == null || i < 0)
            return;
        inProcess = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    inProcess = true;
                    DisplayUtils.getInstance().logDebug(TAG, "i value at show: " + i);
                    // Sends one less than the tick value. For example, a tick with i = 5 sends
                    // (key, 4) to updatePair.
                    pair = new Pair<>(pair.first, i - 1);
                    baseGameFragment.updatePair(pair);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    inProcess = false;
                }
            }
        });
    }

    /**
     * Any failure, including no activity being registered for the table, is logged and gives null.
     */
    private BaseGameFragment getGameFragment(Table table) {
        try {
            ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer());
            return applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(ClientApplication.getAppContext(), e);
        }
        return null;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    @Override
    public void onActionReached() {
    }
}
