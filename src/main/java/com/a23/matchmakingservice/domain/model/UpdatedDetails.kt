/*
 * Serializable retry flag, paired with a matchmaking URL that may be null.
 */
package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedDetails(
    val retryNeeded: Boolean,
    val matchMakingURL: String?
)
