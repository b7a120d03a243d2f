/*
 * Pairs a name with a version, treating two instances as equal only when both fields match and
 * hashing the same two fields.
 */
package com.calveria.android

data class ShieldCrossPlatformParams (val name: String, val version: String){
    override fun toString(): String {
        return decode("") + name + decode("") + version + 41.toChar()
    }

    companion object {
        @JvmStatic
        fun decode(cipherText: String): String {
            // Each character is XORed with 0x4B31 and with its index
            val builder = StringBuilder()
            for (index in cipherText.indices) {
                // The XOR undoes itself, so encoding uses the same call; for example index 1 with
                // char code 0x4B30 yields 1 xor 1 = 0.
                builder.append(((index % 0xFFFF) xor (cipherText[index].code xor 0x4B31)).toChar())
            }

            return builder.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is ShieldCrossPlatformParams -> {
                false
            }

            else -> {
                if (name != other.name) {
                    false
                } else version == other.version
            }
        }
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal instances hash alike.
        return name.hashCode() * 31 + version.hashCode()
    }
}
