/*
 * Stacks a row's content view over its menu buttons in one FrameLayout. The constructor links the
 * menu view back to this layout, then adds the menu first, pinned to the end edge, and the content
 * second. The content is therefore drawn on top and covers the menu. Swiping starts enabled; this
 * class only stores that flag.
 */
package com.a23.games.notifications.pf_swipemenulistview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row holding its content view and, behind it, the SwipeMenuView of its buttons.
 */
public class SwipeMenuLayout extends FrameLayout {

	private final View contentView;
	private final SwipeMenuView menuView;
	private boolean swipeEnabled = true;

	public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
		// Takes the content view's context, so contentView must not be null.
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		// The menu view receives its parent layout before either view is added.
		menuView.setLayout(this);
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public View getContentView() {
		return contentView;
	}

	public SwipeMenuView getMenuView() {
		return menuView;
	}

	public boolean isSwipeEnabled() {
		return swipeEnabled;
	}

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}
}
