/*
 * Counts down to the next tournament game and sends each remaining-seconds value to the Android
 * main thread. There it goes to the table's result dialog when the table is in a game, or to the
 * game-switch helper otherwise, and it also refreshes the text of the tournament-game-start alert
 * if one is shown. On finish it closes the result dialog's tournament state, dismisses that alert
 * and stops the timer registered under the table id plus "-tourneyGameStartTimer". setTable must
 * be called before the callbacks run, because both read the table.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TourneyGameStartTimer extends BaseTimerThread {
    private Table table;
    private boolean inProcess;
    String TAG = getClass().getSimpleName();

    public TourneyGameStartTimer(int originTime, int step) {
        super(originTime, step);
    }

    @Override
    public void onTick(int i) {
        try {
            // inProcess is set only inside the posted runnable, so this skips a tick only while an
            // earlier update is actually running on the main thread; updates posted but not yet
            // started are not counted.
            if (inProcess) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        inProcess = true;
                        ResultDialogFragment resultDialog = TableUtil.getInstance().getResultDialogFragment(table);
                        // A result dialog that exists while the table is not in a game is ignored,
                        // and the game-switch path is used instead; with i = 12 either the dialog
                        // shows 12 or handleNextTourneyGameTime(table, 12) runs.
                        if (resultDialog != null && table.isInGame()) {
                            resultDialog.onNextGameCountdown(i);
                        } else {
                            GameSwitchUtil.INSTANCE.handleNextTourneyGameTime(table, i);
                        }
                        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.TOURNEY_GAME_START);
                        DisplayUtils.getInstance().logDebug(TAG, "nextLevelAlert : " + gameAlertDialogFragment);
                        if (gameAlertDialogFragment != null) {
                            // For i = 5 the alert reads "Please wait, next game starts in 5
                            // Seconds".
                            gameAlertDialogFragment.setStatusMessage("Please wait, next game starts in " + i + " Seconds");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared in finally so that a lookup that throws does not block every
                        // later tick.
                        inProcess = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                try {

                    if (TableUtil.getInstance().getResultDialogFragment(table) != null)
                        TableUtil.getInstance().getResultDialogFragment(table).resetTourneyAndClose();

                    GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.TOURNEY_GAME_START);
                    if (gameAlertDialogFragment != null)
                        gameAlertDialogFragment.dismiss();

                } catch (Exception e) {
                    DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
                }
            }
        });
        // Runs on the timer thread straight after posting, so the monitor entry can be stopped
        // before the posted dialog cleanup has run.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-tourneyGameStartTimer");
    }


    @Override
    public void onActionReached() {

    }

    public void setTable(Table table) {
        this.table = table;
    }

    public static Table getTable(TourneyGameStartTimer tourneyGameStartTimer) {
        return tourneyGameStartTimer.table;
    }

    /**
     * Lets outside code reset the skip flag, for example to let ticks through again.
     */
    public static void setInProcess(TourneyGameStartTimer tourneyGameStartTimer, boolean inProcess) {
        tourneyGameStartTimer.inProcess = inProcess;
    }
}
