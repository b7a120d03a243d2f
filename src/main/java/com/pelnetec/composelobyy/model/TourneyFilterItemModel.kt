/*
 * Describes one tournament filter entry, either a group or a selectable option, with its display
 * flags and selection state.
 */
package com.pelnetec.composelobyy.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Only isSelected is Compose state, so changing it recomposes its readers, while changes to the
 * var fields do not; copy() shares the same isSelected state object.
 */
data class TourneyFilterItemModel(
    var itemName: String = "",
    var itemGroupName: String = "",
    var isGroup: Boolean = false,
    var multiSelection: Boolean = false,
    var isCheckBox: Boolean = false,
    var canRemoveSelection: Boolean = false,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    var isClearAllSupported: Boolean = false,
    var isFilterTabTitleText: Boolean = false,
    var headerFilterIcon: Int = 0
)
