/*
 * Keeps one process-wide parameters value behind static accessors and restores text by XORing each
 * character with a 16-bit keystream.
 */
package com.calveria.android

object ShieldCrossPlatformHelper {
    /**
     * Null until the setter runs; each later call replaces it.
     */
    private var crossPlatformParams: ShieldCrossPlatformParams? = null

    @JvmStatic
    fun setCrossPlatformParameters(crossPlatformParams: ShieldCrossPlatformParams) {
        this.crossPlatformParams = crossPlatformParams
    }

    @JvmStatic
    fun getCrossPlatformParameters(): ShieldCrossPlatformParams? {
        return crossPlatformParams
    }

    @JvmStatic
    fun decode(cipherText: String): String {
        // Each character is XORed with the next state of a 16-bit LFSR seeded with 0x70
        var lfsr = 0x70
        val builder = StringBuilder()
        for (index in cipherText.indices) {
            val feedback = lfsr xor (lfsr shr 2) xor (lfsr shr 3) xor (lfsr shr 5)
            // The state advances before each XOR, so the seed is never itself used as a key.
            lfsr = ((lfsr shr 1) or ((feedback and 1) shl 15)) and 0xFFFF
            builder.append((cipherText[index].code xor lfsr).toChar())
        }

        return builder.toString()
    }
}
