/*
 * Sends the fragment's captured media, timestamps and statement text to the view model for
 * processing, waits for the resulting check, then updates the fragment's UI on the UI thread
 * unless the fragment is gone or the error callback set the flag.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.ui.viewmodels.VideoStatementV2VM
import co.belrabex.hyperkyc.utils.extensions.isFragmentAliveAndAttached
import co.belrabex.hyperkyc.utils.extensions.onUI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class StartProcessingAction(private val fragment: VideoStatementV2Fragment) {

    suspend fun invoke() {
        // Handed to the error callback; when set, the UI update below is skipped
        val isError = Ref.BooleanRef()
        var check: VideoStatementV2VM.Check
        coroutineScope {
            // The async is awaited at once, so check is always assigned before coroutineScope
            // returns.
            check = async {
                fragment.run {
                    // The face-check argument is true when face detection failed or no selfie was
                    // captured.
                    vsV2VM.startProcessing(
                        imageUri,
                        videoUri,
                        audioUri,
                        statementText,
                        startTimestamp,
                        endTimestamp,
                        isFaceDetectionCheckFailed || !isSelfieCaptured,
                        onSuccessCallback(),
                        onErrorCallback(isError)
                    )
                }
            }.await()
        }
        // Rechecked after the suspension, because the fragment may have detached while processing
        // ran.
        if (fragment.isFragmentAliveAndAttached().not() || isError.element) return
        onUI { fragment.startProcessingUi(check) }
    }
}
