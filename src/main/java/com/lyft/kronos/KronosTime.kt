/*
 * Holds a posix time in milliseconds and an optional time since the last NTP sync.
 */
package com.lyft.kronos

data class KronosTime(val posixTimeMs: Long, val timeSinceLastNtpSyncMs: Long?)
