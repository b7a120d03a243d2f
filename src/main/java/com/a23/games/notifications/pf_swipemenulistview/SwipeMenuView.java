/*
 * Builds a horizontal row of swipe-menu buttons, one vertical child container per menu item, and
 * forwards taps on them to a registered listener. Each child's view id is its item index, so
 * onClick reports that index along with this view and its menu. The listener, position and owning
 * layout are set from outside after construction, and setLayout must be called before a tap
 * arrives while a listener is set.
 */
package com.a23.games.notifications.pf_swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	public SwipeMenu menu;
	public PF_SwipeMenuListView listView;
	public OnSwipeItemClickListener onSwipeItemClickListener;
	public int position;
	public SwipeMenuLayout layout;

	public SwipeMenuView(SwipeMenu menu, PF_SwipeMenuListView listView) {
		super(menu.getContext());
		this.listView = listView;
		this.menu = menu;
		int i = 0;
		// Items are numbered from 0 in the menu's list order, and that number becomes the child's
		// id and the index passed to onItemClick.
		for (SwipeMenuItem item : menu.getMenuItems()) {
			addItemView(item, i);
			i++;
		}
	}

	public final void addItemView(SwipeMenuItem item, int id) {
		// Each button takes the item's width and fills the row's height.
		LayoutParams params = new LayoutParams(
				item.getWidth(),
				LayoutParams.MATCH_PARENT);
		LinearLayout parent = new LinearLayout(getContext());
		parent.setId(id);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setLayoutParams(params);
		parent.setBackgroundDrawable(item.getBackground());
		parent.setOnClickListener(this);
		addView(parent);

		// An item with neither an icon nor a non-empty title still yields an empty container that
		// is clickable.
		if (item.getIcon() != null) {
			parent.addView(createIcon(item));
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			parent.addView(createTitle(item));
		}

	}

	public final ImageView createIcon(SwipeMenuItem item) {
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(item.getIcon());
		return iv;
	}

	public final TextView createTitle(SwipeMenuItem item) {
		TextView tv = new TextView(getContext());
		tv.setText(item.getTitle());
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(item.getTitleSize());
		tv.setTextColor(item.getTitleColor());
		return tv;
	}

	public OnSwipeItemClickListener getOnSwipeItemClickListener() {
		return onSwipeItemClickListener;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while the owning layout reports that swiping is disabled.
		if (onSwipeItemClickListener != null && layout.isSwipeEnabled()) {
			onSwipeItemClickListener.onItemClick(this, menu, v.getId());
		}
	}

	public void setLayout(SwipeMenuLayout layout) {
		this.layout = layout;
	}

	public void setOnSwipeItemClickListener(OnSwipeItemClickListener onSwipeItemClickListener) {
		this.onSwipeItemClickListener = onSwipeItemClickListener;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public static interface OnSwipeItemClickListener {
		void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
	}

}
