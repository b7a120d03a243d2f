/*
 * Static helpers for placing and styling a tooltip-like view. They read a view's bounds in window
 * or screen coordinates, convert dp to pixels, resolve colors and text styles, set width and
 * position, and map a Gravity constant to a small index.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorRes;

public final class SimpleTooltipUtils {

    /**
     * Uses the measured size, so before the first measure pass the rectangle has zero width and
     * height at the view's origin.
     */
    public static RectF getViewRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        return new RectF(
                location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight()
        );
    }

    /**
     * Same as the window version, but measured against the whole screen, so it is shifted by the
     * window's own offset on screen.
     */
    public static RectF getViewRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return new RectF(
                location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight()
        );
    }

    public static int resolveColor(Context context, @ColorRes int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    /**
     * Uses the system display density rather than an app context's density; at density 2.0, 8 dp
     * gives 16 px.
     */
    public static float dpToPx(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void applyTextAppearance(TextView textView, int styleResId) {
        //noinspection deprecation
        textView.setTextAppearance(textView.getContext(), styleResId);
    }

    /**
     * The width is truncated, not rounded: 12.7 becomes 12. Without existing layout params the
     * height comes from the current laid-out height, which is 0 before layout.
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }

        view.setLayoutParams(layoutParams);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }


    /**
     * Maps START to 2, TOP to 3, CENTER and BOTTOM both to 1, and END to 0. The switch compares
     * exact values, so combined flags such as TOP|START match no case and throw.
     */
    public static int getGravityIndex(int gravity) {
        switch (gravity) {
            case Gravity.START:
                return 2;

            case Gravity.TOP:
                return 3;

            case Gravity.CENTER:
            case Gravity.BOTTOM:
                return 1;

            case Gravity.END:
                return 0;

            default:
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
        }
    }

}
