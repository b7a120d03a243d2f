/*
 * Supplies list item keys from the game rather than from the item's position.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.model.DisplayGameDef

internal object ItemKeyLambda : (Int, DisplayGameDef) -> Int {
    /**
     * The index is ignored, so an item whose gameDef gid is 42 gets key 42 at any position.
     */
    override fun invoke(index: Int, item: DisplayGameDef): Int {
        return item.gameDef.gid
    }
}
