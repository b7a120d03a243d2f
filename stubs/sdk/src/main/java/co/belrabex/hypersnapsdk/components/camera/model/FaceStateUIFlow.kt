// Stand-in for the face-detection states of the external capture SDK (a device SDK that no registry serves): only the states the KYC code reads.
package co.belrabex.hypersnapsdk.components.camera.model

/** What the face camera sees: a face, none, a captured picture (its file uri), or the camera closed. */
sealed class FaceStateUIFlow {
    object Detected : FaceStateUIFlow()
    object NotDetected : FaceStateUIFlow()
    data class FaceCapture(val fullImageUri: String?) : FaceStateUIFlow()
    object CameraClosed : FaceStateUIFlow()
}
