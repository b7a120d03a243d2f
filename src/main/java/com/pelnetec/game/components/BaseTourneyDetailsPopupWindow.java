/*
 * Base popup for tourney details tied to one Table. The constructor makes it close on outside
 * touch and adds it to the table's game-switch list. startTourneyRequest registers a keyed
 * background thread that sends a getTourney message for the table's tourney. Dismissing the popup
 * stops that thread, clears canShow, and removes any callbacks still queued on dismissHandler.
 */
package com.pelnetec.game.components;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.PopupWindow;

import com.lordetia.clinet.threads.BaseThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public abstract class BaseTourneyDetailsPopupWindow extends PopupWindow implements GameSwitchInt, PopupWindow.OnDismissListener, TourneyDetailsUpdateInt {

	String TAG = getClass().getSimpleName();
	private final Context context;
	protected final Table table;
	protected boolean canShow;
	protected Handler dismissHandler = new Handler();
	/**
	 * Posting this on dismissHandler closes the popup later; onDismiss removes any such post that
	 * is still pending.
	 */
	protected Runnable dismissRunnable = this::dismiss;

	public BaseTourneyDetailsPopupWindow(Context context, Table table) {
		this.context = context;
		this.table = table;
		setOnDismissListener(this);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		if (table != null) {
			table.getGameSwitchList().add(this);
		}
	}

	/**
	 * Centres the popup horizontally below the anchor. With the anchor at (100, 200), size (80,
	 * 40) and popup width 120, the centre x is 140 and the bottom is 240, so it returns (80, 240).
	 */
	public int[] computeAnchorPosition(int[] anchorViewXY, int[] anchorViewSize, int popupWindowWidth) {
		int anchorViewCenterX = anchorViewXY[0] + anchorViewSize[0] / 2;
		int anchorViewBottomY = anchorViewXY[1] + anchorViewSize[1];
		return new int[]{anchorViewCenterX - popupWindowWidth / 2, anchorViewBottomY};
	}

	public void startTourneyRequest(Table table) {
		try {
			// The thread key is the table id plus "-getTourney", so this method never registers a
			// second request for a table while one is still registered.
			if (ThreadMonitors.getInstance().getThread(table.getTableId() + "-getTourney") == null) {
				BaseThread tourneyRequest = new BaseThread(15) {
					@Override
					public void doWork() {
						// Assumes the table's game definition status is a TourneyStartModel; a
						// failed cast inside the thread is not caught by the try around the
						// registration.
						TourneyStartModel tourneyStartModel = (TourneyStartModel) table.getGameDefStatus();
						MessageSendHandler.getInstance().sendGameMessage(table, "getTourney#" + tourneyStartModel.getTourneyID());
					}

				};
				ThreadMonitors.getInstance().addThread(table.getTableId() + "-getTourney", tourneyRequest);
				DisplayUtils.getInstance().logDebug(TAG, "getTourney# start");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismiss() {

		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stopping the request here ends the tourney polling whenever the popup closes, whatever
		// closed it.
		if (table != null) {
			stopTourneyRequest(table);
		}
		canShow = false;
		DisplayUtils.getInstance().logDebug(TAG, "Game changing popup 1 " + canShow);

	}

	public void stopTourneyRequest(Table table) {
		if (ThreadMonitors.getInstance().getThread(table.getTableId() + "-getTourney") != null) {
			ThreadMonitors.getInstance().stopThread(table.getTableId() + "-getTourney");
			DisplayUtils.getInstance().logDebug(TAG, "getTourney# stop ");
		}
	}

	@Override
	public void onDismiss() {
		dismissHandler.removeCallbacksAndMessages(null);
	}
}
