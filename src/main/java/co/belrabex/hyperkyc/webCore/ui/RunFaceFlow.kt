/*
 * Suspends while the activity's face flow runs for the given capture state.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal suspend fun HKWebCoreActivity.runFaceFlow(capture: WorkflowUIState.FaceCapture) {
    startFaceFlow(capture)
}
