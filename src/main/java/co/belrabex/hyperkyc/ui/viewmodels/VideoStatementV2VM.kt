/*
 * Sends a recorded video statement to the url in [config] and reports which check decided the
 * result. A face detection failure returns FACE_DETECTION at once, before any upload and without
 * calling either callback, and an empty url counts as passed. Otherwise the statement text, both
 * timestamps and the media files go in one multipart post with [headers]; its success gives PASSED
 * with onSuccess, anything else API with onError.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import androidx.lifecycle.ViewModel
import co.belrabex.hyperkyc.data.models.VideoStatementV2Config
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.logD
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Processes a recorded video statement (v2): sends the recording with its selfie and tells which check failed, if any. */
internal class VideoStatementV2VM : ViewModel() {

    /** The outcome of processing: every check passed, or the one that failed. */
    enum class Check { PASSED, FACE_DETECTION, API }

    /**
     * Read on each startProcessing call; its url decides whether anything is sent at all.
     */
    var config: VideoStatementV2Config = VideoStatementV2Config()
    var headers: Map<String, String> = emptyMap()

    suspend fun startProcessing(
        imageUri: String?,
        videoUri: String?,
        audioUri: String?,
        statementText: String,
        startTimestamp: Long,
        endTimestamp: Long,
        isFaceDetectionFailed: Boolean,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit,
    ): Check {
        logD("startProcessing() called with: videoUri = $videoUri, isFaceDetectionFailed = $isFaceDetectionFailed")
        if (isFaceDetectionFailed) return Check.FACE_DETECTION
        val url = config.url
        if (url.isNullOrEmpty()) {
            onSuccess()
            return Check.PASSED
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("statementText", statementText)
            addFormDataPart("startTimestamp", startTimestamp.toString())
            addFormDataPart("endTimestamp", endTimestamp.toString())
            // A null path, or one naming no existing file, is left out, so with audioUri null the
            // form carries only the image and video parts.
            listOf("image" to imageUri, "video" to videoUri, "audio" to audioUri).forEach { (key, path) ->
                path?.let { File(it) }?.takeIf { it.exists() }?.let {
                    addFormDataPart(key, it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                }
            }
        }.build()
        val response = NetworkRepo.customApiCall(url, "post", headers, body)
        response.getOrNull()?.close()
        return if (response.getOrNull()?.isSuccessful == true) {
            onSuccess()
            Check.PASSED
        } else {
            // The failure text is the exception's message when the call threw, else the HTTP
            // status message of the response.
            onError(response.exceptionOrNull()?.message ?: response.getOrNull()?.message)
            Check.API
        }
    }
}
