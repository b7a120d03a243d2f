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
import kotlinx.coroutines.Deferred

internal class VideoStatementVM(private val videoStatementConfig: VideoStatementConfig) {

    private lateinit var currentStatementId: String
    /**
     * All four lateinit maps must be assigned before verifyAsyncChecks runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var faceDetectionResults: MutableMap<String, Boolean>
    private lateinit var livenessCallsDeferred: MutableMap<String, Deferred<Boolean>>
    private lateinit var faceMatchCallsDeferred: MutableMap<String, Deferred<Boolean>>
    private lateinit var speechToTextMatchCallsDeferred: MutableMap<String, Deferred<Boolean>>

    private var failedCheck: Check? = null
    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION
    }
    private var currentStatement: WorkflowModule.Properties.Statement? = null

    // Returns true when every async check of every statement passed; otherwise records
    // the failed check and the statement it failed for, and returns false
    private suspend fun verifyAsyncChecks(): Boolean {
        // The tag comes from the class of the top stack frame and falls back to the canonical
        // name, then "N/A".
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        // This strips the anonymous-class part matched by ANON_CLASS_PATTERN from the tag.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags are limited to 23 characters before API 26
        val logTag = if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - verifyAsyncChecks() called ")
        if (!isRelease()) {
            // If reflection fails, the package name falls back to empty, so the logcat line below
            // is skipped.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // The logcat copy is written only in debug builds whose package name contains
            // co.belrabex.
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                val debugLogTag =
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag.substring(0, 23) else debugTag
                Log.println(Log.DEBUG, debugLogTag, "verifyAsyncChecks() called ")
            }
        }
        // Statements are checked in map order and the first failure returns at once, so later
        // statements' deferred calls are never awaited. If statements is null, the result is true.
        videoStatementConfig.statements?.forEach { (statementId, statement) ->
            statement.checks?.faceDetection?.isSync?.not()?.let { shouldFaceDetect ->
                if (shouldFaceDetect && faceDetectionResults[statementId] == false) {
                    // The failed check and its statement are recorded together, so callers can
                    // tell which check failed for which statement.
                    failedCheck = Check.FACE_DETECTION
                    currentStatementId = statementId
                    currentStatement = statement
                    return false
                }
            }
            statement.checks?.liveness?.isSync?.not()?.let { shouldLivenessCheck ->
                if (shouldLivenessCheck) {
                    // A statement with no deferred call for this check is treated as passed.
                    // await() suspends until the call finishes and rethrows its exception.
                    livenessCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { livenessCheckResult ->
                            if (livenessCheckResult.not()) {
                                failedCheck = Check.LIVENESS
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
            statement.checks?.faceMatch?.isSync?.not()?.let { shouldFaceMatchCheck ->
                if (shouldFaceMatchCheck) {
                    faceMatchCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { faceMatchCheckResult ->
                            if (faceMatchCheckResult.not()) {
                                failedCheck = Check.FACE_MATCH
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
            statement.checks?.speechToTextMatching?.isSync?.not()?.let { shouldSpeechToTextMatchCheck ->
                if (shouldSpeechToTextMatchCheck) {
                    speechToTextMatchCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { speechToTextMatchCheckResult ->
                            if (speechToTextMatchCheckResult.not()) {
                                failedCheck = Check.SPEECH_TO_TEXT_MATCH
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
        }

        // failedCheck and currentStatement are never cleared here, so they keep the values from
        // any earlier failure.
        return true
    }

    companion object
}
