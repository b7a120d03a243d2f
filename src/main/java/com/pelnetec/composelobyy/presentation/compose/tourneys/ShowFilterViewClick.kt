/*
 * Click handler that opens the filter view by setting the shared open flag to true.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.runtime.MutableState

internal class ShowFilterViewClick(
    private val openFilterView: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openFilterView.value = true
    }
}
