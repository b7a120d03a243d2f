package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.databinding.HkFragmentLoadingBinding
import kotlinx.coroutines.flow.Flow

/** Shows each loading message of the run on [fragment]'s title; null keeps the current one. */
internal suspend fun Flow<String?>.collectLoadingUIStates(fragment: LoadingFragment) {
    collect { message ->
        if (message != null && fragment.view != null) fragment.binding.tvTitle.text = message
    }
}

/**
 * Called when the loading animation completes a loop after the views are set up: shows the
 * message that the fragment was opened with, if any.
 */
internal fun initViewsCompletion(binding: HkFragmentLoadingBinding, fragment: LoadingFragment) {
    fragment.arguments?.getString(LoadingFragment.ARG_LOADING_MSG)?.let { binding.tvDesc.text = it }
}
