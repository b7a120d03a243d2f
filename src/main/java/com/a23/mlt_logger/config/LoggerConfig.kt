/*
 * Holds the logger's endpoint and device settings, with a user name that can change after
 * creation.
 */
package com.a23.mlt_logger.config

data class LoggerConfig(
    val channel: String,
    val deviceId: String,
    val baseURL: String,
    val deviceDetails: String,
    val version: String,
    var userName: String? = null) {}
