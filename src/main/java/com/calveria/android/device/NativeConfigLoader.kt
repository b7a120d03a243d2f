/*
 * Adds no behaviour: the constructor passes all four arguments unchanged to BaseLoader, and the
 * companion supplies a position-dependent XOR string decoder.
 */
package com.calveria.android.device

import android.content.Context
import com.calveria.android.internal.NativeUtils

class NativeConfigLoader(
    context: Context,
    setting: String?,
    nativeLib: NativeUtils,
    settingsSource: SettingsSource
) : BaseLoader(
    context, setting, nativeLib, settingsSource
) {
    companion object {
        private val keyTable = longArrayOf(
            927256609L, 340367679L, 1905228379L, 1563796608L
        )

        @JvmStatic
        fun decodeString(input: String): String {
            val result = StringBuilder()
            for (i in input.indices) {
                val ch = input[i]
                val key = keyTable[1].toInt() xor 0x144967d2
                // Each character is also XORed with its index modulo a divisor from keyTable[3],
                // so the result depends on position.
                val xorPart = i % (keyTable[3].toInt() xor 0x5d355b7f)
                result.append((xorPart xor (key xor ch.code)).toChar())
            }
            return result.toString()
        }
    }
}
