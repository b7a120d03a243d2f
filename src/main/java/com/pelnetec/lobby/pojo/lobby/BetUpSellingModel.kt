/*
 * Holds the up-selling settings: a mutable flag, a score multiplier and the game ids it covers.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class BetUpSellingModel(
    @SerializedName("flag")
    var betUpsellingFlag: Boolean = false,
    @SerializedName("multiplier")
    val scoreMultiplier: Int = 1,
    @SerializedName("gameDefIds")
    val availableGameIds: List<String> = emptyList()
) {
}
