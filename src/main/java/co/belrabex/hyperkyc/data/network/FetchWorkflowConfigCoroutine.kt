/*
 * Fetches a workflow configuration for one app and workflow id, using an already started prefetch
 * in NetworkRepo when it gives a result and otherwise calling NetworkRepo's fetch API with the
 * cache directory and optional inline JSON. Each call and any failure go to HyperLogger. Outside
 * release builds, they are also written to logcat when the host app is a debug build whose package
 * name contains the SDK's prefix. On failure, the shared config in FormWebViewDriver's store is
 * cleared before the error is rethrown.
 */
package co.belrabex.hyperkyc.data.network

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.utils.FormWebViewDriver
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class FetchWorkflowConfigCoroutine(
        private val appId: String,
        private val workflowId: String,
        private val cacheDir: File?,
        private val workflowConfigJson: String?
) {

    @Throws(Throwable::class)
    suspend operator fun invoke(scope: CoroutineScope): WorkflowConfig {
        return try {
            // The message embeds the inline JSON in full, however long.
            val callMessage = "fetchWorkflowConfig() called with: appId = $appId, workflowId = $workflowId, " +
                    "cacheDir = $cacheDir, workflowConfigJson = $workflowConfigJson"
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(scope)} - $callMessage ")

            if (!isRelease()) {
                val packageName = packageNameOrEmpty()
                // If calling app is ours, log to logcat too
                if (isDebug() && packageName.contains("co.belrabex")) {
                    logDebug(logTag(scope), "$callMessage ")
                }
            }

            // The fetch API is called only when awaiting the prefetch gives null, including when
            // no prefetch deferred exists.
            NetworkRepo.prefetchWorkflowConfigDeferred?.await()
                    ?: NetworkRepo.callWorkflowConfigFetchAPI(
                            appId,
                            workflowId,
                            cacheDir,
                            workflowConfigJson = workflowConfigJson
                    )
        } catch (throwable: Throwable) {
            // Clears the stored config so that a failed fetch leaves no earlier config in the
            // shared store.
            FormWebViewDriver.jsonConfigStore.workflowConfig = null

            // Starts the message on its own line; it is empty when the throwable has no message.
            val errorMessage: String = throwable.localizedMessage?.let { "\n$it" } ?: ""

            HyperLogger.getInstance().log(
                    HyperLogger.Level.ERROR,
                    "${logTag(scope)} - fetchWorkflowConfig() failed $errorMessage"
            )

            // Result is not used: failures are logged in release builds as well
            isRelease()
            val packageName = packageNameOrEmpty()
            // If calling app is ours, log error
            if (isDebug() && packageName.contains("co.belrabex")) {
                logError(logTag(scope), "fetchWorkflowConfig() failed $errorMessage")
            }

            // The original throwable is rethrown unchanged, so the caller still sees the failure.
            throw throwable
        }
    }

    private fun logTag(scope: CoroutineScope): String {
        // The first stack frame is this method, so this is normally this class's simple name; the
        // scope's class name and then "N/A" are fallbacks.
        var name = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: scope.javaClass.canonicalName
                ?: "N/A"

        name = ANON_CLASS_PATTERN.matcher(name).replaceAll("")

        // Below Android O, a name over 23 characters keeps only its first 23, so a 30-character
        // name loses its last 7.
        return if (name.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            name.substring(0, 23)
        } else {
            name
        }
    }

    private fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    private fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * Reads the running app's package name through AppGlobals by reflection. Any failure gives an
     * empty string, which never passes the package check.
     */
    private fun packageNameOrEmpty(): String =
            try {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
            } catch (throwable: Throwable) {
                ""
            }
}
