package co.belrabex.hyperkyc.ui.models

import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule

/** The step of a workflow that is on screen; each state carries the module (tag) that it runs. */
sealed class WorkflowUIState {
    abstract val tag: String

    data class DocCapture(override val tag: String, val module: WorkflowModule? = null) : WorkflowUIState()
    data class FaceCapture(override val tag: String, val module: WorkflowModule? = null) : WorkflowUIState()
    data class BarcodeCapture(override val tag: String, val module: WorkflowModule? = null) : WorkflowUIState()
    data class NFCReader(override val tag: String, val module: WorkflowModule? = null) : WorkflowUIState()
    data class WebView(override val tag: String, val url: String? = null) : WorkflowUIState()
    data class VideoStatement(override val tag: String, val vsConfig: VideoStatementConfig) : WorkflowUIState()
}
