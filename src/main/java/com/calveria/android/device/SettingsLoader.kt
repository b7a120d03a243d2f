package com.calveria.android.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Reads a [SettingsSource] within a time limit; an empty map when the limit passes first.
 */
fun SettingsLoader(
    source: SettingsSource,
    timeoutMillis: Long
): suspend CoroutineScope.() -> Map<String, Any?> = {
    withTimeoutOrNull(timeoutMillis) { source.read() } ?: emptyMap()
}
