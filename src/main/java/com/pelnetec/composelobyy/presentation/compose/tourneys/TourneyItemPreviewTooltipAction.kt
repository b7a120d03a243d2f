package com.pelnetec.composelobyy.presentation.compose.tourneys

/**
 * Function object that ignores the tooltip data it is given, usable where a callback must be
 * supplied.
 */
object TourneyItemPreviewTooltipAction : (ToolTipDataModel) -> Unit {
    override fun invoke(p1: ToolTipDataModel) {
        acceptTooltip(p1)
    }

    fun acceptTooltip(it: ToolTipDataModel)
    {}
}
