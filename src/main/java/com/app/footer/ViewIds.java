/*
 * Gathers the lobby footer's view ids as constants. text is taken from com.example.games.ViewIds,
 * and every other field comes from the app's R.id.
 */
package com.app.footer;

import air.com.ace2three.mobile.cash.R;

/**
 * View ids of the lobby footer layouts.
 */
public class ViewIds {
    public static final int text = com.example.games.ViewIds.text;
    public static final int footer_bgIV = R.id.footer_bgIV;
    public static final int gl_parent_top = R.id.gl_parent_top;
    public static final int imageCard = R.id.imageCard;
    public static final int anim = R.id.anim;
    public static final int anim_big = R.id.anim_big;
    public static final int notification = R.id.notification;
    public static final int subicon = R.id.subicon;
}
