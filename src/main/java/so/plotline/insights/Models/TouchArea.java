/*
 * Holds a rect and a base rect, from which withPadding derives offset copies.
 */
package so.plotline.insights.Models;

import android.graphics.RectF;

import so.plotline.insights.FlowViews.FlowViewUtils;

// Touch area that derives an offset rect from its base rect

public class TouchArea {
    public RectF rect;
    public RectF baseRect;

    public TouchArea(RectF rect, RectF baseRect) {
        this.rect = rect;
        this.baseRect = baseRect;
    }

    /**
     * Copies baseRect, subtracts the dp-converted hPadding from left and right, and adds bPadding
     * to top and bottom, so only the position moves. baseRect itself is unchanged.
     */
    public RectF withPadding(Integer hPadding, Integer bPadding) {
        RectF pRect = new RectF(this.baseRect);

        pRect.left = pRect.left - FlowViewUtils.dpToPx(hPadding);
        pRect.top = pRect.top + FlowViewUtils.dpToPx(bPadding);
        pRect.right = pRect.right - FlowViewUtils.dpToPx(hPadding);
        pRect.bottom = pRect.bottom + FlowViewUtils.dpToPx(bPadding);

        return pRect;
    }
}
