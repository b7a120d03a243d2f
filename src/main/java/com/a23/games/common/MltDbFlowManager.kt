/*
 * Buffers request logs in a local database and uploads them in batches once enough have piled up.
 * pushToDB turns each log into JSON and inserts a row. A collector started when the object is
 * created watches the row count; when flow is enabled and at least batchSize rows lie past the
 * lastLogTime marker, it reads them, splits them into payloads and hands each to postPayload. A
 * payload's rows are deleted only after the server accepts it; until then it sits in
 * pendingPayloads and is resent after each refusal or failure.
 */
package com.a23.games.common

import com.a23.games.io.mltlogs.MltLogsClient
import com.a23.games.mlt_db.MLTDatabase
import com.a23.games.mlt_db.MLTLog
import com.a23.games.mlt_db.MLTLogDao
import com.a23.games.mlt_db.RequestFormatObject
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CopyOnWriteArrayList

object MltDbFlowManager {
    val mltDatabase: MLTDatabase = AppDataContainer.getInstance().mltDatabase
    val logDao: MLTLogDao = mltDatabase.mltLogDao()

    private val scope = CoroutineScope(Dispatchers.IO)

    // Store pending payloads temporarily until confirmed delivered
    val pendingPayloads = CopyOnWriteArrayList<BatchPayload>()

    var flowEnabled = false
    var batchSize : Int? = null

    /**
     * Despite its name this holds a row id, taken from the first row of the last batch read, and
     * the next count starts after it.
     */
    var lastLogTime: Long = 0

    // A refused or failed payload is sent again after a longer wait each time, up to
    // maxSendAttempts sends; its rows stay stored and are sent with the first batch after a restart.
    private const val maxSendAttempts = 5
    /**
     * Attempt n waits retryDelayMs times n before resending, so the waits are 2, 4, 6 and 8
     * seconds, and nothing follows a fifth failed send.
     */
    private const val retryDelayMs = 2000L

    init {
        // Serializes count checks so that two emissions cannot read the same rows or move the
        // marker at the same time.
        val mutex = Mutex()
        scope.launch {
            // Send a batch whenever enough new logs have been stored
            logDao.countAll().collect {
                mutex.withLock {
                    // return@collect only ends handling of this emission; withLock still releases
                    // the mutex.
                    if (!flowEnabled || batchSize == null) return@collect

                    // Example: with batchSize 10 and 23 rows past the marker, batchCount is 23.
                    val batchCount = logDao.countAfterId(lastLogTime).toInt()
                    if (batchCount < batchSize!!) return@collect

                    val logs = logDao.getRecentLogs(batchCount)
                    // Moves the marker so that these rows are not counted again by later
                    // emissions.
                    lastLogTime = logs.first().id!!
                    // The 23 rows become chunks of 10, 10 and 3, so the short remainder is sent
                    // too; each chunk is built and posted in turn while the lock is held.
                    logs.chunked(batchSize!!).forEach { chunk ->
                        val payload = buildPayloadAsync(chunk).await()
                        pendingPayloads.add(payload)

                        postPayload(payload)
                    }
                }
            }
        }
    }

    /**
     * Puts each entry's JSON on its own line, with a trailing newline, and collects the non-null
     * ids used later to delete exactly these rows.
     */
    fun buildPayloadAsync(entries: List<MLTLog>): Deferred<BatchPayload> {
        return scope.async {
            val builder = StringBuilder()
            val keys = ArrayList<Long>()
            entries.forEach { entry ->
                builder.append(entry.requestFormatObject).append("\n")
                entry.id?.let { keys.add(it) }
            }
            BatchPayload(builder.toString(), keys)
        }
    }

    fun postPayload(payload: BatchPayload, attempt: Int = 1) {
        scope.launch {
            try {
                AppHelper.getInstance().logDebug(MLTLoggerHelper.tag, "list of requestFormatObject(json): ${payload.payloadString}")
                val body = payload.payloadString.toRequestBody("text/plain".toMediaTypeOrNull())
                val response = MltLogsClient.api.postBody(MLTLoggerHelper.getLogUrl(), body)

                // Timing starts after the call is built, so the logged duration covers only the
                // time from enqueueing to the response.
                val startTime = System.currentTimeMillis()
                response.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        val endTime = System.currentTimeMillis()
                        if (response.isSuccessful) {
                            // Rows are deleted only on a successful HTTP status; any other reply
                            // leaves them stored and goes to the retry branch.
                            scope.launch {
                                // Delete only logs that were part of this payload
                                payload.entryKeys.forEach { id ->
                                    logDao.deleteById(id)
                                }
                                pendingPayloads.remove(payload)
                            }
                        } else {
                            // Retry with the same payload
                            if (attempt < maxSendAttempts) scope.launch { delay(retryDelayMs * attempt); postPayload(payload, attempt + 1) }
                        }
                        AppHelper.getInstance().logDebug(MLTLoggerHelper.tag, "onResponse().response: $response API duration: ${endTime - startTime}, Payload Size: len: ${payload.payloadString.length}, batchSize: $batchSize")
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Retry with the same payload
                        if (attempt < maxSendAttempts) scope.launch { delay(retryDelayMs * attempt); postPayload(payload, attempt + 1) }
                        AppHelper.getInstance().logDebug(MLTLoggerHelper.tag, "onFailure().response: $call")
                    }
                })

            } catch (e: Exception) {
                // An exception while building or enqueuing is only printed; no retry is scheduled
                // and the payload stays in pendingPayloads.
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns at once. The insert runs on the IO scope, and any batch it leads to starts from the
     * collector in init.
     */
    fun pushToDB(log: RequestFormatObject) {
        scope.launch {
            val gson = Gson()
            val jsonString = gson.toJson(log, RequestFormatObject::class.java)
            val mltLog = MLTLog().apply {
                requestFormatObject = jsonString
            }
            logDao.insert(mltLog)
        }
    }

    /**
     * Only stores the settings; the next count emission is the first check to use them.
     */
    fun configure(isFlowEnabled: Boolean, batchSize: Int) {
        this.flowEnabled = isFlowEnabled
        this.batchSize = batchSize
    }

}
