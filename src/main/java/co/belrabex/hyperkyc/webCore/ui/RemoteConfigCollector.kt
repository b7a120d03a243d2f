/*
 * Maps each remote-config loading state from a flow onto the loading screen. While loading, it
 * shows the loader and hides cancel. On success or failure, it starts the flow. On a network
 * failure, it shows a retry prompt. The activity and the view binding are shared, so emissions
 * must arrive where views can be touched.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.view.View

import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteConfigCollector<T>(
    private val activity: HKConfigLoadingActivity,
    private val binding: HkActivityWorkflowLoadingBinding
) : FlowCollector<NetworkUIState<HSRemoteConfig>?> {
    override suspend fun emit(value: NetworkUIState<HSRemoteConfig>?) {
        when (value) {
            is NetworkUIState.Loading -> activity.apply {
                // Every state except network failure hides retry, so a retry that moves back to
                // Loading clears the prompt.
                showRetry(false)
                binding.lavWorkflowLoader.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE
            }

            is NetworkUIState.Failed, null -> activity.apply {
                showRetry(false)
                startFlow()
            }

            is NetworkUIState.Success -> activity.apply {
                showRetry(false)
                // On success, the loaded config is passed straight into startFlow.
                startFlow(value.data)
            }

            is NetworkUIState.NetworkFailure -> activity.apply {
                binding.lavWorkflowLoader.visibility = View.GONE
                showRetry(
                    show = true,
                    errorCode = 111,
                    retryError = getString(R.string.hk_api_error_message)
                )
            }
        }
    }
}
