package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.utils.extensions.logE
import co.belrabex.hyperkyc.utils.extensions.toMap
import kotlinx.coroutines.CompletableDeferred
import okhttp3.RequestBody
import org.json.JSONObject

class VideoStatementVM {

    private var currentStatementIndex = 0

    enum class Check {
        LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION
    }

    enum class RequestType {
        LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, LOG_VIDEO_STATEMENT
    }

    companion object

    private var isMaximumRestartsExceeded = false
    private var currentStatement: WorkflowModule.Properties.Statement? = null

    private var currentAnswerText = ""

    /**
     * Send a network request to a particular [url].
     * the request is made with [requestBody] and [requestType].
     * Returns true if the check passed, or if it failed but is allowed to fail.
     */
    private suspend fun sendRequest(
        url: String?,
        requestBody: RequestBody?,
        requestType: RequestType,
    ): Boolean {
        logD(
            "sendRequest() called with: url = $url, requestBody = $requestBody, requestType = $requestType"
        )

        // The index and answer text are copied before the network call so the log entries describe
        // the statement that made this request, even if the fields change while it is suspended.
        val currentStatementIndex = this.currentStatementIndex
        val answerText = this.currentAnswerText

        val deferred = CompletableDeferred<Boolean>()

        // Only the speech-to-text request can be let through on failure; every other request type
        // counts a failure as false.
        val allowIfCheckFailed =
            requestType == RequestType.SPEECH_TO_TEXT_MATCH && currentStatement?.checks?.speechToTextMatching?.allowIfCheckFailed == true

        // With no URL nothing is sent, and the result depends only on whether a failed
        // speech-to-text check is allowed.
        if (url.isNullOrEmpty()) {
            deferred.complete(allowIfCheckFailed)
            return deferred.await()
        }

        val headers = getHeaders(requestType)
        val result = NetworkRepo.customApiCall(
            url,
            "post",
            headers,
            requestBody
        )

        result.onSuccess { response ->
            if (response.isSuccessful) {
                logD("${requestType.name} API call successful")
                // An empty body becomes "", which makes JSONObject throw rather than yield an
                // empty map.
                val responseRaw = response.body?.string().orEmpty()
                @Suppress("UNCHECKED_CAST")
                val responseMap = JSONObject(responseRaw).toMap() as Map<String, Any>

                when (requestType) {
                    RequestType.LIVENESS -> {
                        val isSuccess = addLivenessDataToLog(responseMap, currentStatementIndex)
                        if (isSuccess) deferred.complete(true)
                    }

                    RequestType.FACE_MATCH -> {
                        val isSuccess = addFaceMatchDataToLog(responseMap, currentStatementIndex)
                        if (isSuccess) deferred.complete(true)
                    }

                    RequestType.SPEECH_TO_TEXT_MATCH -> {
                        val isSuccess = addSpeechToTextMatchDataToLog(
                            responseMap,
                            currentStatementIndex,
                            answerText
                        )
                        if (isSuccess) deferred.complete(true)
                        else if (allowIfCheckFailed) deferred.complete(true)
                    }

                    RequestType.LOG_VIDEO_STATEMENT -> {
                        // The final status is "no" once the maximum number of restarts was
                        // exceeded, even though the call itself succeeded.
                        val finalVideoStatus = if (isMaximumRestartsExceeded) "no" else "yes"
                        handleLogVideoStatementResult(response, finalVideoStatus, responseRaw)
                        deferred.complete(true)
                    }
                }
                // CompletableDeferred keeps only the first complete() call, so this false takes
                // effect only when no branch above has already completed with true.
                deferred.complete(false)
            } else {
                logE("${requestType.name} API failed: ${response.message}")
                // A failed log call still returns true, and its result is recorded with status
                // "no".
                if (requestType == RequestType.LOG_VIDEO_STATEMENT) {
                    handleLogVideoStatementResult(response, "no", response.body?.string())
                    deferred.complete(true)
                }
                deferred.complete(allowIfCheckFailed)
            }
        }.onFailure {
            logE("${requestType.name} API failed: ${it.message}", it)
            deferred.complete(allowIfCheckFailed)
        }

        return deferred.await()
    }

}
