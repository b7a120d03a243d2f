@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lyft.kronos

import android.content.Context
import android.content.SharedPreferences
import com.lyft.kronos.internal.AndroidSystemClock

/**
 * Entry class to KronosClock
 */
object AndroidClockFactory {

    /**
     * Creates the local clock backed by the Android system.
     */
    @JvmStatic
    fun createDeviceClock(): Clock = AndroidSystemClock()

    /**
     * Creates a [KronosClock] that uses the Android system as local clock and
     * SharedPreferences as sync response cache.
     *
     * @param context Context used to open the kronos SharedPreferences.
     * @param syncListener A listener to monitor the sync process.
     * @param ntpHosts The NTP hosts to sync with.
     * @param requestTimeoutMs Request timeout in milliseconds.
     * @param minWaitTimeBetweenSyncMs Minimum wait between two syncs in milliseconds.
     * @param cacheExpirationMs Cache expiration in milliseconds.
     * @param maxNtpResponseTimeMs Maximum NTP response time in milliseconds.
     *
     * @return KronosClock
     */
    @JvmStatic
    fun createKronosClock(
        context: Context,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = DefaultParam.NTP_HOSTS,
        requestTimeoutMs: Long = DefaultParam.TIMEOUT_MS,
        minWaitTimeBetweenSyncMs: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS,
        cacheExpirationMs: Long = DefaultParam.CACHE_EXPIRATION_MS,
        maxNtpResponseTimeMs: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS
    ): KronosClock {
        // The same local clock instance is handed to every component ClockFactory.createKronosClock builds.
        val localClock: Clock = createDeviceClock()
        // Every clock created here shares this one private preferences file, so they all read and
        // write the same cached sync responses.
        val preferences: SharedPreferences =
            context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        // The preferences are wrapped as the SyncResponseCache. The defaults above are read from
        // DefaultParam on each call that omits them.
        return ClockFactory.createKronosClock(
            localClock,
            com.lyft.kronos.internal.SharedPreferenceSyncResponseCache(preferences),
            syncListener,
            ntpHosts,
            requestTimeoutMs,
            minWaitTimeBetweenSyncMs,
            cacheExpirationMs,
            maxNtpResponseTimeMs
        )
    }
}
