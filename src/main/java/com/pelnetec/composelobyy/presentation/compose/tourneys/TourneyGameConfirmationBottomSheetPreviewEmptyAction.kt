package com.pelnetec.composelobyy.presentation.compose.tourneys

/**
 * No-op action used by the confirmation bottom sheet preview.
 */
private object TourneyGameConfirmationBottomSheetPreviewEmptyAction : () -> Unit {
    /**
     * Left empty so preview taps on sheet buttons do nothing.
     */
    override fun invoke() {
    }
}
