package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.rensalia.models.RummyTheme

/**
 * Divider component for L2 tabs
 * Displays a horizontal divider line when L2 tab is available
 */
class L2TabDivider(
    private val isL2TabAvailable: Boolean,
    private val rummyTheme: RummyTheme
) {
    /**
     * Renders the divider only when L2 tab is available
     */
    @Composable
    operator fun invoke() {
        // When no L2 tab is available, nothing is emitted, so no divider space is taken.
        if (isL2TabAvailable) {
            HorizontalDivider(
                color = colorResource(rummyTheme.dividerColor()),
            )
        }
    }
}
