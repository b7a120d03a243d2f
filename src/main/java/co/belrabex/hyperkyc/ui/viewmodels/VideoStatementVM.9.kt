package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

internal class VideoStatementVM {

    private var currentStatement: WorkflowModule.Properties.Statement? = null
    /**
     * Empty until a statement is started, so callers see "" rather than null when no statement is
     * active.
     */
    private var currentStatementId: String = ""

    /**
     * Assigned only when a check fails; reading it before any failure throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var failedCheck: Check

    /**
     * Face detection, liveness and face match run in that order before speech-to-text.
     */
    enum class Check {
        LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION
    }

    companion object

    /**
     * Verifies the checks for the current statement one after another - Face Detection, Liveness, Face Match and
     * Speech to Text Match. Once the end of the statements is reached, the async checks are verified instead.
     *
     * @return [true] if all the checks are verified for the particular statement. [false] otherwise.
     */
    suspend fun evaluate(): Boolean {
        val logger = HyperLogger.getInstance()
        // The tag comes from the class of the frame where this Throwable is created, so a lambda
        // or anonymous class would yield a synthetic name; the pattern strips that suffix so every
        // log line carries the plain class name.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        // Tags longer than 23 characters are rejected before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - evaluate() called ")
        if (!isRelease()) {
            // AppGlobals is reached by reflection, so any failure falls back to an empty package
            // name, which never contains the prefix and silently skips logcat output.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // Logcat output needs both a debug build and a host package containing
            // "co.belrabex"; any other app embedding this class only gets the HyperLogger line
            // above.
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "evaluate() called ")
            }
        }

        // Once the statements are exhausted, the per-statement checks are skipped and the async
        // checks alone decide the result.
        if (checkIsEndOfStatements()) {
            return verifyAsyncChecks()
        }

        // Verify Sync Checks
        if (!verifySyncCheck(check = Check.FACE_DETECTION)) return false
        if (!verifySyncCheck(check = Check.LIVENESS)) return false
        if (!verifySyncCheck(check = Check.FACE_MATCH)) return false
        if (!verifySyncCheck(check = Check.SPEECH_TO_TEXT_MATCH)) return false

        // The statement is only closed after all four checks pass; a failure leaves it current so
        // the same statement is evaluated again.
        endStatement()
        // Cleared only on success, so a statement that fails any check still counts as the first
        // one on the next call.
        isFirstStatement = false
        return true
    }

    /**
     * This method is used to get the current statement that is being processed.
     *
     * @return The current statement, if any.
     */
    fun getCurrentStatement(): WorkflowModule.Properties.Statement? {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getCurrentStatement() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getCurrentStatement() called ")
            }
        }
        // Null while no statement is active, for example before the first one begins.
        return currentStatement
    }

    /**
     * This method is used to get the current statement ID.
     *
     * @return The current statement ID.
     */
    fun getCurrentStatementId(): String {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getCurrentStatementId() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getCurrentStatementId() called ")
            }
        }
        return currentStatementId
    }

    /**
     * This is used to get the type of check that has been failed [Check].
     *
     * @return Enum [Check] indicating the type of failure.
     */
    fun getFailedCheck(): Check {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getFailedCheck() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getFailedCheck() called ")
            }
        }
        return failedCheck
    }

    /**
     * This is used to check if it is the first statement.
     */
    internal var isFirstStatement = true
}
