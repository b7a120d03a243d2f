/*
 * Shrinks the text size one pixel at a time, from the size it had at construction down to an 8sp
 * floor, until the text fits on one line inside the horizontal padding. Each size change and each
 * text change reruns the fit. Because the starting size is kept as the ceiling, shorter text can
 * grow back.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text size until the text fits its width on one line.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private float maxTextSize;
    private final float minTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // onTextChanged can run inside the superclass constructor, before maxTextSize is set, and
        // the width is 0 before layout; both cases return here.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        float size = maxTextSize;
        getPaint().setTextSize(size);
        // For example, at 40px text measuring 230 against 200 available drops a pixel each pass
        // until it fits.
        while (size > minTextSize && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
