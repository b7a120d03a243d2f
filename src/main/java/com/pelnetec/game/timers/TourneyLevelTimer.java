/*
 * Shows the time left in the current tournament level on the table's game fragment. Each tick
 * formats the remaining seconds as mm:ss and, if a fragment for the table is found, posts an
 * update to the main thread that applies only while the timer is still running. On finish it stops
 * the timer registered as the table id plus "-tourneyLevelTimer" and posts a reset of the
 * fragment's display to StringConstants.INITIAL_TIME. The table must be set before the first tick,
 * and static helpers expose the timer, its table and its in-process flag to callers.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.concurrent.TimeUnit;

public class TourneyLevelTimer extends BaseTimerThread {

    private Table table;
    private boolean inProcess;
    String TAG = getClass().getSimpleName();
    /**
     * Finds the fragment through the container's game activity for the table, and returns null
     * when there is no activity or when the lookup throws (the exception is logged), so callers
     * skip the UI work.
     */
    private BaseGameFragment getGameFragment(Table table) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (null != container.getGameActivityForTable(table)) {
                return container.getGameActivityForTable(table).getFragmentForTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
        }
        return null;
    }

    /**
     * Refers to this timer itself; the posted runnable uses it to ask isRun on the outer instance.
     */
    private TourneyLevelTimer mTimer = this;

    public static TourneyLevelTimer getTimer(TourneyLevelTimer timer) {
        return timer.mTimer;
    }

    public static Table getTable(TourneyLevelTimer timer){
        return timer.table;
    }

    public static void setInProcess(TourneyLevelTimer timer, boolean inProcess) {
        timer.inProcess = inProcess;
    }

    public TourneyLevelTimer(int originTime, int step) {
        super(originTime, step);

    }

    @Override
    public void onTick(final int countDown) {

        // inProcess is only true while a posted update is executing, so a tick is dropped only
        // when it coincides with one.
        if (inProcess) return;

        int i = countDown;
        // Worked example: countDown 125 gives 125000 ms, which is 2 minutes and 125 - 120 = 5
        // seconds, so "02:05"; minutes are not capped, so 3725 seconds gives "62:05".
        long millis = i*1000;
        String tTimeString = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        DisplayUtils.getInstance().logDebug(TAG, "Tourney tTimeString 9 : "+ tTimeString);

        // The fragment is looked up on the timer thread; when there is none, the tick does nothing
        // beyond logging.
        BaseGameFragment baseGameFragment1 = getGameFragment(table);
        if (null != baseGameFragment1) {

            final BaseGameFragment baseGameFragment = baseGameFragment1;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    try {
                        inProcess = true;

                        // An update posted just before the timer stopped is discarded when it
                        // finally runs on the main thread.
                        if (mTimer.isRun()) {
                            DisplayUtils.getInstance().logDebug(TAG, "i value countDown : " + countDown);
                            baseGameFragment.updateLevelTimer(tTimeString, table);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        inProcess = false;
                    }

                }
            });

        }

    }

    @Override
    public void onFinish() {

        try {
            // The monitor entry is stopped first, and the display reset is then posted to the main
            // thread if a fragment still exists.
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-tourneyLevelTimer");
            BaseGameFragment baseGameFragment1 = getGameFragment(table);

            if (null != baseGameFragment1) {

                final BaseGameFragment baseGameFragment = baseGameFragment1;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        baseGameFragment.updateLevelTimer(StringConstants.INITIAL_TIME, table);
                    }
                });

            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ConfigRummy.getInstance().getContext(), e);
        }
    }


    @Override
    public void onActionReached() {

    }
    public void setTable(Table table) {
        this.table = table;
    }


    @Override
    public void restartWithTime(int i) {
        // Restarting only adds a debug log; the countdown itself is handled by the base class.
        super.restartWithTime(i);
        DisplayUtils.getInstance().logDebug(TAG, "setTime countDown : " + i);
    }
}
