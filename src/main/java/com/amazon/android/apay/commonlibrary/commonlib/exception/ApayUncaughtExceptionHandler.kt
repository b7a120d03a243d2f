package com.amazon.android.apay.commonlibrary.commonlib.exception

import android.app.Activity
import android.util.Log

import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil

class ApayUncaughtExceptionHandler(
    var context: Activity? = null,
    var stitchingId: String? = null
) : Thread.UncaughtExceptionHandler {
    /**
     * Captured when the handler is constructed, so whatever default handler was installed at that
     * moment is the one restored and chained to.
     */
    var prevDefaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()
        private set

    override fun uncaughtException(thread: Thread, throwable: Throwable) {

        try {
            // Crash metrics are recorded only when the throwable's stack trace mentions this library's
            // package; other crashes skip straight to finishing the activity.
            if (Log.getStackTraceString(throwable).contains("com.amazon.android.apay.commonlibrary")) {
                InstrumentUtil.addMetricEvent(
                    "CrashOccurred",
                    "BusinessMetrics",
                    stitchingId
                )
                InstrumentUtil.logCrashEvents(throwable, stitchingId)
                //finish current activity on crash and then propagate exception
            }
            context?.finish()
        } catch (e: Exception) {
        } finally {
            // Restoring the previous default handler in finally ensures it is reinstated even if
            // metric logging or finish() throws.
            Thread.setDefaultUncaughtExceptionHandler(prevDefaultExceptionHandler)
            // The crash is always passed on so the previous handler still sees it; after
            // tearDown() this is null and the crash is not propagated.
            prevDefaultExceptionHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Drops the references to the activity and previous handler so this handler no longer holds
     * them.
     */
    fun tearDown() {
        context = null
        prevDefaultExceptionHandler = null
        stitchingId = null
    }

}
