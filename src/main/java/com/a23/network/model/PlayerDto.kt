/*
 * Holds one player's profile fields for kotlinx serialization, with a nested list of recent game
 * records.
 */
package com.a23.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerDto(
    val name: String,
    val isKycVerified: Boolean,
    val aceLevel: String,
    val playingSince: String,
    val favGame: String,
    val lastXWins: Int,
    val lastXDays: Int,
    val lastXGames: List<GameRecordDto>
)
