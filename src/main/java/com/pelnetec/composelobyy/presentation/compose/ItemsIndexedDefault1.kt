/*
 * Turns an (index, item) key function into one that takes only an index, by looking the item up in
 * the list.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.model.DisplayGameDef

private class ItemsIndexedDefault1(
    private val key: (Int, DisplayGameDef) -> Any,
    private val items: List<DisplayGameDef>,
) : (Int) -> Any {
    /**
     * items[index] throws if the index falls outside the list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
