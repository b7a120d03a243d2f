/*
 * Serializable wrapper pairing a string-to-string map with an integer version.
 */
package com.a23.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerProfileDynamicStringsDTO(
    val string: Map<String, String>, val version: Int
)
