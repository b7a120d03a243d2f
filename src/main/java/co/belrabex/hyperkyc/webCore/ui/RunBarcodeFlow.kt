/*
 * Suspends while the activity's barcode flow runs for the given capture state.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal suspend fun HKWebCoreActivity.runBarcodeFlow(capture: WorkflowUIState.BarcodeCapture) {
    startBarcodeFlow(capture)
}
