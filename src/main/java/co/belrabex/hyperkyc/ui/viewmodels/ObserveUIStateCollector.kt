/*
 * Turns face preview UI states into view model updates. Detected and NotDetected states drive a
 * face detection timeout timer and, until a selfie exists, trigger a capture. A captured image is
 * recorded and sent for liveness and face match checks. All state lives on the view model, so this
 * collector only reads and writes its flags.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ObserveUIStateCollector(private val vm: VideoStatementVM, private val facePreview: HVFacePreview) :
    FlowCollector<FaceStateUIFlow> {
    override suspend fun emit(value: FaceStateUIFlow) {
        when (value) {
            is FaceStateUIFlow.Detected -> {
                with(vm) {
                    // Only a detection that arrives before the timeout counts as a pass, but the
                    // pending timer is cancelled either way.
                    if (shouldListenForFaceDetection) {
                        faceDetectionTimer?.cancel()
                        if (!isFaceDetectionTimedOut) isFaceDetectionPass = true
                        // Once isSelfieCaptured is set by a FaceCapture state, later detections
                        // stop taking pictures.
                        if(!isSelfieCaptured) facePreview.clickPicture()
                    }
                }
            }
            is FaceStateUIFlow.NotDetected -> {
                with(vm) {
                    // Each miss cancels the previous timer before replacing the reference.
                    if (isFaceDetectionEnabled && shouldListenForFaceDetection) {
                        faceDetectionTimer?.cancel()
                        // A cancelled java.util.Timer cannot schedule again, so each miss needs a
                        // new instance.
                        faceDetectionTimer = Timer()
                        faceDetectionTimer?.schedule(
                            FaceDetectionTimerTask(this),
                            faceDetectionTimeout
                        )
                    }
                }
            }
            is FaceStateUIFlow.FaceCapture -> {
                with(vm) {
                    isSelfieCaptured = true
                    // A null image URI leaves an empty reference image on the first statement.
                    if(isFirstStatement) refImageUri = value.fullImageUri?:""
                    value.fullImageUri?.let { addImage(it) }
                    // The liveness call comes before the face match call, both on the Default
                    // dispatcher.
                    withContext(Dispatchers.Default) {
                        makeLivenessAPICall(value.fullImageUri?:"")
                        makeFaceMatchAPICall(value.fullImageUri ?: "")
                    }

                }
            }
            // A closed camera leaves all state unchanged.
            FaceStateUIFlow.CameraClosed -> {

            }
        }
    }
}
