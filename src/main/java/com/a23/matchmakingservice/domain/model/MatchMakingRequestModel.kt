/*
 * Serializable matchmaking request bundling request config, body and retry config, all three
 * required.
 */
package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchMakingRequestModel(
    val requestConfig: RequestConfig,
    val requestBody: MatchMakingRequestBody,
    val retryConfig: RetryConfig
)
