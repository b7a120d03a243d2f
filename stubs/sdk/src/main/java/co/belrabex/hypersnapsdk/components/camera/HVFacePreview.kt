// Stand-in for the face camera preview of the external capture SDK (a device SDK that no registry serves): only the members the KYC code calls.
package co.belrabex.hypersnapsdk.components.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The face camera preview: its face-detection state, and taking a picture. No camera here: the state stays null. */
class HVFacePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mutableUiStateFlow = MutableStateFlow<FaceStateUIFlow?>(null)

    val uiStateFlow: StateFlow<FaceStateUIFlow?> = mutableUiStateFlow

    /** Takes a picture of the face; without a camera nothing is captured. */
    fun clickPicture() = Unit
}
