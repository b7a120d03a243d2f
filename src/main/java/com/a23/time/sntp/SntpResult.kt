/*
 * Computes clock offset, round-trip delay and corrected time from a timestamp array; these read
 * indices 0 to 3, while extra() reads index 7.
 */
package com.a23.time.sntp

class SntpResult(val ntpResult: LongArray) {
    fun offset(): Long {
        // Example: timestamps 100, 150, 160, 120 give ((50) + (40)) / 2 = 45, with Long division
        // truncating toward zero.
        return ((ntpResult[1] - ntpResult[0]) + (ntpResult[2] - ntpResult[3])) / 2
    }

    fun destinationTime(): Long {
        return ntpResult[3]
    }

    fun delay(): Long {
        return (ntpResult[3] - ntpResult[0]) - (ntpResult[2] - ntpResult[1])
    }

    fun extra(): Long {
        return ntpResult[7]
    }

    fun correctedTime(): Long {
        return destinationTime() + offset()
    }
}
