package com.a23.games.UIUtils;

import android.graphics.Typeface;

import com.a23.fonts.TypefaceManager;
import com.airbnb.lottie.FontAssetDelegate;

/**
 * Lottie asks this delegate for every font family an animation names; the family argument is
 * ignored.
 */
public class FontAssetDelegateImpl extends FontAssetDelegate {

    @Override
    public Typeface fetchFont(String fontFamily) {
        // Every font family in the animations is served with the same app typeface.
        return TypefaceManager.INSTANCE.getTypeface(3);
    }
}
