/*
 * Maps every index of the list to a null result.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.model.DisplayGameDef

private class ItemsIndexedDefault2(
    private val items: List<DisplayGameDef>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read but not used, so an index outside the list still throws.
        items[index]
        return null
    }
}
