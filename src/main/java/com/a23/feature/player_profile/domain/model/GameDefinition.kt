/*
 * Holds one game's setup: type, bet as text, cash flag and player count.
 */
package com.a23.feature.player_profile.domain.model

data class GameDefinition(
    val gameType: String,
    val bet: String,
    val isCashGame: Boolean,
    val playerCount: Int
)
