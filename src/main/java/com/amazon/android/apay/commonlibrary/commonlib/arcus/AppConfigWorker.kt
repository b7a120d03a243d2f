/*
 * Background job that looks up the merchant id, fetches its remote configuration and starts a sync
 * whose callback reschedules or cancels this job; any exception marks the run failed.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazon.android.apay.commonlibrary.commonlib.utils.RemoteConfigProvider

class AppConfigWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val merchantId = RemoteConfigProvider.getMerchantId(context)
            val remoteConfig = RemoteConfigProvider.getRemoteConfig(context, merchantId)
            // Success only means sync returned without throwing; its outcome arrives through
            // ConfigSyncCallback.
            remoteConfig.sync(ConfigSyncCallback(context))
            Result.success()
        } catch (e: Exception) {
            e.message
            Result.failure()
        }
    }
}
