/*
 * Holds a tooltip's position offsets, visibility flags, header and body text, and the related
 * tourney game definition.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.ui.unit.IntOffset
import com.pelnetec.composelobyy.model.TourneyGameDef

/**
 * Every property has a default, so ToolTipDataModel() is a hidden, empty tooltip at zero offset;
 * isAbove alone is fixed after construction.
 */
data class ToolTipDataModel(
    var offset: IntOffset = IntOffset.Zero,
    var invertedToolTipOffsetY: Int = 0,
    var show: Boolean = false,
    var tooltipContent: String = "",
    var tooltipHeaderContent: String = "",
    val isAbove: Boolean = true,
    var isShown: Boolean = false,
    var tourneyGameDef: TourneyGameDef? = null
)
