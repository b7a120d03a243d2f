package com.a23.network.model

import kotlinx.serialization.Serializable

/**
 * A game setup as the profile API sends it; bet is preformatted text.
 */
@Serializable
data class GameDefinitionDto(
    val gameType: String,
    val bet: String,
    val isCashGame: Boolean,
    val playerCount: Int
)
