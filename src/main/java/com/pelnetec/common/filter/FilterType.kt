/*
 * Pairs a display label with a function that returns a filtered list of items.
 */
package com.pelnetec.common.filter

interface FilterType<T> {
    val label: String
    fun filter(items: List<T>): List<T>
}
