/*
 * Feeds each non-null UI state from the face preview to an ObserveUIStateCollector bound to this
 * view model, suspending while collection runs.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun VideoStatementVM.observeUIState(
    scope: CoroutineScope,
    facePreview: HVFacePreview
) {
    // Throws at once if the scope is already cancelled, before collecting starts.
    scope.ensureActive()
    facePreview.uiStateFlow.filterNotNull().collect(ObserveUIStateCollector(this, facePreview))
}
