/*
 * Builds the grid tuple for the selected second-level tab from the current screen state's sorting,
 * filter and play-pass flag, using the games stored under that tab's display name.
 */
package com.pelnetec.composelobyy.presentation

class SortedGameBuilder(
    private val viewModel: AdvancedLobbyViewModel
) {

    fun build(): N6Tuple {
        // The selected index must lie within l2Tabs, or this lookup throws.
        val tabName = AdvancedLobbyViewModel.getScreenStateChannel(viewModel).value.l2Tabs[
            AdvancedLobbyViewModel.getScreenStateChannel(viewModel).value.selectedL2TabIndex
        ].displayName

        return AdvancedLobbyViewModel.buildGridTupleFor(
            viewModel = viewModel,
            sorting = AdvancedLobbyViewModel.getScreenStateChannel(viewModel).value.sorting,
            filter = AdvancedLobbyViewModel.getScreenStateChannel(viewModel).value.selectedFilter,
            fullFilterState = !AdvancedLobbyViewModel.getScreenStateChannel(viewModel).value.isPlayPassFilterSelected,
            games = AdvancedLobbyViewModel.getGameDefMap(viewModel)[tabName] ?: emptyList(),
            tabName = tabName
        )
    }
}
