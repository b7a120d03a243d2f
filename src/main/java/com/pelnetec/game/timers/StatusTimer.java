/*
 * Runs the next-game countdown on a table's result dialog and, when it ends, closes the dialog and
 * switches the table's connection. Each tick that finds a result dialog posts work to the main
 * looper. That work updates the dialog countdown and, at tick 5, sends a player with a pending
 * sit-out back to the lobby and closes the dialog. onFinish posts the dialog close, marks the game
 * not running and calls switchTableConnection, then stops the timer under
 * "<tableKey>-statusTimer". setTable must be called before ticks arrive, since every path reads
 * the table.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * Represents a timer for handling and managing game results.
 *
 */

public class StatusTimer extends BaseTimerThread {

    /**
     * Set only inside the posted runnable and cleared in its finally block; onTick returns at once
     * while it is true.
     */
    private boolean inProcess;
    private Table table;

    /**
     * Refers to this timer from inside the anonymous Runnable, where `this` would mean the
     * Runnable.
     */
    private StatusTimer mTimer = this;

    String TAG = getClass().getSimpleName();

    public StatusTimer(int seconds, int interval) {
        super(seconds, interval);
    }

    /**
     * Returns the table's fragment when a game activity exists for the table, and null otherwise
     * or when the lookup throws, which is logged.
     */
    private BaseGameFragment findGameFragment(Table table) {
        try {
            ApplicationContainer applicationContainer =
                    (ApplicationContainer) ApplicationContext.getInstance()
                            .getAbstractContainer();
            if (applicationContainer.getGameActivityForTable(table) != null) {
                return applicationContainer.getGameActivityForTable(table)
                        .getFragmentForTable(table);
            }
        } catch (Exception ex) {
            DisplayUtils.getInstance()
                    .logException(ClientApplication.getAppContext(), ex);
        }
        return null;
    }

    @Override
    public void onTick(final int i) {
        if (inProcess){
            return;
        }
        final ResultDialogFragment resultDialogFragment =
                TableUtil.getInstance().getResultDialogFragment(table);
        if (resultDialogFragment != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        inProcess = true;
                        // The work runs only if mTimer.isRun() holds when the posted runnable
                        // executes.
                        if (mTimer.isRun()) {
                            resultDialogFragment.onNextGameCountdown(i);
                            TableUtil.getInstance().updateResultCountdown(table, i,
                                    resultDialogFragment);

                            // At tick 5, only a pending sit-out acts: the player exits to the
                            // lobby and the dialog closes. Other players simply keep counting.
                            if (5 == i) {
                                DisplayUtils.getInstance().logDebug(TAG,"seatedoutdialog"+table.isSitOutPending());
                                if (table.isSitOutPending()) {
                                    // If no fragment is found, calling exitTable throws into the
                                    // catch below, and the dialog close on the next line does not
                                    // run.
                                    findGameFragment(table).exitTable(table, GameConstants.Redirection.Lobby);
                                    resultDialogFragment.resetTourneyAndClose();
                                }
                            }
                        }
                    } catch (Exception e) {
                        DisplayUtils.getInstance().logException(null, e);
                    } finally {
                        // Cleared whatever happens, so an exception in a tick does not block the
                        // ticks after it.
                        inProcess = false;
                    }
                }
            });
        }
    }

    @Override
    public void onActionReached() {
        //Do nothing
    }

    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {

                    ResultDialogFragment resultDialogFragment =
                            TableUtil.getInstance().getResultDialogFragment(table);
                    if (resultDialogFragment != null) {
                        resultDialogFragment.resetTourneyAndClose();
                    }
                    // The game is marked not running whether or not a dialog was found.
                    table.setGameRunning(false);
                    // The connection switch runs even when there was no result dialog to close.
                    IOChannelUtilsKt.switchTableConnection(table, 1, GameConstants.ConnectionType.Result,
                            false, false, true,true);
                } catch (Exception ex) {
                    DisplayUtils.getInstance()
                            .logException(ClientApplication.getAppContext(),
                                    ex);
                }
            }

        });
        // Stops the timer on the calling thread without waiting for the posted work; the key uses
        // the table key, not the table id.
        ThreadMonitors.getInstance().stopTimer(table.getTableKey() + "-statusTimer");
    }

    public void setTable(Table table) {
        this.table = table;
    }

}
