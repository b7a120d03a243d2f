/*
 * Repeats a result-waiting step on the main thread for one table while that table's result dialog
 * exists. onTick drops a tick while a step is in progress or when there is no dialog. Otherwise it
 * sets inProcess and posts processWaitingTick, which clears the flag in finally. For tourney
 * tables each step sets a result-waiting-submit switch source carrying the tick value. For other
 * tables it asks the dialog to show the result status. onFinish only stops the timer registered as
 * "<tableId>-RESULT_WAITING_TIMER".
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * Represents a timer for handling and managing game module showResults.
 *
 */

public class ResultWaitingTimer extends BaseTimerThread {

    /**
     * Volatile because it is set in onTick and cleared in the runnable posted to the main looper.
     */
    private volatile boolean inProcess;
    private Table table;

    private ResultWaitingTimer mTimer = this;

    String TAG = getClass().getSimpleName();

    public ResultWaitingTimer(int seconds, int interval, Table table) {
        super(seconds, interval);
        this.table = table;
    }

    @Override
    public void onTick(final int i) {
        if (inProcess){
            return;
        }
        final ResultDialogFragment resultDialogFragment =
                TableUtil.getInstance().getResultDialogFragment(table);
        if (resultDialogFragment != null) {
            // Set before posting, so ticks that arrive before the posted step runs are dropped.
            inProcess = true;
            new Handler(Looper.getMainLooper()).post(() -> processWaitingTick(i, resultDialogFragment));
        }
    }

    @Override
    public void onActionReached() {
        //Do nothing
    }

    @Override
    public void onFinish() {
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
    }

    @Override
    public void restartWithTime(int seconds) {
        super.restartWithTime(seconds);
    }

    /**
     * Acts only while mTimer.isRun() holds at run time. Exceptions are printed, and the flag is
     * always cleared so later ticks can post again.
     */
    public final void processWaitingTick(final int i, ResultDialogFragment resultDialogFragment) {
        try {
            inProcess = true;
            DisplayUtils.getInstance().logDebug(TAG, "ResultWaitingTimer" + i);
            if (mTimer.isRun()) {
                if (table.isTourney()) {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
                            new GameSwitchSource.GSSResultWaitingSubmit(i));
                } else {
                    resultDialogFragment.showResultStatus(table);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inProcess = false;
        }
    }

}
