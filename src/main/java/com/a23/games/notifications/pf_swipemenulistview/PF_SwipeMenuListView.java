package com.a23.games.notifications.pf_swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view whose rows carry a swipe menu (SwipeMenuLayout).
 */
public class PF_SwipeMenuListView extends ListView {

	public PF_SwipeMenuListView(Context context) {
		super(context);
	}

	public PF_SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
