package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

/**
 * Timings of one matchmaking call, logged beside its result.
 */
@Serializable
data class ResponseLogDetails(
    val retryCount: Int,
    val retryTimeInSeconds: Long,
    val totalTimeInMillis: Long,
    val totalRetryTimeInMillis: Long,
    val timeTakenByServerInMillis: Long,
    val ioTimeInMillis: Long
)
