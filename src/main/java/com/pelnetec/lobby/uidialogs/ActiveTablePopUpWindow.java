/*
 * Popup that lists the player's active game tables, with openTable as the callback that switches
 * to a chosen one, and closes itself after a fixed delay. The constructor builds the content at
 * once through showContent. That method sizes the window from the table count, hands the layout to
 * a GameSwitchViewsLobby registered as a game timer, and hides the table count badge while the
 * popup is open. Dismissing by hand, from the list view or by the timeout reaches onDismiss, which
 * unregisters that timer, shows the badge again and notifies the caller's listener after a short
 * delay.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.popupwindows.GameSwitchViewsLobby;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.ArrayList;

public class ActiveTablePopUpWindow extends PopupWindow implements PopupWindow.OnDismissListener {

	private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
			.getAbstractContainer();
	private Context context;
	private ArrayList<Table> list;
	private GameSwitchViewsLobby gameSwitchViewsLobby;
	/**
	 * Caller's callback, run after the popup closes; it may be null.
	 */
	private OnDismissListener listener;
	private Button tableCountBadge;

	public interface OnDismissListener {
		public void onDismiss();
	}

	/**
	 * Content is built immediately, so the list, context and badge must be ready; with an empty
	 * list the popup dismisses itself instead of building anything.
	 */
	public ActiveTablePopUpWindow(ArrayList<Table> list, Context context, Button tableCountBadge, OnDismissListener listener) {
		super();
		this.context=context;
		this.list=list;
		this.tableCountBadge=tableCountBadge;
		this.listener=listener;
		showContent();
	}

	/**
	 * Receives a table id from the list view and resolves it through the container's game table
	 * map before switching; an unknown id passes null on.
	 */
	public final void openTable(String tableId){
		TableUtil.getInstance().switchToTable(context,applicationContainer.getGameTablesMap().get(tableId));
	}

	public final void resizeToContent(){
		// Returns the width at index 0 and the height at index 1, computed from the number of
		// tables.
		int[] dimensions = LobbyUtils.getInstance().getActiveTableSize(context,list.size());

		setWidth(dimensions[0]);
		setHeight(dimensions[1]);
	}

	public final void showContent(){
		if(list.size() == 0)
		{
			dismiss();
			return;
		}
		else {
			tableCountBadge.setVisibility(View.GONE);
		}
		resizeToContent();
		RelativeLayout listLayout = new RelativeLayout(context);
		listLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		listLayout.setBackgroundResource(R.drawable.new_switch_window_bg_drawable);

		int horizontal_offset = context.getResources().getDimensionPixelSize(R.dimen._5sdp);
		int vertical_offset = context.getResources().getDimensionPixelSize(R.dimen._5sdp);

		// to adjust the padding for bottom
		int extra_Bottom_padding = 0;
		listLayout.setPadding(horizontal_offset, vertical_offset, horizontal_offset, extra_Bottom_padding);

		gameSwitchViewsLobby = new GameSwitchViewsLobby(context, listLayout, "ActiveTables", this::openTable);
		gameSwitchViewsLobby.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				ActiveTablePopUpWindow.this.dismiss();

			}
		});
		// add the active games to the appropriate view.
		setContentView(listLayout);
		// Registered here and removed in onDismiss, so the list view stays among the container's
		// timers only while the popup is open.
		applicationContainer.addGameTimer(gameSwitchViewsLobby);
		gameSwitchViewsLobby.showTable(null);

		// closes the popup on its own after a while
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					// Acts only if the popup is still open when the 5500 ms delay ends.
					if (ActiveTablePopUpWindow.this.isShowing()) {
						dismiss();
						if(listener!=null)
							listener.onDismiss();
						if(tableCountBadge!=null)
							tableCountBadge.setVisibility(View.VISIBLE);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 5500);
		// Set last, so the early dismiss for an empty list never reaches onDismiss.
		this.setOnDismissListener(this);
	}


    @Override
    public void onDismiss() {

        applicationContainer.removeGameTimer(gameSwitchViewsLobby);
        if(tableCountBadge!=null)
            tableCountBadge.setVisibility(View.VISIBLE);
        // The listener is called 350 ms after dismissal rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null)
                        listener.onDismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 350);
    }
}
