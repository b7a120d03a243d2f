/*
 * Builds a JSON crash record with the session id, an optional stitching id, a local timestamp and
 * the full stack trace. It stores the record through EventFileStore under the CrashEvent category
 * and schedules an EventsPublisherWorker through WorkManager. Everything runs on the caller's
 * thread. Instances come only from the SingletonHolder companion, because the constructor is
 * private.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.logger

import androidx.work.ExistingWorkPolicy
import com.amazon.android.apay.commonlibrary.instrumentationlib.publisher.WorkRequestFactory
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.FileRotationHelper
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.SecurityProviderScheduler
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.SingletonHolder
import com.amazon.android.apay.commonlibrary.instrumentationlib.worker.EventsPublisherWorker
import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashEventsLogger private constructor(clientSdkData: ClientSdkData) {
    private val tag: String = CrashEventsLogger::class.java.simpleName
    /**
     * Read once at construction, so every crash logged by this instance carries the same session
     * id and targets the same file name.
     */
    private val sessionId: String = SecurityProviderScheduler.getInstance(clientSdkData).getUuid()
    private val fileWriter = EventFileStore(clientSdkData.context)
    private val publisher = WorkRequestFactory(clientSdkData)

    companion object : SingletonHolder<CrashEventsLogger, ClientSdkData>(::CrashEventsLogger)

    fun logCrashEvent(throwable: Throwable, stitchingId: String? = null) {
        try {
            val currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
            val stackTrace = throwable.stackTraceToString()
            val crashEvent = JSONObject().apply {
                put("sessionId", sessionId)
                stitchingId?.let { put("stitchingId", it) }
                put("timestamp", currentTime)
                put("stackTrace", stackTrace)
            }.toString()

            val files = fileWriter.listEvents("CrashEvent")
            // The CrashEvent listing is taken and trimmed with 30 before the new record is
            // written.
            FileRotationHelper.trimFiles(
                files,
                fileWriter,
                30,
                "CrashEvent"
            )

            fileWriter.writeEvent("CrashEvent-$sessionId.log", crashEvent, "CrashEvent")
            val request = publisher.buildWorkRequest(EventsPublisherWorker::class.java, "CrashEvent")
                .build()
            // A fixed unique name with REPLACE means a later crash swaps out any crash publish
            // request still pending. No initial delay is set, so publishing may start at once.
            publisher.workManager.enqueueUniqueWork(
                "CrashEventsRecordsPublisherWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }  catch (e: Exception) {
            // Recording a crash is best effort; failures are dropped
        }
    }
}
