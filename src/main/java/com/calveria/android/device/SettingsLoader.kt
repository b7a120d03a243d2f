package com.calveria.android.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Reads a [SettingsSource] within a time limit; an empty map when the limit passes first.
 */
fun SettingsLoader(
    source: SettingsSource,
    timeoutMillis: Long
): suspend CoroutineScope.() -> Map<String, Any?> = {
    val read = CoroutineScope(Dispatchers.IO).async { source.read() }
    withTimeoutOrNull(timeoutMillis) { read.await() } ?: emptyMap<String, Any?>().also { read.cancel() }
}
