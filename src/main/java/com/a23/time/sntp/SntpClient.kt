/*
 * Declares a blocking time request to a server address, taking limits for root delay, root
 * dispersion, response delay and timeout, and may throw IOException.
 */
package com.a23.time.sntp

import java.io.IOException
import java.net.InetAddress

interface SntpClient {
    @Throws(IOException::class)
    fun requestTime(
        ntpHostAddress: InetAddress,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutInMillis: Int
    ): SntpResult
}
