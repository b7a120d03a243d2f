package com.calveria.android.shieldsignature.ntp

import android.content.Context
import com.calveria.android.shieldsignature.NTPTimestamp
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock

/**
 * Network time for signatures: synced over NTP in the background once started; until a sync has
 * succeeded the device clock is used and the timestamp says it is not NTP time.
 */
object NtpClock {

    @Volatile
    private var clock: KronosClock? = null

    @JvmStatic
    fun start(context: Context) {
        if (clock != null) return
        synchronized(this) {
            if (clock == null) {
                clock = AndroidClockFactory.createKronosClock(context.applicationContext ?: context).also {
                    it.syncInBackground()
                }
            }
        }
    }

    @JvmStatic
    fun currentTime(): NTPTimestamp {
        val ntpTime = clock?.getCurrentNtpTimeMs()
        return if (ntpTime != null) NTPTimestamp(true, ntpTime) else NTPTimestamp(false, System.currentTimeMillis())
    }
}
