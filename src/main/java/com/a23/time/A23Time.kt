/*
 * Keeps a network time estimate from SNTP and turns it into current time readings. startSync
 * starts a background thread that loops without end. Each round resolves the host pool, takes five
 * samples with retries against one address, keeps the lowest-delay sample and stores it in
 * ntpResult. The thread then sleeps for the sync interval once a result exists, or for the shorter
 * retry interval before that. getCurrentNtpTimeMillis adds the realtime elapsed since the sample
 * to its corrected time, and both readers return -1 until a round succeeds.
 */
package com.a23.time

import android.os.SystemClock
import com.a23.time.sntp.SntpClient
import com.a23.time.sntp.SntpImpl
import com.a23.time.sntp.SntpResult
import java.net.InetAddress
import java.util.Calendar
import java.util.TimeZone

object A23Time {

    private val defaultParams = SyncParams()
    /**
     * Written by the sync thread and read by callers on other threads. It stays uninitialized
     * until a round yields at least one sample.
     */
    lateinit var ntpResult: SntpResult

    private val sntpClient: SntpClient = SntpImpl()
    private var syncThread: Thread? = null

    fun startSync() {
        startSyncThread()
    }


    fun runSyncLoop() {
        while (true) {
            try {
                querySntpServers(defaultParams)
            } catch (e: Exception) {
                e.stackTrace
            }

            try {
                // With the defaults this is 600000 ms once synced and 2000 ms before then.
                Thread.sleep(
                    if (::ntpResult.isInitialized) defaultParams.syncInterval else defaultParams.retryInterval
                )
            } catch (e: InterruptedException) {
                // Restores the interrupt flag. The loop still carries on with the next round.
                Thread.currentThread().interrupt()
            }
        }
    }


    fun querySntpServers(params: SyncParams) {
        val ntpResult: SntpResult
        // Resolved once per round, so all five samples query the same address. A resolution
        // failure throws out of this method, and the loop's catch skips the round.
        val address = resolveHost(params.ntpHostPool)
        val requestingTime: MutableList<SntpResult> = java.util.ArrayList()
        val samples = java.util.ArrayList<SntpResult>()
        // A sample that still fails after its retries is dropped, so samples may hold anywhere
        // from zero to five results.
        for (i in 0 until 5) {
            try {
                samples.add(queryWithRetries(params, address))
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
        }

        if (samples.isNotEmpty()) {
            requestingTime.add(selectLowestDelay(samples))
        }

        // requestingTime holds at most one entry. When it is empty, the median lookup throws
        // before assignment, and the previous ntpResult stays in place.
        ntpResult = filterMedianClockOffset(requestingTime)
        this.ntpResult = ntpResult
    }

    fun queryWithRetries(params: SyncParams, ipHostAddress: InetAddress): SntpResult {
        val retries = params.retryCountAgainstSingleIp
        // Makes retries minus one guarded attempts, then one last attempt whose exception reaches
        // the caller. With the default of 3, two failures are swallowed before the third try.
        for (i in 0 until retries - 1) {
            try {
                return querySntpServer(params, ipHostAddress)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return querySntpServer(params, ipHostAddress)
    }

    fun resolveHost(ntpHostAddress: String): InetAddress {
        return InetAddress.getByName(ntpHostAddress)
    }


    /**
     * Durations are passed as whole milliseconds, for example 900 for the default response delay
     * limit.
     */
    fun querySntpServer(params: SyncParams, ipHostAddress: InetAddress): SntpResult {
        return this.sntpClient.requestTime(
            ipHostAddress,
            params.rootDelayMax,
            params.rootDispersionMax,
            params.serverResponseDelayMax.inWholeMilliseconds.toInt(),
            params.connectionTimeout.inWholeMilliseconds.toInt()
        )
    }

    fun selectLowestDelay(samples: List<SntpResult>): SntpResult {
        var result: SntpResult? = null

        for (instance in samples) {
            if (result == null) {
                result = instance
            } else {
                // The strict comparison keeps the earlier sample when two delays tie.
                if (result.delay() > instance.delay()) {
                    result = instance
                }
            }
        }
        return result ?: throw IllegalStateException("Could not find any results from requestingTime")   }

    fun filterMedianClockOffset(requestingTime: List<SntpResult>): SntpResult {
        val results: List<SntpResult> = requestingTime.sortedBy { it.offset() }
        // With an even count this picks the upper of the two middle entries, for example index 2
        // of 4.
        val midpoint = results.size / 2
        return results[midpoint]
    }

    fun startSyncThread() {
        // Each call starts a new thread and overwrites syncThread, so calling startSync twice runs
        // two loops.
        Thread(Runnable { this.runSyncLoop() }, "TrueTime-Syncer").also { syncThread = it }.start()
    }

    public fun getIstTimeMillis(): Long {
        if (!::ntpResult.isInitialized) {
            return -1
        }
        // Set the Calendar instance to the current NTP time
        val utcTimeMillis = getCurrentNtpTimeMillis() // In epoch time
        val calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utcTimeMillis)

        // Set the time zone of the Calendar instance to Asia/Kolkata
        calendar.timeZone = TimeZone.getTimeZone("Asia/Kolkata")

        return calendar.timeInMillis
    }

    public fun getCurrentNtpTimeMillis(): Long {
        if (!::ntpResult.isInitialized) {
            return -1
        }
        val ntpTime = ntpResult.correctedTime()
        val ntpTimeReference = ntpResult.extra()

        // The current elapsedRealtime minus extra() is added to the corrected time. For example,
        // corrected time 1000000 with reference 5000 and current elapsed 8000 gives 1003000.
        return ntpTime + (SystemClock.elapsedRealtime() - ntpTimeReference)
    }

}
