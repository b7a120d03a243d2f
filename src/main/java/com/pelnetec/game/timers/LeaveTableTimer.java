/*
 * Keeps a table's leave option disabled while the timer runs and re-enables it when the timer
 * ends. Each tick, on the main thread, disables leaving for cash games or tables waiting for
 * players. onFinish enables leaving through updateFragment and then stops the timer registered
 * under the table's "-LeaveTableTimer" key.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;

public class LeaveTableTimer extends BaseTimerThread {
	
	private Table table;

	protected LeaveTableTimer() {
		super(0, 0);
	
	}
	@Override  
	public void onTick(int i) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
		  @Override
		  public void run() {
		try {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table) != null ?
					applicationContainer.getGameActivityForTable(table).getFragmentForTable(table):
						null;

			// Any exception from the container lookup or the fragment call is printed and the tick
			// is dropped.
			if (table.getGameDefStatus().isCashGame() || table.isWaitingForPlayers()) {
					baseGameFragment.disableLeaveTable(table);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		});
	}

	@Override
	public void onFinish() {
		updateFragment();
		ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-LeaveTableTimer");
	}

	public final void updateFragment() {
		try {
			// Closed or settled tables are skipped, so leaving is re-enabled only for a live
			// table.
			if (table.isClosed() || table.isSettled())
				return;

			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table) != null ?
					applicationContainer.getGameActivityForTable(table).getFragmentForTable(table):
						null;
			// The fragment is resolved on the calling thread and only the enable call runs on the
			// main thread. If no fragment is found, the posted runnable does nothing.
			final BaseGameFragment finalBaseGameFragment = baseGameFragment;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				  @Override
				  public void run() {
				if (finalBaseGameFragment != null) {
					finalBaseGameFragment.enableLeaveTable(table);
				}}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActionReached() {
	}

}
