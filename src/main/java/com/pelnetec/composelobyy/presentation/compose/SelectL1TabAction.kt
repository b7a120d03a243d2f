/*
 * A no-argument callback that passes its stored index to the view model as the selected L1 tab.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

class SelectL1TabAction(
    private val viewModel: AdvancedLobbyViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.onL1TabSelected(index)
    }
}
