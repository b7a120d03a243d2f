/*
 * WebView that keeps horizontal drags for its own content while it sits inside a CustomViewPager.
 * A touch-down turns the pager's paging off, and an overscroll, where the content has reached its
 * edge, turns it back on. Both steps are skipped until setViewPager supplies the pager.
 */
package com.pelnetec.lobby.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    //CustomViewPager is custom class that extends ViewPager
    private CustomViewPager viewPager;
    CustomWebView webView;
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

@Override
public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    if(viewPager!=null)
    viewPager.setPagingEnabled(true);
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Only the first finger going down disables paging; later events in the same gesture leave
        // the flag alone.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            if(viewPager!=null)
            viewPager.setPagingEnabled(false);
        }


        // Every event is reported as consumed, whatever the default handling returned.
        return true;

    }


    public void setViewPager(CustomViewPager viewPager){
        this.viewPager = viewPager;
    }


}
