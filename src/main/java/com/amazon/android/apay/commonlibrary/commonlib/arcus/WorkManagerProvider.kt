/*
 * Holds the process-wide WorkManager instance, fetched once at construction, for
 * ConfigSyncCallback to schedule and cancel work.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.WorkManager

class WorkManagerProvider(private val context: Context) {
    val workManager = WorkManager.getInstance(context)
}
