/*
 * Serializable response holding a player list whose entries may be null, so readers must handle
 * them.
 */
package com.a23.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerProfileResponseDTO(
    val player: List<PlayerDto?>
)
