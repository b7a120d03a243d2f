package com.lyft.kronos

import android.content.Context
import android.content.SharedPreferences
import com.lyft.kronos.internal.AndroidSystemClock

/**
 * Entry class to KronosClock
 */
object a_2 {

    /**
     * Creates the local clock backed by the Android system.
     */
    @JvmStatic
    fun a(): Clock = AndroidSystemClock()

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
    fun b(
        context: Context,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = d_2.f.d(),
        requestTimeoutMs: Long = d_2.f.e(),
        minWaitTimeBetweenSyncMs: Long = d_2.f.c(),
        cacheExpirationMs: Long = d_2.f.a(),
        maxNtpResponseTimeMs: Long = d_2.f.b()
    ): KronosClock {
        // The same local clock instance is handed to every component c_2.a builds.
        val localClock: Clock = a()
        // Every clock created here shares this one private preferences file, so they all read and
        // write the same cached sync responses.
        val preferences: SharedPreferences =
            context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        // The preferences are wrapped as the SyncResponseCache. The defaults above are read from
        // d_2.f on each call that omits them.
        return c_2.a(
            localClock,
            com.lyft.kronos.internal.b_2(preferences),
            syncListener,
            ntpHosts,
            requestTimeoutMs,
            minWaitTimeBetweenSyncMs,
            cacheExpirationMs,
            maxNtpResponseTimeMs
        )
    }
}
