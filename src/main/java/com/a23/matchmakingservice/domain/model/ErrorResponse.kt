package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

/**
 * Error body sent by the matchmaking server with a non-OK status.
 */
@Serializable
data class ErrorResponse(
    val message: String,
    val status: Int? = null
)
