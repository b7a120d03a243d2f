package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Config of a video statement (v2) module: the one statement that is read out while recording,
 * how long it records (ms), when the done button turns on (ms), and where the recording is sent.
 */
@Keep
data class VideoStatementV2Config(
    val statement: Statement? = null,
    val duration: Long = 30_000L,
    val doneButtonEnableTimeout: Long = 5_000L,
    val url: String? = null,
) : Serializable {
    @Keep
    data class Statement(
        val text: String? = null,
        val checks: Checks? = null,
    ) : Serializable

    @Keep
    data class Checks(val faceDetection: FaceDetection? = null) : Serializable

    /** Face detection: whether it is on ("yes"/"no" or an expression) and how long (ms) a face may be out of frame. */
    @Keep
    data class FaceDetection(val enable: String? = null, val maxOutOfFrameTime: Int? = null) : Serializable
}
