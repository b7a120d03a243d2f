package com.a23.games.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.example.games.R;

/**
 * Applies the app's fonts to text views. Style 1 is regular, 2 medium, 3 bold and 4 black; the
 * loaded typefaces are cached.
 */
public class FontManager {
    private static FontManager instance;
    private final Typeface[] cache = new Typeface[5];

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getTypeface(Context context, int style) {
        int index = style < 1 || style > 4 ? 1 : style;
        if (cache[index] == null && context != null) {
            int font;
            switch (index) {
                case 2:
                    font = R.font.conto_medium;
                    break;
                case 3:
                    font = R.font.conto_bold;
                    break;
                case 4:
                    font = R.font.conto_black;
                    break;
                default:
                    font = R.font.conto_regular;
                    break;
            }
            try {
                cache[index] = ResourcesCompat.getFont(context, font);
            } catch (Exception e) {
                cache[index] = Typeface.DEFAULT;
            }
        }
        return cache[index];
    }

    public void applyFont(Context context, TextView view, int style) {
        if (view != null) {
            Typeface typeface = getTypeface(context, style);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        }
    }

    /** Views that show no text of their own (spinners, icons) keep their look; text views get the font. */
    public void applyFont(Context context, android.view.View view, int style) {
        if (view instanceof TextView) {
            applyFont(context, (TextView) view, style);
        }
    }

    public void setTypeface(Context context, TextView view, int style) {
        applyFont(context, view, style);
    }

    public void setFont(Context context, TextView view, int style) {
        applyFont(context, view, style);
    }

    public void applyStyle(Context context, TextView view, int style) {
        applyFont(context, view, style);
    }

    /** A span that sets the font of the given style on part of a text. */
    public android.text.style.TypefaceSpan getTypefaceSpan(int style) {
        Typeface typeface = getTypeface(com.example.games.GamesApplication.appContext, style);
        return new android.text.style.TypefaceSpan(typeface != null ? typeface : Typeface.DEFAULT);
    }
}
