/*
 * Times a reserved-seat hold for one table: ticks do nothing, and finishing logs and stops the
 * timer under the table's "-ReservedSeatCancelTimer" key. setTable must be called before the timer
 * ends.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ReservedTimer extends BaseTimerThread{
	
	private Table table;
	String TAG = getClass().getSimpleName();
	public ReservedTimer(int max_time, int timeInterval) {
		super(max_time, timeInterval);
		
	}
	
	@Override
	public void onTick(int i) {
	}

	@Override
	public void onFinish() {
		DisplayUtils.getInstance().logDebug(TAG, "CFS timer added removed");
		ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-ReservedSeatCancelTimer");

	}

	@Override
	public void onActionReached() {}

	public void setTable(Table table) {
		this.table = table;
	}

	
}
