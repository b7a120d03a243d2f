package com.pelnetec.common;

import android.content.Context;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.a23.fonts.TypefaceManager;

/**
 * Applies the app's fonts (through {@link TypefaceManager}) to views and text spans. Font types
 * are 1-based: 1 regular, 2 medium, 3 bold.
 */
public class CustomFontUtils {

    private static final CustomFontUtils instance = new CustomFontUtils();

    private CustomFontUtils() {
    }

    public static CustomFontUtils getInstance() {
        return instance;
    }

    /** Sets the font on a text view, or on every text view inside a view group. */
    public void applyFont(Context context, View view, int type) {
        if (view != null) {
            TypefaceManager.INSTANCE.applyTypefaceToViews(view, type);
        }
    }

    public void setFont(Context context, View view, int type) {
        applyFont(context, view, type);
    }

    public void setCustomFont(Context context, View view, int type) {
        applyFont(context, view, type);
    }

    /** A span drawing its text in the given font type; null while the fonts are not loaded. */
    public TypefaceSpan getTypefaceSpan(int type) {
        return TypefaceManager.INSTANCE.createTypefaceSpan(type);
    }

    public TypefaceSpan createFontSpan(int type) {
        return getTypefaceSpan(type);
    }

    public TypefaceSpan getFontSpan(int type) {
        return getTypefaceSpan(type);
    }

    public TypefaceSpan getStyleSpan(int type) {
        return getTypefaceSpan(type);
    }
}
