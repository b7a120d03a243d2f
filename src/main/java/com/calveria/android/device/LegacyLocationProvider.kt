/*
 * Adds a static decoder to the base location provider; each output character is the input
 * character XORed with a 16-bit key that advances once per character, so the output length always
 * matches the input length.
 */
package com.calveria.android.device

import android.content.Context
import com.calveria.android.identity.CollectorConfig
import com.calveria.android.internal.NativeUtils

internal class LegacyLocationProvider(context: Context, nativeUtils: NativeUtils, config: CollectorConfig) : BaseLocationProvider(context, nativeUtils, config) {
    companion object {
        private const val DECODE_SEED = 0x6B1B

        // Decodes an obfuscated string with a 16-bit shift-register key stream
        @JvmStatic
        fun decode(value: String): String {
            var key = DECODE_SEED
            val builder = StringBuilder()
            for (index in 0 until value.length) {
                val feedback = key xor (key shr 2) xor (key shr 3) xor (key shr 5)
                // The feedback bit is the XOR of bits 0, 2, 3 and 5, and it re-enters at bit 15,
                // so the key stays within 16 bits and the seed itself is never used directly.
                key = (key shr 1) or ((feedback and 1) shl 15)
                builder.append((value[index].code xor key).toChar())
            }
            return builder.toString()
        }
    }
}
