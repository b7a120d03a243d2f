/*
 * Turns each workflow-config loading state into changes on the loading screen: a spinner while
 * loading, a retry prompt with an error code on ordinary or network failure, an immediate error
 * finish for one failure reason, and hand-off to the next screen on success.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadWorkflowConfigCollector(
    private val activity: WorkflowLoadingActivity,
    private val binding: HkActivityWorkflowLoadingBinding
) : FlowCollector<NetworkUIState<WorkflowConfig>> {

    /**
     * States are handled one at a time as the flow emits them, and each branch sets only the
     * visibility it needs.
     */
    override suspend fun emit(result: NetworkUIState<WorkflowConfig>) {
        when (result) {
            is NetworkUIState.Loading -> {
                // Retry is hidden first so a new attempt clears any earlier error prompt, while
                // the loader is shown and the cancel button is removed.
                activity.showRetry(false)
                binding.lavWorkflowLoader.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE
            }
            is NetworkUIState.Failed -> {
                binding.lavWorkflowLoader.visibility = View.GONE
                // This is a plain substring match on the reason text, so any reason holding those
                // three digits, such as "E1123", ends the activity instead of offering retry.
                // errorCodeVisible is true only on this path.
                if (result.reason.contains("112")) {
                    activity.finishWithResult(
                        status = "error",
                        apiResponse = null,
                        errorCode = 112,
                        errorMsg = "Network tampering detected for workflow fetch",
                        errorCodeVisible = true
                    )
                } else {
                    // Any other failure keeps the activity open and offers retry with code 101.
                    activity.showRetry(
                        visible = true,
                        errorCode = 101,
                        retryError = activity.getString(R.string.hk_workflow_config_load_error)
                    )
                }
            }
            is NetworkUIState.Success -> {
                activity.showRetry(false)
                activity.proceedToMainActivity(result.data)
            }
            // A connectivity failure gets code 111 and the generic API error text instead of the
            // config-load text.
            NetworkUIState.NetworkFailure -> {
                binding.lavWorkflowLoader.visibility = View.GONE
                activity.showRetry(
                    visible = true,
                    errorCode = 111,
                    retryError = activity.getString(R.string.hk_api_error_message)
                )
            }
            else -> Unit
        }
    }
}
