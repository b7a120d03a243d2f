package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.cancellation.CancellationException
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
            // When the state is not ListScrollToTop the effect returns and leaves the state
            // as it is.
            val listScrollToTop = stateDelegate.unwrapScreenState().snackbarInfo as? SnackbarInfo.ListScrollToTop
                ?: return
            if (listScrollToTop.isAnimate) {
                listState.animateScrollToItem(0)
            } else {
                // requestScrollToItem jumps on the next layout pass with no animation.
                listState.requestScrollToItem(0)
            }
            viewModel.resetSnackbar()
        } catch (e: CancellationException) {
            // A cancelled effect leaves the state alone, as it may already hold a newer request.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed scroll still clears the request.
            viewModel.resetSnackbar()
        }
    }
}
