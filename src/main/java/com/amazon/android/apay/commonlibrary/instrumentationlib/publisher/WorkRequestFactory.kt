package com.amazon.android.apay.commonlibrary.instrumentationlib.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData

/**
 * WorkRequest factory to configure listenable workers that execute
 * tasks in the background.
 */
internal class WorkRequestFactory (
    private val sdkData: ClientSdkData
) {
    /**
     * Obtained from the client's context at construction, so one factory is tied to the context of
     * the ClientSdkData it was given.
     */
    internal val workManager: WorkManager = WorkManager.getInstance(sdkData.context)

    /**
     * Builds a listenable worker request object to execute work when app is in background
     * for various events.
     */
    internal fun buildWorkRequest (
        workerClass: Class<out Worker>,
        event: String
    ): OneTimeWorkRequest.Builder {

        // The request only runs once a network connection is available; the input keys set here
        // are the ones EventsPublisherWorker reads back, so renaming one on either side silently
        // yields a null value.
        return OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()).setInputData(Data.Builder()
                .putString("event",event)
                .putString("clientId",sdkData.clientId)
                .putString("clientSdkName",sdkData.appName)
                .putString("clientSdkVersion",sdkData.appVersion)
                .putString("clientAdditionalMetadata",sdkData.appMetadata)
                .build())
    }
}
