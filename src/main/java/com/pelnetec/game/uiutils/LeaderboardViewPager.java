package com.pelnetec.game.uiutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaderboard popup's pager; swiping between boards can be switched off (while a board's
 * details are open) with {@link #setPagingEnabled(boolean)}.
 */
public class LeaderboardViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public LeaderboardViewPager(Context context) {
        super(context);
    }

    public LeaderboardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
