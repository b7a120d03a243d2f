/*
 * Runs one Runnable once every watched view has been laid out with a non-zero width and height.
 * watchViews registers this listener on each view's tree observer, and every global layout pass
 * re-checks all views. On the first pass where all of them have a size, the listener unregisters
 * from every view and runs the callback.
 */
package com.pelnetec.game.listners;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class MultiViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Runnable onAllViewsDrawn;
    private List<View> views = new ArrayList<>();

    public MultiViewGlobalLayoutListener(Runnable onAllViewsDrawn) {
        this.onAllViewsDrawn = onAllViewsDrawn;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it
     * change what is checked. Registration failures are printed, not thrown.
     */
    public void watchViews(List<View> views) {
        try {
            this.views = views;
            for (View v : views) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGlobalLayout() {
        try {
            for (View view : views) {
                // A view counts as not drawn when either width or height is zero, so a 0 by
                // 40 view waits.
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    return;
                }
            }
            // Unregistering before running keeps later layout passes from firing the callback a
            // second time.
            for (View v : views) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            onAllViewsDrawn.run();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
