/*
 * Immutable state for the player profile screen, starting with the profile loading, no strings,
 * and no feedback card or won-label config.
 */
package com.a23.feature.player_profile.presentation.viewmodel

import com.a23.common.UiEvent
import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.feature.player_profile.presentation.Choice
import com.a23.feature.player_profile.presentation.FeedbackChoice

/**
 * As a data class, it is changed with copy(), and two states are equal when all four fields match.
 */
internal data class PlayerProfileScreenState(
    val playerProfile: UiEvent<PlayerProfiles> = UiEvent.Loading(),
    val dynamicString: Map<String, String> = emptyMap(),
    val feedBackCard: FeedbackChoice? = null,
    val wonLabelConfig: Choice? = null
)
