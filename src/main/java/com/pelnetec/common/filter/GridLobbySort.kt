/*
 * A sort that also exposes its state, icon and rotation for display.
 */
package com.pelnetec.common.filter

interface GridLobbySort<T>: Sort<T> {
    val sortType: SortType
    val iconRes: Int
    val rotation: Float
}
