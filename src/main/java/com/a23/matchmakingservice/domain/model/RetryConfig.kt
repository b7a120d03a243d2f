package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

/**
 * How often a matchmaking request is retried, and how long to wait (ms) between attempts.
 */
@Serializable
data class RetryConfig(
    val maxRetries: Int,
    val retryDelay: Long
)
