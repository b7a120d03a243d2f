/*
 * Adapts the view model's filter-selection handler into an (Int) -> Unit callback that receives a
 * tab index.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class FilterSelectionAction(
    private val viewModel: AdvancedLobbyViewModel
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        viewModel.onFilterSelection(tabIndex)
    }
}
