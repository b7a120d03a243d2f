/*
 * Waits out its time span and then applies a player count to the table. onFinish stops the timer
 * under the table's "-randomPlayerCountTimer" key. It then posts TableUtil's setPlayerCount, using
 * the source given at construction, to the main thread.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;

public class RandomPlayerCountTimer extends BaseTimerThread {
    public Table table;
    public TableUtil.PlayerCountFrom from;

    public RandomPlayerCountTimer(int max_time, int timeInterval, TableUtil.PlayerCountFrom from) {
        super(max_time, timeInterval);
        this.from = from;
    }
    @Override 
    public void onTick(int i) {}
    @Override
    public void onFinish() {
        try {
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-randomPlayerCountTimer");
            // The count is applied on the main thread after the timer entry has been stopped.
            new Handler(Looper.getMainLooper()).post(() -> applyPlayerCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyPlayerCount() {
        TableUtil.getInstance().setPlayerCount(table, from);
    }

    @Override
    public void onActionReached() {}

    public void setTable(final Table table) {
        this.table = table;
    }
}
