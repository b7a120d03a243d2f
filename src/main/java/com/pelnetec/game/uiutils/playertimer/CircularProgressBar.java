/*
 * Draws a circular progress indicator as a custom View: a base disc, an arc or pie whose sweep is
 * progress/max of a full turn, a smaller disc on top that hollows it into a ring, and an optional
 * percentage label. Colours, sizes, style, max and progress come from XML styled attributes read
 * once in the constructor, and can later be changed through the setters. onDraw recomputes centre
 * and radius from the current width on every pass, then calls the draw helpers in a fixed order.
 * All the helpers reconfigure one shared Paint, so each must set every Paint property it relies
 * on.
 */
package com.pelnetec.game.uiutils.playertimer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pelnetec.R;

public class CircularProgressBar extends View {
    /**
     * One Paint shared by every draw helper; each helper overwrites colour, style and stroke width
     * before it draws.
     */
    private Paint paint = new Paint();
    /**
     * Size in pixels used for wrap_content, computed during field initialisation, which runs after
     * the View constructor, so getContext() is already set; at density 2.0 it is 200 px.
     */
    private int result = dpToPx(100);

    private float padding; // Padding beyond ring

    private int textColor;
    private float textSize;
    private int backgroundColor;
    private int ringProgressColor;
    private float ringWidth;
    private int ringColor;
    private int max;
    private int progress;
    private boolean textIsShow;

    private int width;
    private int height;
    /**
     * Set in onDraw to width/2 and used as both x and y of the centre, so the drawing is laid out
     * as if the view were square.
     */
    private int centre;
    private int radius;
    /**
     * 0 (STROKE) draws an arc outline and 1 (FILL) a pie; the switches have no default, so any
     * other value draws no progress shape.
     */
    private int style;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 +
     * 0.5 = 8 px.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The dimension defaults below are raw pixel values that are not scaled by density;
        // recycle() must stay after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);

        backgroundColor = typedArray.getColor(R.styleable.CircularProgressBar_backgroundColor, Color.BLACK);
        ringColor = typedArray.getColor(R.styleable.CircularProgressBar_ringColor, Color.BLACK);
        ringProgressColor = typedArray.getColor(R.styleable.CircularProgressBar_ringProgressColor, Color.WHITE);
        textColor = typedArray.getColor(R.styleable.CircularProgressBar_textColor, Color.BLACK);
        textSize = typedArray.getDimension(R.styleable.CircularProgressBar_textSize, 16);
        ringWidth = typedArray.getDimension(R.styleable.CircularProgressBar_ringWidth, 5);

        max = typedArray.getInteger(R.styleable.CircularProgressBar_max, 100);
        textIsShow = typedArray.getBoolean(R.styleable.CircularProgressBar_textIsShow, true);
        style = typedArray.getInt(R.styleable.CircularProgressBar_style, 0);

        progress = typedArray.getInteger(R.styleable.CircularProgressBar_progress, 0);
        padding = typedArray.getDimension(R.styleable.CircularProgressBar_ringPadding, 5);

        typedArray.recycle();
    }

    /**
     * Reads centre and radius, so it must run after onDraw has set them; a scale of 1f covers the
     * whole ring area and 0.6f covers only its middle.
     */
    public final void drawFilledCircle(final Canvas canvas, final float scale_pct, final int fill_color){

        paint.setColor(fill_color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);

        canvas.drawCircle(centre, centre, (int) (radius*scale_pct), paint);

    }

    public final void drawBackgroundRing(final Canvas canvas) {

        // Both the background arc and the progress arc use the same sweep; this one is drawn
        // first, with half the stroke width.
        paint.setStrokeWidth(ringWidth / 2);
        paint.setColor(getBackgroundColor());

        // Set up rectangle for ring
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        // Set up rectangle for inner ring
        RectF inner_oval = new RectF(centre - radius + ringWidth + padding, centre - radius + ringWidth + padding, centre + radius - ringWidth - padding,
                centre + radius - ringWidth - padding);

        // The inner oval is inset by ringWidth plus padding on each side: with radius 100,
        // ringWidth 5 and padding 5, it reaches 90 px from the centre.
        switch (style) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Starts at 12 o'clock (-90 degrees) and sweeps clockwise by progress/max of a
                // turn: 25 of 100 gives 90 degrees.
                canvas.drawArc(oval, -90, (float) (360 * progress) / max, false, paint); // Draws the timer circle
                break;
            case FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // A zero sweep is skipped; the negative sweep makes the pie grow counter-clockwise
                // from 12 o'clock.
                if (progress != 0)

                    canvas.drawArc(inner_oval, -90, (float) (-360 * progress) / max, true, paint); // Draws the timer pie

                break;
        }
    }

    public final void drawProgressRing(final Canvas canvas) {

        paint.setStrokeWidth(ringWidth);
        paint.setColor(getRingProgressColor());

        // Set up rectangle for ring
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        // Reduced radius for the inner ring
        float reduced_radius = radius * 0.9f;

        // Set up rectangle for inner ring
        RectF inner_oval = new RectF(centre - reduced_radius + ringWidth + padding, centre - reduced_radius + ringWidth + padding, centre + reduced_radius
                - ringWidth - padding, centre + reduced_radius - ringWidth - padding);

        // In FILL mode the progress pie's oval starts from 90% of the radius, so it lies inside
        // the background pie, which shrinks only by ringWidth and padding.
        switch (style) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);

                canvas.drawArc(oval, -90, (float) (360 * progress) / max, false, paint); // Draws the timer circle

                break;
            case FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);

                if (progress != 0)
                    canvas.drawArc(inner_oval, -90, (float) (-360 * progress) / max, true, paint); // Draws the timer pie

                break;
        }
    }

    public final void drawPercentText(final Canvas canvas) {

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);

        // Truncates toward zero: progress 37 with max 120 gives 30.8, so the label reads 30%.
        int percent = (int) (((float) progress / (float) max) * 100);

        float textWidth = paint.measureText(percent + "%");

        if (textIsShow && percent != 0 && style == STROKE) {
            // Subtracting half the measured width centres the text horizontally; adding half the
            // text size to the baseline roughly centres it vertically.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint);
        }
    }


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public int getRingProgressColor() {
        return ringProgressColor;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        centre = getWidth() / 2; //get centre x
        // Pulling in by half the stroke width keeps the whole ring inside the view: width 200 and
        // ringWidth 10 give centre 100 and radius 95.
        radius = (int) (centre - ringWidth / 2); //the radius of the outer circle

        // Negative progress (setProgress can store -1) skips every disc and arc, but the label is
        // still attempted.
        if (progress >= 0) {

            // Layer order matters: base disc, background arc, progress arc, then the 0.6 disc
            // covers the middle of any pie, so FILL mode shows as a band.
            drawFilledCircle(canvas, 1f, ringColor);

            drawBackgroundRing(canvas);
            drawProgressRing(canvas);

            drawFilledCircle(canvas, 0.6f, ringColor);
        }

        drawPercentText(canvas);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /**
         * Check for the width and height, if it is wrap_content sets the width and height to the custom width
         * 	you want.
         */
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST (as with wrap_content) falls back to the 100 dp default even when the parent
        // offers more room; any other mode uses the spec size as given.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = result;
        } else {
            width = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = result;
        } else {
            height = heightSpecSize;
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps width and height equal to the final laid-out size; onDraw itself reads getWidth().
        width = w;
        height = h;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overrides the View method: it only stores the colour of the background arc, does not
        // change the View's own background and does not trigger a redraw.
        this.backgroundColor = backgroundColor;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }

        // Does not redraw; a new max shows after the next setProgress or invalidation.
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Clamps to -1..max, so -1 is the only negative value stored, and it hides the rings;
        // postInvalidate allows calls from off the UI thread.
        if (progress < -1) {
            progress = -1;
        }

        if (progress > max) {
            progress = max;
        }

        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRingProgressColor(int ringProgressColor) {
        this.ringProgressColor = ringProgressColor;
    }

}
