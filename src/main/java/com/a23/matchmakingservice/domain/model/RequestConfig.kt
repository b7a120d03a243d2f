/*
 * Serializable request settings; the timeout defaults to 5000 and continuous retrying on
 * IOException stays off unless set.
 */
package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestConfig(
    val headers: Map<String, String>, val apiURL: String,
    val requestId: String, val timeOut: Long = 5000L,
    val doContinuousRetryOnIOException: Boolean = false
)
