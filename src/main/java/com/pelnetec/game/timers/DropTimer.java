/*
 * Logs the current counter on each tick and, when finished, unregisters under the table id plus
 * "-dropTimer". It has no drop logic of its own, and setTable must be called before it finishes.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;

public class DropTimer extends BaseTimerThread {
    private Table table = null;

    public DropTimer(int timeUnit, int totalTime) {
        super(timeUnit, totalTime);
    }



    @Override
    public void onTick(int i){
        CommonMethods.log("DropTimer is running here and countdown is "+getCounter());
    }


    @Override
    public void onFinish() {
        ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-dropTimer");
    }

    @Override
    public void onActionReached()
    {

    }

    public void setTable(Table table) {
        this.table = table;
    }
}
