/*
 * ViewPager whose swiping can be switched off. While paging is disabled, touch handling, touch
 * interception and the child-scroll check all return false, so no drag changes the page.
 * CustomWebView toggles the flag through setPagingEnabled.
 */
package com.pelnetec.lobby.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Paging starts enabled.
     */
    private boolean isPagingEnabled = true;
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return isPagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            // An exception thrown by the default interception is printed and treated as not
            // intercepting.
            return isPagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);

    }

    public Boolean getPagingStatus(){
        return isPagingEnabled;
    }


}
