/*
 * Schedules one run of SecurityProviderWorker through WorkManager whenever an instance is built,
 * and gives each instance its own random identifier. The companion object reuses SingletonHolder,
 * so getInstance builds at most one scheduler until clear is called.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.amazon.android.apay.commonlibrary.instrumentationlib.worker.SecurityProviderWorker
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData
import java.util.UUID

/**
 * Singleton class to schedule WorkManager
 * for App to install latest security provider for TLS
 */
internal class SecurityProviderScheduler(sdkData: ClientSdkData){
    /**
     * Fixed for the life of this instance; a new value appears only after the holder is cleared
     * and another scheduler is built.
     */
    private val uuid: String = UUID.randomUUID().toString()

    private val workManager: WorkManager = WorkManager.getInstance(sdkData.context)

    init{
        this.enqueueWorker(SecurityProviderWorker::class.java)
    }

    internal fun getUuid(): String {
        return uuid
    }

    private fun enqueueWorker(workerClass: Class<out Worker>) {
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(workerClass).build()
        // The fixed unique name with REPLACE makes a new request replace any pending one under
        // that name, so the worker is never queued twice.
        workManager.enqueueUniqueWork("GooglePlayServicesSecurityProviderWorker",
            ExistingWorkPolicy.REPLACE, workRequest)
    }

    companion object : SingletonHolder<SecurityProviderScheduler, ClientSdkData>(::SecurityProviderScheduler)
}
