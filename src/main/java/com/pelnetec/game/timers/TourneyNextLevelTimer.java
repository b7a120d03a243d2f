/*
 * Counts down to the start of the next tournament level. Each tick formats the remaining seconds
 * as mm:ss and then branches on whether the table is on a break. Off a break, it writes the text
 * into the game fragment's timer view and, when that view is visible, records a tournament-break
 * game-switch source. On a break, it stops the table's "-resultTimer" and shows a "Level N starts
 * in" message on the result dialog, also recording the game-switch source. On finish it cancels
 * the fragment's timers and stops the entry for the table id plus "-tourneyNextLevelTimer". Both
 * table and nextLevel must be set before ticking.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.concurrent.TimeUnit;

public class TourneyNextLevelTimer extends BaseTimerThread {

    private Table table;
    private String nextLevel;
    private boolean inProcess;

    public TourneyNextLevelTimer(int originTime, int step) {
        super(originTime, step);
    }

    public static Table getTable(TourneyNextLevelTimer tourneyNextLevelTimer) {
        return tourneyNextLevelTimer.table;
    }

    @Override
    public void onTick(final int i) {
        // The flag covers only the work done on the timer thread, because it is cleared in finally
        // as soon as the runnables are posted, before they run.
        if (inProcess)
            return;
        try {
            inProcess = true;

            String tTimeString = "";

            // For example, i = 90 gives 90000 ms, which is 1 minute and 30 seconds, so "01:30".
            long millis = i*1000;
            tTimeString = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            );

            final String finalTTimeString = tTimeString;
            // The break state is read on the timer thread when the tick happens, not when the
            // posted work runs.
            if (!table.isOnBreak()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This is a chained lookup: if any step fails, the exception is caught
                            // below and the tick changes nothing on screen.
                            BaseGameFragment baseGameFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).
                                    getGameActivityForTable(table).
                                    getFragmentForTable(table);
                            baseGameFragment.getTimerTextView().setText(finalTTimeString);

                            // The game-switch source is updated only while the timer text is
                            // visible; a hidden view still gets the new text.
                            if (baseGameFragment.getTimerTextView().getVisibility() == View.VISIBLE) {

                                // The prefix is stripped case-insensitively, so "Level 3" becomes
                                // " 3" with its leading space kept, and that value is passed on.
                                String tLevel = nextLevel.toLowerCase();
                                tLevel = tLevel.replace("level", "");

                                GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSTourneyBreak(i, tLevel));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {

                // While on a break, the table's result timer is stopped on each tick, and this
                // happens on the timer thread.
                ThreadMonitors.getInstance().stopTimer(table.getTableId()+ "-resultTimer");
                final ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                // Without a result dialog, a tick during a break does nothing beyond stopping the
                // result timer.
                if (null != resultDialogFragment) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String tLevel = nextLevel.toLowerCase();
                                tLevel = tLevel.replace("level", "");
                                // At i = 120 the text reads "starts in 120 seconds"; at i = 121 it
                                // switches to the mm:ss form, "starts in 02:01".
                                if (i <= 120) {
                                    // time is less than 2 minutes
                                    resultDialogFragment.setTourneyTimerText("Level "+tLevel+" starts in "+i+" seconds");
                                } else {
                                    // time is more than 2 minutes
                                    resultDialogFragment.setTourneyTimerText("Level "+tLevel+" starts in "+finalTTimeString);

                                }
                                GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSTourneyBreak(i, tLevel));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inProcess = false;
        }


    }

    @Override
    public void onFinish() {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table).
                            getFragmentForTable(table).cancelTimers();
                } catch (Exception e) {
                    DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
                }
            }
        });
        // Called on the timer thread after posting, so it may run before the fragment's timers are
        // cancelled.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-tourneyNextLevelTimer");

    }

    @Override
    public void onActionReached() {

    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setTable(Table table) {
        this.table = table;
    }
}
