/*
 * Groups the settings for the SNTP sync rounds with their defaults. A23Time reads the host pool,
 * retry count, root limits, timeouts and the two sleep intervals in milliseconds.
 */
package com.a23.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class SyncParams(
    val connectionTimeout: Duration = 31428.milliseconds,
    val ntpHostPool: String = "time.cloudflare.com",
    val retryCountAgainstSingleIp: Int = 3,
    val rootDelayMax: Float = 1000f,
    val rootDispersionMax: Float = 1000f,
    val serverResponseDelayMax: Duration = 900.milliseconds,
    val retryInterval: Long = 2000L,
    val syncInterval: Long = 600000L,
    val returnSafelyWhenUninitialized: Boolean = false,
    val filterIpv6Addresses: Boolean = true
)
