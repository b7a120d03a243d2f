/*
 * Holds one player's bet selection; the JSON key selectedBets fills scheduledBets, which starts
 * empty.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class PlayerPreference(
    @SerializedName("selectedBets")
    var scheduledBets: HashSet<Int> = HashSet()
)
