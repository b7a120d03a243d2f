/*
 * Draws a divider after each visible row except the last. One drawable is resized to each gap in
 * turn inside onDrawOver, so it paints over the rows rather than under them.
 */
package com.pelnetec.lobby.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider under every row but the last, across the list's padded
 * width.
 */
public class SimpleRecyclerViewDividerItem extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public SimpleRecyclerViewDividerItem(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A null drawable draws nothing.
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only the children on screen are counted, so the bottom-most visible row gets no divider
        // even when more rows follow below it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the row's bottom margin and is as tall as the drawable's
            // own height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
