/*
 * Holds configuration flags, counters and an endpoint string. Several initial values are derived
 * by XOR-ing literals with companion constants. The companion also supplies a position-dependent
 * string decoder used to build endpoint.
 */
package com.calveria.android.internal

class ShieldConfig {
    /**
     * enabled is true only when the low bit of the XOR result is set.
     */
    var enabled = ((constants[0].toInt() xor 0x147c934b) and 0x000000001) != 0
    var version: Int = -1

    var attempts = 0xF4E638A xor constants[1].toInt()
    var timestamp = 0x2F216233L xor constants[2]

    var keys = listOf<String>()
    var timeoutMs = 10000
    var maxRetries = 0xC6FB713 xor constants[3].toInt()
    var endpoint = decodeString("")

    var active = false
    var paused = false

    var logging = false
    var tracing = false

    companion object {
        private val constants = longArrayOf(
            343708490L,
            256569450L,
            -790716980L,
            208625011L,
            711617084L,
            1922798267L,
            1841054181L,
        )

        // Each character is XOR-ed with a fixed key and its position.
        @JvmStatic
        fun decodeString(s: String): String {
            return buildString {
                var i = (constants[4] xor 0x2a6a6a3cL).toInt()
                while (i < s.length) {
                    val key = (constants[5] xor 0x729b0bbaL).toInt()
                    val mask = (constants[6] xor 0x6dbcbe1aL).toInt()
                    // Each output character is (i mod mask) XOR key XOR the input code, so equal
                    // input characters decode differently at different positions.
                    append((i % mask xor key xor s[i].code).toChar())
                    // The step reuses constants[0], the same constant that enabled is derived
                    // from.
                    i += (constants[0] xor 0x147c934bL).toInt()
                }
            }
        }
    }
}
