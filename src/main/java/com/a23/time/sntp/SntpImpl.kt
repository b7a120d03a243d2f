/*
 * Sends one client-mode NTP packet over UDP and turns the reply into an SntpResult. It throws
 * IOException when the reply is short, unsynchronized, in the wrong mode or stratum, not an answer
 * to this request, or over the caller's root delay, root dispersion or response delay limits. The
 * reply is received into the request buffer, and writeTimeStamp and readTimeStamp convert between
 * Java epoch milliseconds and NTP timestamps.
 */
package com.a23.time.sntp

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * SNTP client (RFC 4330) over UDP. The result array holds, in order: the request time, the
 * server's receive and transmit times, the response time (all device/server wall-clock
 * milliseconds), the root delay and root dispersion (ms), the stratum, and the
 * SystemClock.elapsedRealtime() at the response.
 */
class SntpImpl(private val port: Int = NTP_PORT) : SntpClient {

    @Throws(IOException::class)
    override fun requestTime(
        ntpHostAddress: InetAddress,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutInMillis: Int
    ): SntpResult {
        // use closes the socket on every exit, including each throw below. A receive that outlasts
        // timeoutInMillis throws SocketTimeoutException, which is an IOException.
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutInMillis
            val buffer = ByteArray(NTP_PACKET_SIZE)
            // LI 0, version 3, mode 3 (client)
            buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            // Copied now because the reply is received into the same buffer and overwrites these
            // bytes. The originate check compares against this copy.
            val sentTransmit = buffer.copyOfRange(TRANSMIT_TIME_OFFSET, TRANSMIT_TIME_OFFSET + 8)
            socket.send(DatagramPacket(buffer, buffer.size, ntpHostAddress, port))

            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // Adds the monotonic elapsed time to the request time, so a wall-clock change during
            // the round trip has no effect. Example: requestTime 1,000,000 with ticks going from
            // 5,000 to 5,120 gives 1,000,120.
            val responseTime = requestTime + (responseTicks - requestTicks)

            if (response.length < NTP_PACKET_SIZE) throw IOException("SNTP: short response")
            // toInt sign-extends the byte, but the masks undo it. Example: byte 0xDC is -36, -36
            // shr 6 is -1, and -1 and 3 is 3, the unsynchronized leap value.
            val leap = (buffer[0].toInt() shr 6) and 0x3
            val mode = buffer[0].toInt() and 0x7
            val stratum = buffer[1].toInt() and 0xff
            if (leap == NTP_LEAP_NOSYNC) throw IOException("SNTP: unsynchronized server")
            if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) throw IOException("SNTP: untrusted mode $mode")
            if (stratum < NTP_STRATUM_MIN || stratum > NTP_STRATUM_MAX) throw IOException("SNTP: untrusted stratum $stratum")
            // The server echoes our transmit time as its originate time.
            if (!buffer.copyOfRange(ORIGINATE_TIME_OFFSET, ORIGINATE_TIME_OFFSET + 8).contentEquals(sentTransmit)) {
                throw IOException("SNTP: originate time does not match the request")
            }

            // Example: a raw value of 0x00008000 reads as 32768 * 1000 / 65536 = 500.0 ms.
            val rootDelay = readFixed16(buffer, ROOT_DELAY_OFFSET)
            val rootDispersion = readFixed16(buffer, ROOT_DISPERSION_OFFSET)
            if (rootDelay > rootDelayMax) throw IOException("SNTP: root delay $rootDelay ms over $rootDelayMax")
            if (rootDispersion > rootDispersionMax) throw IOException("SNTP: root dispersion $rootDispersion ms over $rootDispersionMax")

            val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
            // readTimeStamp maps an all-zero field to 0, so this rejects a reply that has no
            // transmit time.
            if (transmitTime == 0L) throw IOException("SNTP: zero transmit time")

            // toLong truncates the root values to whole milliseconds, so 1.9 is stored as 1.
            val result = SntpResult(
                longArrayOf(
                    requestTime, receiveTime, transmitTime, responseTime,
                    rootDelay.toLong(), rootDispersion.toLong(), stratum.toLong(), responseTicks
                )
            )
            if (result.delay() > serverResponseDelayMax) {
                throw IOException("SNTP: response delay ${result.delay()} ms over $serverResponseDelayMax")
            }
            return result
        }
    }

    /** Reads an unsigned 16.16 fixed-point number of seconds as milliseconds. */
    private fun readFixed16(buffer: ByteArray, offset: Int): Double =
        read32(buffer, offset) * 1000.0 / 65536.0

    /**
     * Big-endian unsigned read. Masking each byte with 0xff stops sign extension and keeps the
     * result in 0..4294967295.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long =
        ((buffer[offset].toLong() and 0xff) shl 24) or
            ((buffer[offset + 1].toLong() and 0xff) shl 16) or
            ((buffer[offset + 2].toLong() and 0xff) shl 8) or
            (buffer[offset + 3].toLong() and 0xff)

    /** Reads an NTP timestamp (seconds since 1900 + fraction) as Java epoch milliseconds. */
    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        if (seconds == 0L && fraction == 0L) return 0L
        // The fraction is in units of 2^-32 s and is scaled to ms with truncation. Example:
        // seconds 2208988801 and fraction 0x80000000 give 1000 + 500 = 1500.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    /** Writes Java epoch milliseconds as an NTP timestamp. */
    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        // Inverse of readTimeStamp. Example: 1500 ms gives seconds 2208988801 and fraction 500 *
        // 2^32 / 1000 = 0x80000000, and the loops below write both big-endian.
        val seconds = time / 1000L + OFFSET_1900_TO_1970
        val fraction = (time % 1000L) * 0x100000000L / 1000L
        for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }

    companion object {
        const val NTP_PORT = 123
        private const val NTP_PACKET_SIZE = 48
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_MODE_SERVER = 4
        private const val NTP_MODE_BROADCAST = 5
        private const val NTP_VERSION = 3
        private const val NTP_LEAP_NOSYNC = 3
        private const val NTP_STRATUM_MIN = 1
        private const val NTP_STRATUM_MAX = 15
        /**
         * Byte offsets in the 48-byte packet. Each timestamp field is 4 bytes of seconds followed
         * by 4 bytes of fraction.
         */
        private const val ROOT_DELAY_OFFSET = 4
        private const val ROOT_DISPERSION_OFFSET = 8
        private const val ORIGINATE_TIME_OFFSET = 24
        private const val RECEIVE_TIME_OFFSET = 32
        private const val TRANSMIT_TIME_OFFSET = 40
        // Seconds from 1900-01-01 to 1970-01-01 (70 years, 17 of them leap years).
        private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}
