/*
 * Pairs the practice icon settings for premium and non-premium players, read from the JSON keys
 * premium and non_premium.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class PracticeGamesIconModel(
    @SerializedName("premium")
    val premium: PracticeGamesIconMember,
    @SerializedName("non_premium")
    val nonPremium: PracticeGamesIconMember
)
