package com.a23.network.model

import kotlinx.serialization.Serializable

/**
 * One of a player's last games: its setup and the result status text (e.g. "Won", "Lost").
 */
@Serializable
data class GameRecordDto(
    val gameDef: GameDefinitionDto,
    val status: String
)
