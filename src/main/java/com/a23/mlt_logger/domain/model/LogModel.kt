/*
 * Serializable metadata sent with each log entry, which LogUseCase fills from the logger config.
 */
package com.a23.mlt_logger.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LogModel(

    val timestamp: String,
    val userName: String,
    val channel: String,
    val deviceId: String,

    val device_details: String,

    val version: String,

    val type: String,
)
