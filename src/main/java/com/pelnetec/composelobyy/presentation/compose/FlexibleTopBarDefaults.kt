/*
 * Builds default top bar colors from a fixed container color and a scrolled color derived from the
 * theme's color scheme with a 4.dp value.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object FlexibleTopBarDefaults {

    /**
     * The scrolled default reads containerColor, so passing only a container color also changes
     * the scrolled color.
     */
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color(0xFF032146),
        scrolledContainerColor: Color = flexibleTopBarScrolledColor(
            MaterialTheme.colorScheme,
            containerColor,
            4.dp
        )
    ) = FlexibleTopBarColors(containerColor, scrolledContainerColor)

}
