package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Config of a video statement module: its statements (by id, starting at [start]), the urls of
 * its checks, the params of the face match call and how long a face may be missing (ms).
 */
@Keep
data class VideoStatementConfig(
    val start: String = "",
    val statements: Map<String, WorkflowModule.Properties.Statement>? = null,
    val livenessUrl: String? = null,
    val faceMatchUrl: String? = null,
    val speechToTextMatchUrl: String? = null,
    val faceMatchParams: List<FaceMatchParam>? = null,
    val faceDetectionTimeout: Long = 3000L,
) : Serializable {
    /** A part of the face match call: its key, its value and its type ("image" or "string"). */
    @Keep
    data class FaceMatchParam(val key: String, val value: String, val type: String) : Serializable
}
