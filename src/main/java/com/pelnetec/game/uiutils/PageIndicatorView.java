/*
 * Draws a row of circles in one colour, filling the one at the current position in white and the
 * rest in grey. setCount changes the size, so it requests layout as well as a redraw.
 * setCurrentPosition only redraws. A position outside 0..count-1 leaves every dot grey. A count of
 * zero asks for zero width and draws nothing.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot filled.
 */
public class PageIndicatorView extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentPosition;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(Color.GRAY);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameter is 8 dp in pixels, truncated; at density 2 that is 16 px.
        int dot = (int) (getResources().getDisplayMetrics().density * 8);
        // Each dot is given two diameters of width, so 3 dots at 16 px ask for 96 × 16, subject to
        // the parent's specs.
        setMeasuredDimension(resolveSize(count * dot * 2, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the actual height, so a taller view gives bigger dots.
        float radius = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Centres are four radii apart: with radius 8 they fall at 8, 40 and 72, and the last
            // dot ends at 80 inside 96.
            float cx = radius + i * radius * 4;
            canvas.drawCircle(cx, radius, radius, i == currentPosition ? activePaint : inactivePaint);
        }
    }
}
