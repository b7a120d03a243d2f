/*
 * Serializable request carrying an event name, player identifiers and the isABEnabled flag.
 */
package com.a23.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerProfileRequest(
    val eventName: String, val players: List<String>, val isABEnabled: Boolean
)
