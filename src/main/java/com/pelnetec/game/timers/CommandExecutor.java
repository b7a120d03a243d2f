/*
 * Has no tick work; when finished it unregisters from ThreadMonitors. The key is the table id
 * followed directly by "GameCommandExecutor", with no separator.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.domain.Table;

public class CommandExecutor extends BaseTimerThread {
    private Table table = null;
    public CommandExecutor(int timeUnit, int totalTime) {
        super(timeUnit, totalTime);
        // Marked not-removed at construction; how the flag is used is decided by BaseTimerThread.
        setNotRemoved(true);
    }



    @Override
    public void onTick(int i){

    }


    @Override
    public void onFinish() {
        ThreadMonitors.getInstance().stopTimer(table.getTableId()+"GameCommandExecutor");
    }

    @Override
    public void onActionReached() {

    }

    public void setTable(Table table) {
        this.table = table;
    }
}
