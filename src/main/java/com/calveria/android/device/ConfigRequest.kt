/*
 * Bundles what one config fetch needs (endpoint, timeout, dispatcher and a suspending producer of
 * values) and gives it value equality over exactly those four properties. toString runs its text
 * pieces through the companion's XOR decoder before appending each property.
 */
package com.calveria.android.device

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Wraps a suspending function producing a map of values, together with the dispatcher it runs on.
 *
 * @constructor Create new config request
 */
class ConfigRequest(
    val endpoint: String,
    val timeoutMillis: Long = 12000,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val producer: suspend () -> java.util.concurrent.ConcurrentMap<String, out Any?>
) {

    /**
     * Lambdas compare by identity, so two requests with separately created producers are unequal
     * even when every other property matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigRequest) return false

        if (endpoint != other.endpoint) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (dispatcher != other.dispatcher) return false
        if (producer != other.producer) return false

        return true
    }

    /**
     * Mixes the same four properties as equals with the multiply-by-31 scheme, so equal requests
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        result = 31 * result + timeoutMillis.hashCode()
        result = 31 * result + dispatcher.hashCode()
        result = 31 * result + producer.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(decodeString("")).append(endpoint)
        .append(decodeString("")).append(timeoutMillis).append(
            decodeString("")
        ).append(dispatcher).append(decodeString("")).append(producer)
        .append(')').toString()

    companion object {
        private val keyTable = longArrayOf(
            979105541L, 1139468159L, 448706101L, 590800737L, 1315496471L, 915320930L
        )

        @JvmStatic
        fun decodeString(input: String): String {
            val result = StringBuilder()
            for (i in input.indices) {
                val ch = input[i]
                // The key ignores the position, so every character gets the same XOR and applying
                // the routine twice restores the input.
                val key = keyTable[5].toInt() xor 0x368e4ac1
                result.append((ch.code xor key).toChar())
            }
            return result.toString()
        }
    }
}
