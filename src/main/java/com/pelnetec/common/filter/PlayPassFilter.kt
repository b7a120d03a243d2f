/*
 * Keeps only the grids whose game id appears in any of the given play passes.
 */
package com.pelnetec.common.filter

import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.rummylobby.gamepass.GamePassModel

class PlayPassFilter(
    private val playPasses: List<GamePassModel>
) : FilterType<DisplayGameDef> {

    override val label: String
        get() = ""

    override fun filter(items: List<DisplayGameDef>): List<DisplayGameDef> {

        // Game IDs from all passes are merged into one set of Ints. Duplicates collapse, and with
        // no passes every grid is filtered out.
        val gid = playPasses
            .flatMap { it.gameIDs }
            .map { it.toInt() }
            .toSet()

        return items.filter { it.gameDef.gid in gid }
    }
}
