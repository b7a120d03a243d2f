/*
 * Gson target mapping the "splitData" JSON key to a list of split entries.
 */
package com.pelnetec.game.handlers

import com.google.gson.annotations.SerializedName

data class SplitWinnersNewData(
    @SerializedName("splitData")
    val splitData: List<SplitData>
)
