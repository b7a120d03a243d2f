/*
 * Counts down the show phase for one table and sends each tick to the table's game fragment on the
 * main thread. An offset of 2 seconds, or 0 when the client config disables it, is added to the
 * duration in restartWithTime and subtracted before display. For example, a restart with 10 runs
 * for 12 and shows 10 first. Ticks below the offset are never displayed. inProcess drops ticks
 * while a posted update is pending. onFinish calls updateShowState with true and stops the timer
 * under the table key.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * Represents a timer for handling and managing game module show states.
 *
 */

public class ShowTimer extends BaseTimerThread {

    Table table = null;

    private volatile boolean inProcess;

    String TAG = getClass().getSimpleName();

    public ShowTimer(int seconds, int interval) {
        super(seconds, interval);
    }

    /**
     * Returns null when the lookup throws, including when there is no game activity for the table;
     * the exception is logged.
     */
    private BaseGameFragment findGameFragment(Table table) {
        try {
            ApplicationContainer applicationContainer =
                    (ApplicationContainer) ApplicationContext.getInstance()
                            .getAbstractContainer();
            return applicationContainer.getGameActivityForTable(table)
                    .getFragmentForTable(table);
        } catch (Exception e) {
            DisplayUtils.getInstance()
                    .logException(ClientApplication.getAppContext(), e);
            return null;
        }
    }

    @Override
    public void onTick(int i) {
        showTick(i);
    }

    @Override
    public void onFinish() {
        DisplayUtils.getInstance().logDebug(TAG,"show end time ");
        TableUtil.getInstance().updateShowState(table, true);
        ThreadMonitors.getInstance().stopTimer(table.getTableKey() + "-showTimer");
    }

    @Override
    public void onActionReached() {
        //Do nothing
    }

    @Override
    public void restartWithTime(int seconds) {
        // Adds the offset, for example 10 becomes 12, so the displayed value, which has the offset
        // removed, starts at the requested seconds.
        seconds =
                seconds + (((ApplicationContainer) ApplicationContext.getInstance()
                        .getAbstractContainer()).getClientConfigsModel()
                        .isTimerOffsetDisabled() ? 0 : 2);

        super.restartWithTime(seconds);
        // Shows the first value at once instead of waiting for the first tick.
        showTick(seconds);

    }

    public final void showTick(final int i) {
        if (inProcess) return;
        final BaseGameFragment baseGameFragment = findGameFragment(table);
        // Ticks below the offset are skipped. With an offset of 2, tick 1 is not shown and tick 2
        // is shown as 0.
        if ((baseGameFragment != null) && i >= (((ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer()).getClientConfigsModel()
                .isTimerOffsetDisabled() ? 0 : 2)) {
            // Set before posting, so ticks arriving while this update is queued are dropped; the
            // finally block clears it.
            inProcess = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        inProcess = true;
                        DisplayUtils.getInstance().logDebug(TAG, "i value at show: " + i);
                        int timerOffset = (((ApplicationContainer) ApplicationContext.getInstance()
                                .getAbstractContainer()).getClientConfigsModel()
                                .isTimerOffsetDisabled() ? 0 : 2);
                        baseGameFragment.updateTimerTick(table, i - timerOffset, "ShowTimer");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        inProcess = false;
                    }
                }
            });
        }
    }

    public void setTable(Table table) {
        this.table = table;
    }

}
