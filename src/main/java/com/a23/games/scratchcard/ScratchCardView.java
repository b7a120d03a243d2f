/*
 * A FrameLayout that draws its overlay child into an offscreen layer and erases the finger path
 * from it with a CLEAR stroke, so the children beneath show through. Touches are taken from the
 * children while an overlay exists and the card is not revealed. Each touch point marks cells on a
 * 20 × 20 grid, and the share of marked cells is reported as progress. onRevealComplete fires only
 * from revealAll(), which hides the overlay and ends scratching.
 */
package com.a23.games.scratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scratch card: a container whose overlay child is wiped away where the user drags a finger.
 * The share of the card scratched so far is reported to the RevealListener; revealAll() removes
 * the overlay at once.
 */
public class ScratchCardView extends FrameLayout {

    public interface RevealListener {
        void onRevealProgress(ScratchCardView cardView, float progress);

        void onRevealComplete(ScratchCardView cardView);
    }

    /**
     * Cells per side of the progress grid, giving 400 cells in all, so each cell is 0.25% of the
     * progress.
     */
    private static final int GRID = 20;

    private final Path scratchPath = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] scratchedCells = new boolean[GRID * GRID];
    private int scratchedCount;
    private View overlay;
    private RevealListener revealListener;
    private boolean revealComplete;

    public ScratchCardView(Context context) {
        this(context, null);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Round caps and joins turn each stroke point into a disc. The CLEAR mode makes the stroke
        // erase pixels instead of painting them.
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setStrokeWidth(10);
        setWillNotDraw(false);
    }

    /** Width of the scratch stroke in dp. */
    public void setStrokeWidth(int widthDp) {
        // Converts dp to px. For example, 10dp at density 3.0 becomes a 30px stroke.
        erasePaint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
    }

    /** Makes overlayView the layer that scratching wipes away; it must be a child of parent. */
    public void attachOverlay(View overlayView, ScratchCardView parent) {
        // If a ScratchCardView with children is passed, its last, topmost child becomes the
        // overlay instead of the view itself.
        overlay = overlayView instanceof ScratchCardView && ((ScratchCardView) overlayView).getChildCount() > 0
                ? ((ScratchCardView) overlayView).getChildAt(((ScratchCardView) overlayView).getChildCount() - 1)
                : overlayView;
        // Added only when the overlay has no parent, since adding a view that already has one
        // throws. Erasing applies only when the overlay is one of this view's own children,
        // because drawChild compares against its own children.
        if (overlay != null && overlay.getParent() != parent && overlay.getParent() == null) {
            parent.addView(overlay);
        }
    }

    public void setRevealListener(RevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealComplete() {
        return revealComplete;
    }

    /**
     * Idempotent. Hiding the overlay with GONE means drawChild no longer takes the layer path for
     * it.
     */
    public void revealAll() {
        if (revealComplete) {
            return;
        }
        revealComplete = true;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealComplete(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Other children, and everything once revealed, draw normally.
        if (child != overlay || revealComplete) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // The offscreen layer limits the CLEAR stroke to the overlay's pixels. Drawing straight to
        // the canvas would also wipe the children drawn beneath it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.drawPath(scratchPath, erasePaint);
        canvas.restoreToCount(layer);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every touch while scratching is possible, so children under the overlay never
        // receive taps.
        return !revealComplete && overlay != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealComplete || overlay == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scratchPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratchPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // The lift is reported as a click for accessibility, and its point is still marked
                // below.
                performClick();
                break;
            default:
                // Other actions, such as cancel or extra pointers, are consumed without marking or
                // redrawing.
                return true;
        }
        // Only the event's own point is marked, not the segment from the previous point. Progress
        // therefore counts cells around sampled points, while the drawn path is continuous.
        markScratched(x, y);
        invalidate();
        if (revealListener != null) {
            // Example: 100 marked cells out of 400 report 0.25.
            revealListener.onRevealProgress(this, (float) scratchedCount / scratchedCells.length);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Marks every cell touched by the stroke's square bounding box. Example: a 400×200 view gives
     * cells of 20×10, and a 30px stroke has radius 15. At (100, 50), columns 85/20 to 115/20 give
     * 4 to 5, and rows 35/10 to 65/10 give 3 to 6, so 8 cells are marked.
     */
    private void markScratched(float x, float y) {
        // Before layout the cell size would be zero, so nothing is marked.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float radius = erasePaint.getStrokeWidth() / 2f;
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        // Points outside the view are clamped into the grid by max and min, so the index never
        // leaves the array.
        int c0 = Math.max(0, (int) ((x - radius) / cellW));
        int c1 = Math.min(GRID - 1, (int) ((x + radius) / cellW));
        int r0 = Math.max(0, (int) ((y - radius) / cellH));
        int r1 = Math.min(GRID - 1, (int) ((y + radius) / cellH));
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                if (!scratchedCells[r * GRID + c]) {
                    scratchedCells[r * GRID + c] = true;
                    scratchedCount++;
                }
            }
        }
    }
}
