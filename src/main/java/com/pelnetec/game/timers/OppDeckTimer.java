/*
 * Only measures a span of time: ticks do nothing, and finishing stops its entry under the table's
 * "-oppDeckTimer" key. setTable must be called first.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.domain.Table;

public class OppDeckTimer extends BaseTimerThread{
	
	private Table table;

	public OppDeckTimer(int max_time, int timeInterval) {
		super(max_time, timeInterval);
	}
	
	@Override
	public void onTick(int i) {}
	@Override
	public void onFinish() {
		ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-oppDeckTimer");
		
		
	}
	@Override
	public void onActionReached() {}

	public void setTable(Table table) {
		this.table = table;
	}

}
