/*
 * Gson reads JSON "theme" into this flag, left false when absent.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

class CarnivalThemeProperties {
    @SerializedName("theme")
    val carnivalThemeEnabled:Boolean = false
}
