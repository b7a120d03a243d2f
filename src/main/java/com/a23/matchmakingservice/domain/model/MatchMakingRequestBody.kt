/*
 * Serializable matchmaking request payload. Location travels as strings, and every field except
 * gdid and the two Boolean flags may be null.
 */
package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchMakingRequestBody(
    val gdid: Int,
    val playPassId: String?,
    val udid: String?,
    val sessionId: String?,
    val latitude: String?,
    val longitude: String?,
    val gpsBlocked: Boolean,
    val event: String?,
    val prevGameId: String?,
    val segmentOverride: Boolean
)
