package com.calveria.android.device

import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Can load and merge values from different data-sets in its backing [ConcurrentMap].
 *
 * @constructor Create new Base loader
 */
internal abstract class AbstractConfigLoader(
    values: java.util.concurrent.ConcurrentMap<String, Any>?
) {
    val values: java.util.concurrent.ConcurrentMap<String, Any> = requireNotNull(values) { decodeString("") }

    /**
     * Fetch values available from this loader.
     */
    abstract suspend fun fetchValues(): java.util.concurrent.ConcurrentMap<String, Any>

    /**
     * Run [fetchValues] blocking on a dispatcher.
     *
     * @return values returned by fetchValues.
     */
    fun loadValues(): java.util.concurrent.ConcurrentMap<String, Any> = runBlocking(Dispatchers.IO) {
        fetchValues()
    }

    /**
     * Merge values from a given [ConcurrentMap].
     *
     * @param values to merge into this config values.
     */
    fun mergeValues(values: java.util.concurrent.ConcurrentMap<String, Any>) {
        this.values.putAll(values)
    }

    companion object {
        @JvmStatic
        fun decodeString(input: String): String {
            val result = StringBuilder()
            var key = '\u4e62'.code
            for (i in input.indices) {
                // 16-bit shift register step
                key = (key shr 1) or ((((key shr 2) xor key xor (key shr 3) xor (key shr 5)) and 1) shl 15)
                result.append((input[i].code xor key).toChar())
            }
            return result.toString()
        }
    }
}
