/*
 * Turns metric events into newline-terminated JSON lines, appends them on one background thread to
 * MetricEvent files in EventFileStore, and then schedules a delayed EventsPublisherWorker. Both
 * addMetricEvent overloads hand their line to appendToFile. appendToFile trims the existing files,
 * picks a target through pickFileName and calls saveAndSchedulePublish for the write, the size
 * check and the work request. A .tmp file keeps receiving events until it goes four minutes
 * unmodified or reaches 2000 bytes.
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
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class KuberMetricEventsLogger private constructor(clientSdkData: ClientSdkData) {
    private val tag = KuberMetricEventsLogger::class.java.simpleName
    private val sessionId: String = SecurityProviderScheduler.getInstance(clientSdkData).getUuid()
    private val fileWriter = EventFileStore(clientSdkData.context)
    private val publisher = WorkRequestFactory(clientSdkData)
    /**
     * One worker thread runs every write in submission order and keeps file I/O off the caller's
     * thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object :
        SingletonHolder<KuberMetricEventsLogger, ClientSdkData>(::KuberMetricEventsLogger)

    init {
        // On runtime shutdown the executor stops accepting new tasks, while events already queued
        // may still run.
        Runtime.getRuntime().addShutdownHook(Thread {
            executor.shutdown()
        })
    }

    fun addMetricEvent(event: String, operationName: String, stitchingId: String? = null) {
        // The caller returns at once. JSON building, file access and scheduling happen later on
        // the executor thread, so failures there never reach the caller.
        executor.execute {
            try {
                val metricEvent = JSONObject().apply {
                    put("event", event)
                    put("operation", operationName)
                    put("sessionId", sessionId)
                    stitchingId?.let { put("stitchingId", it) }
                    put("timestamp", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date()))
                }
                appendToFile(metricEvent.toString() + "\n")
            } catch (e: Exception) {
                // Metric recording is best effort; failures are dropped
            }
        }
    }
    /**
     * Builds the same record as the other overload, plus reasonCode and stackTrace fields; here
     * stackTrace is a string the caller has already formatted.
     */
    fun addMetricEvent(
        event: String,
        operationName: String,
        reasonCode: String,
        stackTrace: String,
        stitchingId: String? = null
    ) {
        executor.execute {
            try {
                val metricEvent = JSONObject().apply {
                    put("event", event)
                    put("operation", operationName)
                    put("sessionId", sessionId)
                    stitchingId?.let { put("stitchingId", it) }
                    put("timestamp", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date()))
                    put("reasonCode", reasonCode)
                    put("stackTrace", stackTrace)
                }
                appendToFile(metricEvent.toString() + "\n")
            } catch (e: Exception) {
                // Metric recording is best effort; failures are dropped
            }
        }
    }

    private fun appendToFile(eventJson: String) {
        // Holding the lock across listing, trimming, choosing and writing makes each event's file
        // choice and write one step.
        synchronized(this) {
            val files = fileWriter.listEvents("MetricEvent")
            FileRotationHelper.trimFiles(
                files,
                fileWriter,
                30,
                "MetricEvent"
            )
            val fileName = pickFileName(files)
            saveAndSchedulePublish(
                fileName,
                eventJson
            )
        }
    }

    private fun saveAndSchedulePublish(fileName: String, eventJson: String) {
        fileWriter.writeEvent(fileName, eventJson, "MetricEvent")

        // metricDir must be the directory writeEvent uses for MetricEvent. Otherwise length()
        // reads a missing file, returns 0, and the file is never converted.
        val file = File(fileWriter.metricDir, fileName)

        /*
        * Once the file reaches the size limit, turn it into a log file so that
        * no more events are appended to it
        * */
        if(file.length() >= 2000L) {
            FileRotationHelper.toLogFile(fileWriter, fileName, "MetricEvent")
        }

        val request = publisher.buildWorkRequest(EventsPublisherWorker::class.java, "MetricEvent")
            .setInitialDelay(5,TimeUnit.MINUTES)
            .build()

        /*
        * Enqueued as unique work so a burst of events schedules a single publish;
        * each new event replaces the pending request and restarts the 5 minute delay
        * */
        publisher.workManager.enqueueUniqueWork(
            "MetricEventsRecordsPublisherWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Returns the first .tmp file, in listing order, that was modified less than 240000 ms (four
     * minutes) ago. For example, a file touched 100000 ms ago is reused, while one touched 300000
     * ms ago is skipped. If none qualifies, a new name holding the current Timestamp is made.
     * Converted files are never picked, because only names ending in .tmp match.
     */
    private fun pickFileName(files: List<String>): String {
        val currentTime = Timestamp(System.currentTimeMillis()).time
        for (file in files) {
            val lastModified = fileWriter.getLastModified(file, "MetricEvent")
            if (file.endsWith(".tmp")
                && (currentTime - lastModified < 240000L)) {
                return file
            }
        }
        return "MetricEvent-${Timestamp(System.currentTimeMillis())}.tmp"
    }

}
