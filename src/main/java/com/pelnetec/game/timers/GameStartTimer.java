/*
 * Drives the matchmaking countdown for one table and posts each tick's UI work to the main thread.
 * Each tick records the tick as the game-switch source and shows either a wait-for-tourney-players
 * state or the countdown. It also toggles the leave and table options. At 5 or less it sends a
 * one-time "PS#" game message and marks the table timer inactive. Finishing stops the timer
 * registered under the table's "-gameStartTimer" key and tells the fragment the countdown ended.
 * setTable must be called before the first tick.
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
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GameStartTimer extends BaseTimerThread {
	private Table table;
	int maxTime;
	private boolean isSentPS = false;
	/**
	 * Set and cleared inside the posted runnable. onTick therefore skips only the ticks that
	 * arrive while a main-thread update is still running.
	 */
	private boolean inProcess;
	String TAG = getClass().getSimpleName();
	private GameStartTimer mTimer = this;

	public GameStartTimer(int maxtime, int interval) {
		super(maxtime, interval);
		maxTime = maxtime;
	}

	@Override
	public void onTick(int i) {
		if(inProcess)
			return;
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		final BaseGameFragment baseGameFragment = findGameFragment(table);
		// A tick value of 0 posts no update.
		if(i==0){
			return;
		}
		new Handler(Looper.getMainLooper()).post (new Runnable(){
	
			@Override
			public void run(){
		inProcess = true;
		if (mTimer.isRun()) {
			try {
				if (baseGameFragment != null) {
					// When a start-game timer is registered for this table, the countdown display
					// is left unchanged and only a debug line is logged.
					StartGameThread startGameThread = (StartGameThread) ThreadMonitors.getInstance().getTimer(table.getTableId()+"-startTimer");
					GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
							new GameSwitchSource.GSSMatchmaking(i));
					if(table.isTourney() && table.getPlayers().size() < table.getGameDefStatus().getMaxPlayers()){
						baseGameFragment.showWaitingForTourneyPlayers();
					}else{
					if(startGameThread == null)
					baseGameFragment.updateGameStartTimer(i, table, true);
					else
						DisplayUtils.getInstance().logDebug(TAG, "Not updating timer");
					// Below the table's configured time, leaving and table options are blocked
					// only when more than one player is seated and the table is a cash game or
					// waiting for players. In every other case, including at or above that time,
					// both are enabled.
					if (i < TableUtil.getInstance().getTimeForTable(table)) {
						if (table.getPlayers().size() > 1 && ( table.getGameDefStatus().isCashGame()
								|| table.isWaitingForPlayers())) {
							baseGameFragment.disableLeaveTable(table);
							baseGameFragment.disableTableOptions();

						} else{
							baseGameFragment.enableLeaveTable(table);
							baseGameFragment.enableTableOptions(table);
						}
					} else {
						baseGameFragment.enableLeaveTable(table);
						baseGameFragment.enableTableOptions(table);
					}
					}
				
					if (i <= 5) {
						// Every tick at 5 or below reaches this point, so isSentPS makes "PS#" go
						// out only once per run.
						if (!isSentPS) {
							isSentPS = true;
							MessageSendHandler.getInstance().sendGameMessage(table, "PS#");
						}
						table.setTimerActive(false);
					}
					
					
				}
			} catch (Exception e) {
				e.printStackTrace();

			}finally{
				inProcess = false;
			}

		}}
		});
	}
	
	@Override
	public void restartWithTime(int time) {
		if (time > maxTime)
			maxTime = time;

		isSentPS = false;
		super.restartWithTime(time);
	}

	@Override
	public void onFinish() {
		ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-gameStartTimer");
		final BaseGameFragment baseGameFragment = findGameFragment(table);
		new Handler(Looper.getMainLooper()).post (new Runnable(){

			@Override
			public void run() {
		if (baseGameFragment != null) {
			GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
					new GameSwitchSource.GSSMatchmaking(0));
			baseGameFragment.onGameStartTimerFinished(table.getTableId());
		}}});
	}
	@Override
	public void onActionReached() {

	}

	/**
	 * Returns null when the table has no game activity or the lookup throws. Callers then skip
	 * their UI update.
	 */
	private BaseGameFragment findGameFragment(Table table) {
		BaseGameFragment baseGameFragment = null;
		try {
			ApplicationContainer application = (ApplicationContainer) ApplicationContext
					.getInstance().getAbstractContainer();
			if (application.getGameActivityForTable(table) != null) {
				baseGameFragment = application.getGameActivityForTable(table)
						.getFragmentForTable(table);
			}
		} catch (Exception e) {
			DisplayUtils.getInstance().logException(
					ClientApplication.getContext(), e);
		}
		
		return baseGameFragment;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	public void setTable(Table table) {
		this.table = table;
	}
	
}
