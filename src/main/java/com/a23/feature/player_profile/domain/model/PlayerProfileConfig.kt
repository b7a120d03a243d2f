/*
 * Carries the profile feature's inputs and flags; implements java.io.Serializable so an instance
 * can be written out as bytes.
 */
package com.a23.feature.player_profile.domain.model

import java.io.Serializable

data class PlayerProfileConfig(
    val token: String,
    val gameId: String,
    val players: List<String>,
    val urlMap: Map<String, String>,
    val isWonLabelConfigEnabled: Boolean,
    val shouldShowFeedback: Boolean,
    val dynamicStringsVersion: Int
) : Serializable
