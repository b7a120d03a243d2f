package com.pelnetec.composelobyy.presentation.compose.tourneys

/** Number of pages in the tourneys pager strip. */
internal object TourneyStripPageCount : (() -> Int) {
    /**
     * This count is fixed, so adding a tab means changing this value.
     */
    override fun invoke(): Int = 6
}
