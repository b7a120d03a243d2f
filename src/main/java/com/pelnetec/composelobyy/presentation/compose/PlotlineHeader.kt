/*
 * Renders a top-start aligned column in the theme's plotline header colour, holding one
 * PlotlineComposeWidget keyed by a fixed string.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.rensalia.models.RummyTheme
import unnamed.PlotlineComposeWidget

class PlotlineHeader(private val rummyTheme: RummyTheme) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .heightIn(min = 1.dp)
                .background(colorResource(rummyTheme.plotlineHeaderBackground())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlotlineComposeWidget("Lobby_Plotline_header")
        }
    }
}
