/*
 * Holds the down-selling settings: a mutable flag, a score multiplier and the game ids it covers.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class BetDownSellingModel(
    @SerializedName("flag")
    var betDownSellingFlag: Boolean = false,
    @SerializedName("multiplier")
    val scoreMultiplier: Int = 0,
    @SerializedName("gameDefIds")
    val availableGameIds: List<String> = emptyList()
) {
}
