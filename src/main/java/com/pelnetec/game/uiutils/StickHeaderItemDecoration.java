/*
 * Draws a divider under each visible row of a RecyclerView and, when header scrolling is on, a
 * sticky section header over the top of the list. On every draw pass, the header for the topmost
 * visible item is inflated and bound through StickyHeaderInterface, then measured and laid out. It
 * is then drawn either at the top or pushed upward by the next header row that reaches it.
 * measureAndLayoutHeader records the header height that findOverlappingChild reads, so it must run
 * first in each pass.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its intrinsic height sets both the last row's bottom space and each divider's thickness.
     */
    private final Drawable mDivider;
    private final boolean isHideLastDivider;
    private final boolean isHeaderScrollable;
    private static final String TAG = "StickHeaderItemDecorati";
    private StickyHeaderInterface mListener;
    /**
     * Height of the most recently laid-out sticky header.
     */
    private int mStickyHeaderHeight;

    public StickHeaderItemDecoration(@NonNull StickyHeaderInterface listener,
                                     int dividerDrawable,
                                     boolean isHideLastDivider, Context context, boolean isHeaderScrollable) {
        mListener = listener;
        mDivider = ContextCompat.getDrawable(context, dividerDrawable);
        this.isHideLastDivider = isHideLastDivider;
        this.isHeaderScrollable = isHeaderScrollable;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Only the last adapter item gets bottom space, equal to the divider height; other rows
        // keep the default offsets.
        if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {


        super.onDrawOver(canvas, parent, state);

        final int dividerLeft = parent.getPaddingLeft();
        final int dividerRight = parent.getWidth() - parent.getPaddingRight();
        // When hiding is on, the last attached child is skipped, which is the last visible row and
        // not necessarily the last adapter item.
        final int childCount = isHideLastDivider ? parent.getChildCount() - 1 : parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts at the child's bottom margin edge and extends down by its
            // intrinsic height.
            final int dividerTop = child.getBottom() + params.bottomMargin;
            final int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(canvas);
        }

        try {

            if (isHeaderScrollable) {

                View topChild = parent.getChildAt(0);
                if (null == topChild) {
                    return;
                }
                int topChildPosition = parent.getChildAdapterPosition(topChild);
                // A child that has no adapter position leaves this frame without a header.
                if (topChildPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);

                // A fresh header view is inflated on every draw pass; it is never attached to the
                // parent, only drawn onto the canvas.
                View currentHeader = createHeaderView(headerPosition, parent);
                measureAndLayoutHeader(parent, currentHeader);

                View childInContact = findOverlappingChild(parent, currentHeader.getBottom(), headerPosition);

                // Only a header row pushes the sticky header up; an ordinary row beneath it leaves
                // the header fixed at the top.
                if (childInContact != null && mListener.isHeaderPosition(parent.getChildAdapterPosition(childInContact))) {
                    drawPushedHeader(canvas, currentHeader, childInContact);
                    return;
                }

                drawHeaderView(canvas, currentHeader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final View createHeaderView(int headerPosition, RecyclerView parent) {
        int layoutResId = mListener.getHeaderLayoutId(headerPosition);
        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);

        mListener.bindHeaderView(headerView, headerPosition);

        return headerView;
    }

    public final void measureAndLayoutHeader(ViewGroup parent, View headerView) {

        // Width is exact and height unspecified, so the header fills the parent width minus
        // padding and takes its natural height unless its layout params fix one.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Needs the header's layout params, which inflating with the parent as root and attach set
        // to false supplies.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                headerView.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                headerView.getLayoutParams().height);

        headerView.measure(childWidthSpec, childHeightSpec);

        headerView.layout(0, 0, headerView.getMeasuredWidth(), mStickyHeaderHeight = headerView.getMeasuredHeight());
    }

    public final View findOverlappingChild(RecyclerView parent, int headerBottom, int headerPos) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childInContact = parent.getChildAt(i);
            // For a header row other than the current one, its bottom is stretched by the height
            // difference: with a 60 px sticky header and a 40 px row, 20 px is added.
            int adjust = headerPos != parent.getChildAdapterPosition(childInContact) && mListener.isHeaderPosition(parent.getChildAdapterPosition(childInContact)) ? mStickyHeaderHeight - childInContact.getHeight() : 0;
            // The stretch applies only when the child's top is below the list's top edge.
            int childBottom = childInContact.getTop() > 0 ? childInContact.getBottom() + adjust : childInContact.getBottom();
            // Returns the first child that spans the header's bottom edge; with that edge at 60, a
            // child from 30 to 90 matches.
            if (childBottom > headerBottom && childInContact.getTop() <= headerBottom) {
                return childInContact;
            }

        }
        return null;
    }

    public final void drawPushedHeader(Canvas canvas, View currentHeader, View childInContact) {
        canvas.save();
        // With a child top of 40 and a 60 px header, the header is drawn at y = -20, so it slides
        // up as the next header arrives.
        canvas.translate(0, childInContact.getTop() - currentHeader.getHeight());
        currentHeader.draw(canvas);
        canvas.restore();
    }

    public final void drawHeaderView(Canvas canvas, View currentHeader) {
        canvas.save();
        canvas.translate(0, 0);
        currentHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Supplies which adapter positions are headers, each header's layout id and binding, and the
     * header position for any item.
     */
    public interface StickyHeaderInterface {

        boolean isHeaderPosition(int headerPosition);

        int getHeaderLayoutId(int headerPosition);

        void bindHeaderView(View view, int headerPosition);

        int getHeaderPositionForItem(int itemPosition);

    }


}
