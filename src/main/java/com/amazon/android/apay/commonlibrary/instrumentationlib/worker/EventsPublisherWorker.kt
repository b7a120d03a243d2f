/*
 * Publishes stored event files of one event type, which comes from the worker's input data. Each
 * file that is ready is renamed from .tmp to .log if needed. A JSON header is put in front of its
 * contents, the result is encrypted, and it is uploaded to the metric or crash endpoint. Files are
 * deleted after a 2xx or 4xx reply. A failure on one file is swallowed, so the loop goes on to the
 * next file.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.worker

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazon.android.apay.commonlibrary.instrumentationlib.clients.HttpsClient
import com.amazon.android.apay.commonlibrary.instrumentationlib.encryptor.HybridEncryptor
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.FileRotationHelper
import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore
import java.sql.Timestamp
import java.util.Objects
import org.json.JSONObject

/**
 * ListenableWorker to execute tasks in background when app is in background mode.
 */
internal class EventsPublisherWorker(private val appContext: Context, private val workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    private val httpsClient = HttpsClient()
    private val workRequestFactory = EventFileStore(appContext)
    /**
     * A missing clientId becomes the text "null", and that value is used for the encryptor, the
     * payload and the body.
     */
    private var clientId = workerParams.inputData.getString("clientId").toString()
    private val encryptor = HybridEncryptor(clientId)

    private val event =
        workerParams.inputData.getString("event")
            .toString() // Type of event to trigger worker, ex- MetricEvent, CrashEvent

    private fun buildPayload(params: WorkerParameters): String {
        val payloadJson = JSONObject()
        payloadJson.put("sessionId", null)
        payloadJson.put("appId", appContext.packageName)
        payloadJson.put("brand", Build.BRAND)
        payloadJson.put("device", Build.DEVICE)
        payloadJson.put("buildId", Build.ID)
        payloadJson.put("clientId", clientId)
        payloadJson.put(
            "clientSdkVersion",
            params.inputData.getString("clientSdkVersion")
        )
        payloadJson.put("clientSdkName", params.inputData.getString("clientSdkName"))
        payloadJson.put(
            "clientAdditionalMetadata",
            params.inputData.getString("clientAdditionalMetadata")
        )
        payloadJson.put("instrumentationSdkVersion", "L.1.3.5")
        // A package that is not installed gives the marker string. A null versionName throws
        // instead, and doWork's catch then skips that file.
        val mShop: String = try {
            appContext.packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            "mshopNotInstalled"
        }
        payloadJson.put("mshopVersion", mShop)
        payloadJson.put("product", Build.PRODUCT)
        payloadJson.put("releaseVersion", Build.VERSION.RELEASE)
        payloadJson.put("sdkVersion", Build.VERSION.SDK_INT)
        return payloadJson.toString()
    }

    /**
     * Produces four newline-terminated lines in a fixed order; a missing map key shows up as the
     * text null.
     */
    private fun buildEncryptedBody(encryptedMap: Map<String, String>): String {

        return encryptedMap["iv"] + "\n" +
                encryptedMap["encryptedSessionKey"] + "\n" +
                encryptedMap["encryptedData"] + "\n" +
                encryptedMap["clientId"] + "\n"
    }

    /**
     * A file is ready to be published if it is a .log file or was last modified more than 4 minutes ago.
     */
    private fun isReadyToPublish(fileName: String): Boolean {
        val currentTime: Long = Timestamp(System.currentTimeMillis()).time
        // Age is looked up under the event type this worker was started for.
        val lastModified: Long = workRequestFactory.getLastModified(fileName, event)
        // For example, a .tmp file modified 300000 ms ago passes (300000 > 240000), while one
        // modified 60000 ms ago waits for a later run.
        return fileName.contains(".log") || currentTime - lastModified > 240000L
    }

    /**
     * Posts events to respective origins.
     * Skips files that are neither .log files nor older than 4 mins.
     */
    override fun doWork(): Result {
        val listOfFiles: List<String> = workRequestFactory.listEvents(event)

        for (fileName in listOfFiles) {
            var nameOfFile = fileName
            try {
                var responseCode: Int? = null
                if (isReadyToPublish(nameOfFile)) {
                    // If the rename fails, toLogFile deletes the .tmp file and rethrows, so that
                    // file's events are dropped.
                    if (nameOfFile.contains(".tmp")) {
                        // Rename the active .tmp file to .log before sending it
                        nameOfFile = FileRotationHelper.toLogFile(workRequestFactory, nameOfFile, event)
                    }

                    // The JSON header and the file contents are encrypted together as one string,
                    // separated by a newline.
                    val payload = buildPayload(workerParams) + "\n" + workRequestFactory.readEvent(nameOfFile, event)
                    val encryptedPayload = encryptor.encrypt(payload)
                    val body = buildEncryptedBody(encryptedPayload)

                    // Only "MetricEvent" selects the metric endpoint; every other event value,
                    // including "null", is sent to the crash endpoint.
                    responseCode = httpsClient.uploadFile(
                        if (event == "MetricEvent") "https://pay.example/v3/sdk/metric-events"
                        else "https://pay.example/v3/sdk/crash-events",
                        nameOfFile,
                        body
                    )
                    // For example, 201 and 404 both delete the file. A 500 or a null code keeps
                    // it, already renamed to .log, for a later run.
                    if (responseCode != null && (responseCode / 100 == 2 || responseCode / 100 == 4)) {
                        //  if response code is success or client error, delete the file
                        workRequestFactory.deleteEvent(nameOfFile, event)
                    }
                    // Pause between uploads
                    Thread.sleep(1000)
                }
            } catch (e: Exception) {
                // The exception is dropped so that the remaining files are still tried.
                e.toString()
                Objects.toString(e.cause)
            }
        }
        httpsClient.connection?.disconnect()
        // Success is reported even when files failed, so kept files wait for the next scheduled
        // run.
        return Result.success()

    }
}
