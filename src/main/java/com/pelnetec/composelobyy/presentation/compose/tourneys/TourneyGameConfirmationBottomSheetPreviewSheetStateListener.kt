package com.pelnetec.composelobyy.presentation.compose.tourneys

/**
 * No-op (Boolean, String) callback used by the confirmation bottom sheet preview.
 */
private object TourneyGameConfirmationBottomSheetPreviewSheetStateListener : (Boolean, String) -> Unit {
    /**
     * Both arguments are ignored, so the preview sheet never reacts to state changes.
     */
    override fun invoke(p1: Boolean, p2: String) {
    }
}
