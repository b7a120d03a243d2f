package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.SnackbarInfo

internal class ListScrollToTopEffect(
    private val listState: LazyListState,
    private val viewModel: AdvancedLobbyViewModel,
    private val stateDelegate: State<AdvancedLobbyScreenState>
) {
    suspend operator fun invoke() {
        try {
            // The cast throws when the state is not ListScrollToTop; the catch below swallows that
            // and the scroll alike.
            val listScrollToTop = stateDelegate.unwrapScreenState().snackbarInfo as SnackbarInfo.ListScrollToTop
            if (listScrollToTop.isAnimate) {
                listState.animateScrollToItem(0)
            } else {
                // requestScrollToItem jumps on the next layout pass with no animation.
                listState.requestScrollToItem(0)
            }
            // Skipped when the cast or scroll throws, so the state keeps its value.
            viewModel.resetSnackbar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
