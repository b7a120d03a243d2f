/*
 * Title text, color, background and font read from JSON, shaped like Message; the background again
 * has no getter.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

public class Title
{
    @SerializedName("bg")
    String bg;
    @SerializedName("color")
    String color;
    @SerializedName("font")
    Font font;
    @SerializedName("text")
    String text;

    public String getColor() {
        return color;
    }

    public Font getFont() {
        return font;
    }

    public String getText() {
        return text;
    }
}
