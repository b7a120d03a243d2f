/*
 * Suspends while the activity's document flow runs for the given capture state.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal suspend fun HKWebCoreActivity.runDocFlow(capture: WorkflowUIState.DocCapture) {
    startDocFlow(capture)
}
