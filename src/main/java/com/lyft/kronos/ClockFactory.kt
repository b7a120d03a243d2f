@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lyft.kronos

import com.lyft.kronos.internal.ntp.DatagramFactoryImpl
import com.lyft.kronos.internal.ntp.DnsResolverImpl

/**
 * Factory to create a KronosClock.
 */
object ClockFactory {

    /**
     * Creates a KronosClock instance
     *
     * @param localClock The local clock used as baseline; must not be a [KronosClock].
     * @param syncResponseCache The cache for stored sync responses.
     * @param syncListener A listener to monitor the sync process.
     * @param ntpHosts The NTP hosts to sync with.
     * @param requestTimeoutMs Request timeout in milliseconds.
     * @param minWaitTimeBetweenSyncMs Minimum wait between two syncs in milliseconds.
     * @param cacheExpirationMs Cache expiration in milliseconds.
     * @param maxNtpResponseTimeMs Maximum NTP response time in milliseconds.
     */
    @JvmStatic
    fun createKronosClock(
        localClock: Clock,
        syncResponseCache: SyncResponseCache,
        syncListener: SyncListener?,
        ntpHosts: List<String>,
        requestTimeoutMs: Long,
        minWaitTimeBetweenSyncMs: Long,
        cacheExpirationMs: Long,
        maxNtpResponseTimeMs: Long
    ): KronosClock {
        // This is checked before anything is built, so a rejected call creates no client, cache
        // syncer or syncer.
        if (localClock is KronosClock) {
            throw IllegalArgumentException(
                "Local clock should implement Clock instead of KronosClock"
            )
        }
        // The NTP client, cache syncer, syncer and returned clock all share this one localClock.
        val ntpClient = com.lyft.kronos.internal.ntp.SntpClient(localClock, DnsResolverImpl(), DatagramFactoryImpl())
        val ntpCacheSyncer: com.lyft.kronos.internal.ntp.SntpResponseCacheImpl =
            com.lyft.kronos.internal.ntp.SntpResponseCacheImpl(syncResponseCache, localClock)
        // Built last among the parts because it takes both the client and the cache syncer. All
        // timing limits pass straight through.
        val ntpSyncer = com.lyft.kronos.internal.ntp.SntpServiceImpl(
            ntpClient,
            localClock,
            ntpCacheSyncer,
            syncListener,
            ntpHosts,
            requestTimeoutMs,
            minWaitTimeBetweenSyncMs,
            cacheExpirationMs,
            maxNtpResponseTimeMs
        )
        // The result wraps the syncer together with the same local clock.
        return com.lyft.kronos.internal.KronosClockImpl(ntpSyncer, localClock)
    }
}
