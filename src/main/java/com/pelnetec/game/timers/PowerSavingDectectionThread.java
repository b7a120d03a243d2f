/*
 * Periodically reads the device power-save state and pushes it to each open game table. Each
 * doWork refreshes the state once through PowerSavingModeUtils. It then posts one main-thread
 * update per table in the container's game table map to that table's fragment.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseThread;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class PowerSavingDectectionThread extends BaseThread{
	ApplicationContainer applicationContainer;
	public PowerSavingDectectionThread(int millis) {
		super(millis);
		//use application container from context
		applicationContainer = 
			(ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
	}

	@Override
	public void doWork() {
		try{
		DisplayUtils.getInstance().logInfo("PowerSavingDectectionThread is running");
		final boolean isEnabled = PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext());
		for(final Table table : applicationContainer.getGameTablesMap().values()){
			DisplayUtils.getInstance().logInfo("PowerSavingDectectionThread sent update to game");
			new Handler(Looper.getMainLooper()).post (new Runnable(){

				@Override
	            public void run()
	            {
					// Caught per table, so a table without an activity or fragment does not stop
					// the other tables from being updated.
					try{
						applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).setPowerSaving(isEnabled);
					}catch(Exception e1)
					{
						e1.printStackTrace();
					}
			}});
			
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
