package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** No-op interaction source that drops every interaction, so no ripple or highlight is shown. */
class NoRippleInteractionSource : MutableInteractionSource {
    /**
     * Drops the interaction; nothing is buffered or forwarded.
     */
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports every interaction as accepted while storing nothing, so callers never suspend or
     * retry.
     */
    override fun tryEmit(interaction: Interaction) = true
    /**
     * Collectors complete at once, so indications never observe press, hover or focus.
     */
    override val interactions: Flow<Interaction> = emptyFlow()
}
