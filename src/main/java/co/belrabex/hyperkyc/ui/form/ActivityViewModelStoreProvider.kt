/*
 * Hands a fragment's host-activity ViewModelStore out as a no-argument lambda.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not yet attached to an activity.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
