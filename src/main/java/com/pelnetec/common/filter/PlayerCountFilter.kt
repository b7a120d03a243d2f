/*
 * Keeps grids with exactly the given player count; a count of 4 gives the label "4P".
 */
package com.pelnetec.common.filter

import com.pelnetec.composelobyy.model.DisplayGameDef

class PlayerCountFilter(private val count: Int) : FilterType<DisplayGameDef> {
    override val label: String
        get() = "${count}P"

    override fun filter(items: List<DisplayGameDef>): List<DisplayGameDef> {
        return items.filter { it.gameDef.playerCount == count  }
    }
}
