/*
 * Holds one swipe-menu button's settings as plain fields, each with a getter and a setter and no
 * checks. Nothing here draws; the values are only stored. Fields that are never set keep Java
 * defaults: zero width, title size and title color (0 as an Android color int is fully
 * transparent), and null drawables and title.
 */
package com.a23.games.notifications.pf_swipemenulistview;

import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its width in pixels, background, icon and title.
 */
public class SwipeMenuItem {

	private int width;
	private Drawable background;
	private Drawable icon;
	private String title;
	private int titleSize;
	private int titleColor;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
