/*
 * Manages a single unique periodic job named AppConfigWorker based on how a remote configuration
 * sync ends. A modified configuration schedules the job again at the configured interval. A
 * failure, or a throttle longer than fifteen minutes, cancels it. Each run of AppConfigWorker
 * passes a new instance of this callback, so the job keeps itself scheduled while syncs succeed.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import java.util.concurrent.TimeUnit

class ConfigSyncCallback(val context: Context) : ConfigurationSyncCallback {

    val workManagerProvider = WorkManagerProvider(context)

    override fun onConfigurationModified(configuration: Configuration) {
        // syncInterval is read in milliseconds and defaults to 900000 (15 minutes) when the key or
        // the JSON object is missing; WorkManager raises shorter periodic intervals to its
        // 15-minute minimum.
        val interval = configuration.asJsonObject?.optLong("syncInterval", 15 * 60 * 1000L)
            ?: 15 * 60 * 1000L
        val workRequest = PeriodicWorkRequest.Builder(
            AppConfigWorker::class.java,
            interval,
            TimeUnit.MILLISECONDS
        ).setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
        ).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build()
        // REPLACE cancels any existing job of this name and enqueues the new request, so each
        // modified configuration restarts the period.
        workManagerProvider.workManager.enqueueUniquePeriodicWork(
            "AppConfigWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * Nothing changes here, so any existing periodic job keeps its current schedule.
     */
    override fun onConfigurationUnmodified(configuration: Configuration) {

    }

    override fun onFailure(ex: Exception?) {
        ex?.message
        workManagerProvider.workManager.cancelUniqueWork("AppConfigWorker")
    }

    override fun onThrottle(waitPeriodMillis: Long) {
        // Stop syncing when the server asks to wait longer than 15 minutes
        if (waitPeriodMillis > 15 * 60 * 1000) {
            workManagerProvider.workManager.cancelUniqueWork("AppConfigWorker")
        }
    }
}
