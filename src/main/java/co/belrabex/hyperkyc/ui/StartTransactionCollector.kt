/*
 * Drives only the loader animation from start-transaction states: it is shown while loading and
 * hidden on Failed.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

internal class StartTransactionCollector(
    private val binding: HkActivityWorkflowLoadingBinding
) : FlowCollector<NetworkUIState<Result<Response>>> {

    override suspend fun emit(result: NetworkUIState<Result<Response>>) {
        when (result) {
            is NetworkUIState.Loading -> {
                binding.lavWorkflowLoader.visibility = View.VISIBLE
            }
            is NetworkUIState.Failed -> {
                binding.lavWorkflowLoader.visibility = View.GONE
            }
            // NetworkFailure and Success change nothing here, so the loader keeps whatever
            // visibility it had, and the response inside Success is not read.
            NetworkUIState.NetworkFailure -> {
            }
            is NetworkUIState.Success -> {
            }
        }
    }
}
