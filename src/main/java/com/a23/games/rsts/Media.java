/*
 * Wraps a single media URL read from JSON by Gson.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

public class Media
{


    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
