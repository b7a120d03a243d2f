/*
 * Adapts the view model's sortGames into a (SortType) -> Unit callback, passing the chosen sort
 * type straight through.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.common.filter.SortType
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class SortTypeAction(
    private val viewModel: AdvancedLobbyViewModel
) : (SortType) -> Unit {
    override fun invoke(sortType: SortType) {
        viewModel.sortGames(sortType)
    }
}
