/*
 * Gson model carrying one practice-games icon string, which defaults to empty.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class PracticeGamesIconMember(
    @SerializedName("practice")
    val practice: String = ""
)
