package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.logD
import kotlinx.coroutines.Deferred

class VideoStatementVM {
    enum class Check {
        LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION
    }

    private var failedCheck: Check? = null

    private var currentStatementId: String = ""
    private var currentStatement: WorkflowModule.Properties.Statement? = null

    /**
     * These maps are keyed by statement id and must be initialised before any check is verified.
     */
    private lateinit var faceDetectionResults: MutableMap<String, Boolean>
    private lateinit var livenessCallsDeferred: MutableMap<String, Deferred<Boolean>?>
    private lateinit var faceMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?>
    private lateinit var speechToTextMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?>

    /**
     * Checks if the current statement is enabled, defaulting to true
     *
     * @return [Boolean]
     */
    fun checkIfStatementEnabled(): Boolean {
        logD("checkIfStatementEnabled() called")
        // A statement with no enable value, or no current statement at all, is treated as enabled.
        return currentStatement?.enable.asBoolean(true)
    }

    /**
     * This method will return a boolean based on whether the current statement id is end of statements or not
     *
     * @return Boolean
     */
    fun checkIsEndOfStatements(): Boolean {
        logD("checkIsEndOfStatements() called")
        // The literal id marks the end of statements; an empty id does not match it.
        return currentStatementId == "END_OF_STATEMENTS"
    }

    /**
     * For every check result, get deferred result and if failed end statement
     */
    private suspend fun verifySyncCheck(check: Check): Boolean {
        logD("verifySyncCheck() called with: check = $check")

        val isEnabled = when (check) {
            Check.LIVENESS -> isLivenessCheckEnabled()
            Check.FACE_MATCH -> isFaceMatchCheckEnabled()
            Check.SPEECH_TO_TEXT_MATCH -> isSpeechToTextMatchEnabled()
            Check.FACE_DETECTION -> isFaceDetectionEnabled()
        }

        val isSyncCheck = when (check) {
            Check.LIVENESS -> currentStatement?.checks?.liveness?.isSync == true
            Check.FACE_MATCH -> currentStatement?.checks?.faceMatch?.isSync == true
            Check.SPEECH_TO_TEXT_MATCH -> currentStatement?.checks?.speechToTextMatching?.isSync == true
            Check.FACE_DETECTION -> currentStatement?.checks?.faceDetection?.isSync == true
        }

        // A check that is disabled or not marked sync passes here without waiting, so only enabled
        // sync checks can fail the statement.
        if (!isEnabled || !isSyncCheck)
            return true

        // A missing entry for the current statement id counts as a failure; liveness, face match
        // and speech-to-text suspend until their call completes, while face detection reads a
        // stored result.
        val result = when (check) {
            Check.LIVENESS -> livenessCallsDeferred[currentStatementId]?.await()
                ?: false
            Check.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId]?.await()
                ?: false
            Check.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId]?.await()
                ?: false
            Check.FACE_DETECTION -> faceDetectionResults[currentStatementId] ?: false
        }

        // The first failing check is recorded in failedCheck before the statement is ended.
        if (!result) {
            failedCheck = check
            endStatement()
        }
        return result
    }

    companion object

}
