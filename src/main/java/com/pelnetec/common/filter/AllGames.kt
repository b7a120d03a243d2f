/*
 * Passes every item through unchanged, so choosing "All" keeps the whole list.
 */
package com.pelnetec.common.filter

object AllGames : FilterType<Any> {

    override val label = "All"

    override fun filter(items: List<Any>) = items

}
