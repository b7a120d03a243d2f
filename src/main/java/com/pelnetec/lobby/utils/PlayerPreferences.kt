/*
 * Maps string keys to PlayerPreference entries for Gson, starting as an empty map.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class PlayerPreferences(
    @SerializedName("playerPrefMap")
    var playerPrefMap: HashMap<String, PlayerPreference> = HashMap()
)
