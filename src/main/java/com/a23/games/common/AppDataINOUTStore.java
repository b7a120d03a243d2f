/*
 * Maps two JSON string keys to package-private fields that start as empty strings rather than
 * null.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

public class AppDataINOUTStore {

    @SerializedName("appNameInStore")
    String appNameInStore = "";
    @SerializedName("appNameOutStore")
    String appNameOutStore = "";
}
