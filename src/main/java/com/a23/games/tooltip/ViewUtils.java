/*
 * Static helpers for view geometry, layout sizing and a few deprecated Android calls kept behind
 * one place. getRectInWindow feeds the tooltip overlay's hole positions.
 */
package com.a23.games.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

/**
 * Several helpers below call deprecated framework methods.
 */
@SuppressWarnings("deprecation")
public final class ViewUtils {

    /**
     * Get Rect of a {@link View} in Window coordinates
     *
     * @param view view to get rect for
     * @return RectF container
     */
    public static RectF getRectInWindow(View view) {
        // getLocationInWindow fills [x, y] with the view's top-left corner. Measured size is used,
        // so the rect is empty until the view has been measured.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }

    /**
     * Get Rect of a {@link View} in absolute coordinates
     *
     * @param view view to get rect for
     * @return RectF container
     */
    public static RectF getRectOnScreen(View view) {
        // Same as getRectInWindow but relative to the screen, which differs from window
        // coordinates when the window itself is offset.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }

    /**
     * Converts dpi value to pixels
     *
     * @param dp dimension in dpi
     * @return dimension in pixels
     */
    public static float dpToPx(float dp) {
        // Uses the system display density rather than a context; at density 2.0, 8 dp gives 16 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Calls the deprecated name of removeOnGlobalLayoutListener.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }

    public static void setTextAppearanceRes(TextView textView, @StyleRes int textAppearanceRes) {
        // Calls the deprecated two-argument overload that takes a Context.
        textView.setTextAppearance(textView.getContext(), textAppearanceRes);
    }

    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params gets new ones with its current height, which is 0 before
        // layout. The cast truncates, so 120.7 becomes 120.
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            params.width = (int) width;
        }
        view.setLayoutParams(params);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    /**
     * Maps END to 0, BOTTOM and CENTER to 1, START to 2 and TOP to 3. Combined flags such as
     * TOP|START match no case and throw.
     */
    public static int gravityToIndex(int gravity) {
        switch (gravity) {
            case Gravity.TOP:
                return 3;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.START:
                return 2;
            case Gravity.END:
                return 0;
            case Gravity.CENTER:
                return 1;
            default:
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
        }
    }



    public static int getColor2(Context context, @ColorRes int resColor) {
        // Calls the deprecated theme-less getColor.
        return context.getResources().getColor(resColor);
    }
}
