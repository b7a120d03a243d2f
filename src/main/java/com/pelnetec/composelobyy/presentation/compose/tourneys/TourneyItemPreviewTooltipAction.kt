/*
 * This is a no-op (ToolTipDataModel) -> Unit callback: invoke hands the tooltip to acceptTooltip,
 * whose body is empty.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

object TourneyItemPreviewTooltipAction : (ToolTipDataModel) -> Unit {
    override fun invoke(tooltip: ToolTipDataModel) {
        acceptTooltip(tooltip)
    }

    fun acceptTooltip(it: ToolTipDataModel)
    {}
}
