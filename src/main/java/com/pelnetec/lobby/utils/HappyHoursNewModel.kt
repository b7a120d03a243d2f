/*
 * Gson-mapped happy-hours entry: a code and its game ID strings.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class HappyHoursNewModel(
    @SerializedName("code") var code: String? = null,
    @SerializedName("gids") var gids: List<String>? = null
)
