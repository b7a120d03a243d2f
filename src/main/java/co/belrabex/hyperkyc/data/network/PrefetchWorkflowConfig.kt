package co.belrabex.hyperkyc.data.network

import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.utils.FormWebViewDriver
import co.belrabex.hyperkyc.utils.extensions.log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Get workflow config from server.
 *
 * This call should not fail even if network failure occurs; on failure the stored
 * workflow config is cleared and null is returned.
 */
internal suspend fun CoroutineScope.prefetchWorkflowConfig(
    appId: String,
    workflowId: String,
    cacheDir: File,
) : WorkflowConfig? {
    log(
        "prefetchWorkflowConfig() called with: appId = $appId, " +
            "workflowId = $workflowId, cacheDir = $cacheDir"
    )
    // runCatching also catches CancellationException; it is rethrown below so a cancelled
    // scope still propagates cancellation.
    return runCatching {
        // The final argument is passed as 3600; its meaning is set by NetworkRepo.
        NetworkRepo.callWorkflowConfigFetchAPI(appId, workflowId, cacheDir, 3600)
    }.onFailure {
        if (it is CancellationException) throw it
        // Clearing the store keeps a stale config from outliving a failed fetch.
        FormWebViewDriver.jsonConfigStore.workflowConfig = null
        log("prefetchWorkflowConfig() failed")
    }.getOrNull()
}
