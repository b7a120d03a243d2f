/*
 * Font name and size read from JSON; only the size has a getter.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

public class Font
{
    @SerializedName("name")
    String name;
    @SerializedName("size")
    float size;

    public float getSize() {
        return size;
    }
}
