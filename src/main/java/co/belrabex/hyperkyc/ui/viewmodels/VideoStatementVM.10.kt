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
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VideoStatementVM(
    private val videoStatementConfig: VideoStatementConfig
) {
    /**
     * Reading this before moveToNextStatement runs throws UninitializedPropertyAccessException.
     */
    private lateinit var currentStatementId: String
    private var currentStatement: WorkflowModule.Properties.Statement? = null
    private var startTimestamp = 0L
    /**
     * Throws on read until setCurrentAnswerText has been called.
     */
    private lateinit var currentAnswerText: String

    fun moveToNextStatement() {
        logDebug("moveToNextStatement() called")
        // With no current statement, or one without a next id, the target becomes
        // END_OF_STATEMENTS, so the first call after construction also lands there.
        val nextStatementId = currentStatement?.next ?: END_OF_STATEMENTS
        currentStatementId = nextStatementId
        // Map lookup returns null when the id has no entry or the statements map is null, so the
        // following call again resolves to END_OF_STATEMENTS.
        currentStatement = videoStatementConfig.statements?.get(currentStatementId)
    }

    fun observeUIState(facePreview: HVFacePreview) {
        logDebug("observeUIState() called with: facePreview = $facePreview")
        // Each call creates a fresh MainScope that is never cancelled here, so repeated calls run
        // parallel collectors on the main thread.
        MainScope().launch {
            observeUIStateBlock(facePreview, this@VideoStatementVM)
        }
    }

    fun setCurrentAnswerText(text: String) {
        logDebug("setCurrentAnswerText() called with: text = $text")
        currentAnswerText = text
    }

    fun setStartTimestamp(timeStamp: Long) {
        logDebug("setStartTimestamp() called with: timeStamp = $timeStamp")
        startTimestamp = timeStamp
    }

    // Writes to HyperLogger always; also to logcat on non-release debug builds whose package is BelraBex's own
    private fun logDebug(message: String) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${callerTag()} - $message ")
        if (!isRelease()) {
            // Any reflection failure yields an empty name, which fails the package check and
            // suppresses logcat output.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, callerTag(), "$message ")
            }
        }
    }

    // Simple class name of the top stack frame, without anonymous class suffixes, capped at 23 chars before API 26
    private fun callerTag(): String {
        // The top frame belongs to this method, so the tag is normally this class's simple name.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    companion object {
        private const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
    }
}
