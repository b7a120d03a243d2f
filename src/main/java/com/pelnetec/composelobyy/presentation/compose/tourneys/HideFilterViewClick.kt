/*
 * Click handler that closes the filter view by setting the shared open flag to false.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.runtime.MutableState

internal class HideFilterViewClick(
    private val openFilterView: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openFilterView.value = false
    }
}
