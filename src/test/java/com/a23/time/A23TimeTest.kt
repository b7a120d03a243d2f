package com.a23.time

import org.junit.After
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Time job: A23Time takes the server time by SNTP from an NTP server on this machine (127.0.0.1, port 123). */
@RunWith(RobolectricTestRunner::class)
class A23TimeTest {

    /** Answers SNTP requests with this machine's clock shifted by [offsetMillis]; [leap] 3 means unsynchronized. */
    private class NtpResponder(private val offsetMillis: Long, private val leap: Int = 0) : AutoCloseable {
        val socket = DatagramSocket(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 123))
        private val thread = Thread {
            val buf = ByteArray(48)
            while (!socket.isClosed) {
                try {
                    val request = DatagramPacket(buf, buf.size)
                    socket.receive(request)
                    val now = System.currentTimeMillis() + offsetMillis
                    val reply = ByteArray(48)
                    reply[0] = ((leap shl 6) or (3 shl 3) or 4).toByte()
                    reply[1] = 1
                    System.arraycopy(buf, 40, reply, 24, 8)
                    stamp(reply, 32, now)
                    stamp(reply, 40, now)
                    socket.send(DatagramPacket(reply, 48, request.socketAddress))
                } catch (e: Exception) {
                    // closed
                }
            }
        }.apply { isDaemon = true; start() }

        private fun stamp(b: ByteArray, at: Int, millis: Long) {
            val seconds = millis / 1000 + 2208988800L
            val fraction = (millis % 1000) * 0x100000000L / 1000
            for (i in 0 until 4) {
                b[at + i] = (seconds shr (24 - 8 * i)).toByte()
                b[at + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
            }
        }

        override fun close() {
            socket.close()
            thread.join(2000)
        }
    }

    private fun params() = SyncParams(connectionTimeout = 2.seconds, ntpHostPool = "127.0.0.1")

    @Test
    fun serverTimeIsTakenFromTheLocalNtpServer() {
        val hour = 3_600_000L
        NtpResponder(hour).use { A23Time.querySntpServers(params()) }

        val skew = A23Time.getCurrentNtpTimeMillis() - (System.currentTimeMillis() + hour)
        assertTrue("NTP time is an hour ahead of the local clock (skew $skew ms)", abs(skew) < 1000)
    }

    @Test
    fun unsynchronizedServerIsNotTrusted() {
        NtpResponder(0).use { A23Time.querySntpServers(params()) }
        val synced = A23Time.ntpResult

        // An unsynchronized server's time (leap indicator 3) is refused: no samples, so the query
        // fails and the previous result stays.
        NtpResponder(5 * 3_600_000L, leap = 3).use {
            try {
                A23Time.querySntpServers(params())
            } catch (expected: Exception) {
            }
        }
        assertTrue(A23Time.ntpResult === synced)
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()
}
