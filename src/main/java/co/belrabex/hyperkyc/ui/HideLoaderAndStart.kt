/*
 * A callback that hides the loader, attaches the UI-state and finish-result observers, and then
 * starts the flow.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class HideLoaderAndStart(private val activity: HKMainActivity) :
    () -> Unit {
    override fun invoke() {
        with(activity) {
            binding.lavLoader.visibility = View.GONE
            observeUiState()
            observeFinishWithResultState()

            // The flow runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { startFlow() }
        }
    }
}
