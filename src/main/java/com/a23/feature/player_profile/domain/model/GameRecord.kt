/*
 * Pairs one played game's setup with whether it was won.
 */
package com.a23.feature.player_profile.domain.model

data class GameRecord(
    val gameDef: GameDefinition,
    val isWon: Boolean
)
