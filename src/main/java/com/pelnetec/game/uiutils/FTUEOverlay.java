/*
 * Dims the whole view with a translucent black fill, then erases each hole rectangle back to
 * transparent using a CLEAR transfer mode. The holes arrive in window coordinates and are shifted
 * by the view's own offset in the window. setHoleRects swaps the list and forces a redraw.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed full-screen layer with clear holes over the views that a first-time tour points at.
 */
public class FTUEOverlay extends View {

    private final Paint dimPaint = new Paint();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> holeRects;

    public FTUEOverlay(Context context, List<Rect> holeRects) {
        super(context);
        // A null list becomes empty, so only the dim is drawn.
        this.holeRects = holeRects == null ? new ArrayList<>() : holeRects;
        // Alpha 170 of 255 leaves roughly a third of the screen beneath showing through.
        dimPaint.setColor(Color.argb(170, 0, 0, 0));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The software layer gives the view its own bitmap, so CLEAR makes those pixels
        // transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHoleRects(List<Rect> holeRects) {
        this.holeRects = holeRects == null ? new ArrayList<>() : holeRects;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        int[] location = new int[2];
        getLocationInWindow(location);
        // Example: the view sits at window (0, 48) and a hole has top 148; the hole is drawn at
        // top 100 in the view.
        for (Rect hole : holeRects) {
            canvas.drawRect(hole.left - location[0], hole.top - location[1], hole.right - location[0], hole.bottom - location[1], holePaint);
        }
    }
}
