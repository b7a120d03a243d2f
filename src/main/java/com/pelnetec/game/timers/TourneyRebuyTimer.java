/*
 * Drives the countdown for a tournament rejoin offer. Each tick posts to the main thread, which
 * updates the table fragment's timer and, depending on statusType, records a top-up, rebuy or
 * end-rejoin game-switch source with the remaining seconds. On finish it posts a table refresh and
 * stops the monitor entry named by the table id plus "-tourneyGameStartTimer". The table is passed
 * to the constructor, which immediately shows the starting time, so the table's game activity must
 * already be reachable at construction.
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
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TourneyRebuyTimer extends BaseTimerThread {
    private int maxTime;
    private Table table;
    private String statusType;
    private boolean inProcess;


    public TourneyRebuyTimer(String statusType, int originTime, int step, Table table) {
        super(originTime, step);
        this.statusType = statusType;
        // maxTime is kept only for the debug log in updateCountDown.
        this.maxTime = originTime;
        this.table = table;
        // This runs on the constructing thread with no try block, so a failed fragment lookup
        // propagates out of the constructor.
        updateCountDown(originTime);
    }

    @Override
    public void onTick(final int i) {
        if (inProcess) return;

        try {
            // The flag spans only the post call, so it is already cleared before dispatchRejoin
            // runs.
            inProcess = true;
            new Handler(Looper.getMainLooper()).post(() -> dispatchRejoin(i));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inProcess = false;
        }
    }

    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper()).post(() -> handleTimeUp());
        // This stops the entry with the same name that TourneyGameStartTimer stops for this table.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-tourneyGameStartTimer");
    }

    @Override
    public void onActionReached() {}

    public void setTable(Table table) {
        this.table = table;
    }

    /**
     * The timer display is updated first. Status matching ignores case, so "OptionalRejoin" takes
     * the top-up branch, and any other status only updates the display. "eliminatedTRejoin" and
     * "eliminatedrejoin" are separate cases.
     */
    public final void dispatchRejoin(int remainTime) {
        updateCountDown(remainTime);
        if (statusType.equalsIgnoreCase("optionalRejoin")) {
            GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSTourneyTopUp(remainTime));
        } else if (statusType.equalsIgnoreCase("eliminatedTRejoin")) {
            GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSTourneyRebuy(remainTime));
        } else if (statusType.equalsIgnoreCase("eliminatedrejoin")) {
            GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRejoin(remainTime));
        }
    }

    /**
     * Exceptions from the fragment lookup are not caught here; they reach the caller, either the
     * constructor or dispatchRejoin.
     */
    public final void updateCountDown(int i) {
        DisplayUtils.getInstance().logDebug("Tourney Rebuy Timer", "i value countDown : " + i + " max time: " + maxTime);
        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table)
                .getFragmentForTable(table).updateTimer(table, i);
    }

    /**
     * Unlike updateCountDown, failures here are caught and logged, so a missing table activity at
     * time-up does not propagate.
     */
    public final void handleTimeUp() {
        try {
            DisplayUtils.getInstance().logDebug("Tourney Rebuy Timer", "end time called");
            ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table)
                    .getFragmentForTable(table).refreshTable();
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
        }
    }
}
