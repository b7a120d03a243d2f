/*
 * An edit text that accepts digits only and stops input at MAX_DIGITS characters.
 */
package com.a23.games.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP entry field: digits only, at most {@link #MAX_DIGITS} of them.
 */
public class OtpCodeInput extends AppCompatEditText {
    public static final int MAX_DIGITS = 6;

    public OtpCodeInput(Context context) {
        super(context);
        init();
    }

    public OtpCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These calls run after the superclass constructor, so they replace any inputType or
        // maxLength that came from XML attributes.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS)});
    }
}
