package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VideoStatementVM(internal val videoStatementConfig: VideoStatementConfig) {

    companion object

    private var currentStatement: WorkflowModule.Properties.Statement? = null

    private var finalLogMap: Map<String, Any> = mutableMapOf()

    internal var isFirstStatement: Boolean = false

    internal var refImageUri: String = ""

    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION
    }

    enum class RequestType {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT
    }

    private fun callerTag(): String {
        // The tag is the simple name of the class on the first stack frame, falling back to the
        // canonical name and then "N/A".
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        // Anything matching ANON_CLASS_PATTERN is removed from the tag.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    private fun logDebug(message: String) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${callerTag()} - $message ")
        if (!isRelease()) {
            // The package name is read by reflection; any failure gives an empty string, so the
            // logcat check then fails quietly.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // Also print to logcat for debug builds of the SDK's own apps
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, callerTag(), "$message ")
            }
        }
    }

    private fun isLivenessCheckEnabled(): Boolean {
        logDebug("isLivenessCheckEnabled() called")
        // A missing statement, checks block or liveness entry all count as disabled.
        return currentStatement?.checks?.liveness?.enable?: false
    }

    private fun isSpeechToTextMatchEnabled(): Boolean {
        logDebug("isSpeechToTextMatchEnabled() called")
        // A missing statement, checks block or speech entry all count as disabled.
        return currentStatement?.checks?.speechToTextMatching?.enable?: false
    }

    internal fun makeFaceMatchAPICall(imageUri: String) {
        logDebug("makeFaceMatchAPICall() called with: imageUri = $imageUri")
        // This does nothing when the current statement has no enabled face match check.
        if (!isFaceMatchCheckEnabled()) return

        val mediaTypes = mapOf(
            "image" to "image/jpeg"
        )

        val multipartBuilder = MultipartBody.Builder()

        if (videoStatementConfig.faceMatchParams != null) {
            // Each configured param becomes one form part, in list order, typed as an image file
            // or a plain string.
            videoStatementConfig.faceMatchParams?.map { (key, paramValue, type) ->
                var value = paramValue

                multipartBuilder.setType(MultipartBody.FORM).run {
                    when (type) {
                        "image" -> {
                            // An empty value means the image is the freshly captured one; any
                            // other value is a reference image path, which is logged as base64
                            // only on the first statement so it is recorded once.
                            value = if (value.isEmpty()) imageUri else {
                                // Insert unique key-value pairs only for the first statement
                                if (isFirstStatement) {
                                    (finalLogMap["images"] as MutableMap<String, String>)["REFERENCE_IMAGE"] =
                                        "data:image/jpeg;base64,${toBase64(value)}"
                                }
                                value
                            }

                            // The file name sent is the text after the last slash, so
                            // "/cache/x/img.jpg" is sent as "img.jpg", with the image/jpeg media
                            // type.
                            addFormDataPart(
                                key, value.substringAfterLast("/"),
                                File(value).asRequestBody(mediaTypes[type]!!.toMediaTypeOrNull())
                            )
                        }
                        "string" -> addFormDataPart(key, value)
                        else -> TODO("unknown request param type $type")
                    }
                }
            }
        } else {
            multipartBuilder.run {

                // Without configured params, the default form sends the captured image as image1
                // and refImageUri as image2 under type "selfie".
                addFormDataPart("type", "selfie")

                addFormDataPart(
                    "image1", imageUri.substringAfterLast("/"),
                    File(imageUri).asRequestBody(mediaTypes["image"]!!.toMediaTypeOrNull())
                )

                addFormDataPart(
                    "image2", refImageUri.substringAfterLast("/"),
                    File(refImageUri).asRequestBody(mediaTypes["image"]!!.toMediaTypeOrNull())
                )

                // Insert unique key-value pairs only for the first statement
                if (isFirstStatement) {
                    (finalLogMap["images"] as MutableMap<String, String>)["REFERENCE_IMAGE"] =
                        "data:image/jpeg;base64,${toBase64(refImageUri)}"
                }
            }
        }

        val body = multipartBuilder.build()

        // The request runs on the IO dispatcher, and its Deferred is registered under FACE_MATCH
        // before awaiting so the result can be tracked along with other requests.
        MainScope().launch(Dispatchers.IO) {
            async {
                makeFaceMatchRequest(body)
            }.also {
                addDeferred(it, RequestType.FACE_MATCH)
            }.await()
        }
    }
}
