/*
 * Logs each tick value and, when finished, unregisters under the table id plus "-cfs". setTable
 * must be called before it finishes, because onFinish reads the table id.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.domain.Table;

public class CFSTimer extends BaseTimerThread {
    private Table table = null;
    public CFSTimer(int timeUnit, int totalTime) {
        super(timeUnit , totalTime);
    }



    @Override
    public void onTick(int i){
        AppUtils.getInstance().logInfo("countDown() ",i+"");
    }


    @Override
    public void onFinish() {
        ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-cfs");
    }

    @Override
    public void onActionReached() {

    }



    public void setTable(Table table) {this.table = table;}
}
