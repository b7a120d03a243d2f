/*
 * Runs a background loop that asks the native library whether Frida is present and, on the first
 * positive result, notifies the listener and stops itself. It also wraps a root-detector value in
 * a config request. The loop's job is shared with cancelJob, so cancelJob only has an effect once
 * startMonitoring has launched it.
 */
package com.calveria.android.device

import com.calveria.android.detection.RootDetector
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.ThreadPools
import com.calveria.android.listener.ShieldListener
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ThreatMonitor(private val nativeUtils: NativeUtils) {

    companion object {
        private val TAG = ThreatMonitor::class.java.simpleName
    }

    // Espera o atraso inicial e depois repete a ação sem parar
    private suspend fun repeatWithDelay(
        initialDelay: Long,
        interval: Long,
        action: suspend () -> Unit
    ) {
        // The loop never returns by itself; it ends only when the coroutine is cancelled at a
        // delay.
        delay(initialDelay)
        while (true) {
            action()
            delay(interval)
        }
    }

    private lateinit var job: Job
    private val rootDetector = RootDetector(nativeUtils)

    private val quietExceptionHandler = CoroutineExceptionHandler { _, e ->
        // Silencioso, ignora as exceções
    }

    /**
     * Returns an empty list when the native library is not loaded; otherwise the producer builds
     * its map only when invoked.
     */
    fun collectKeyValues(): List<ConfigRequest> {
        if (!NativeUtils.isLibraryLoaded())
            return emptyList()
        return listOf(
            ConfigRequest(
                TAG + '1',
                producer = {
                    val values = ConcurrentHashMap<String, Any>()
                    values[nativeUtils.getKeyValue("")] = fetchKeyValue()
                    values
                },
            )
        )
    }

    fun startMonitoring(listener: ShieldListener?) {
        if (rootDetector.isMonitoringEnabled()) {
            job = CoroutineScope(ThreadPools.NamedThreadPool(1, "").asCoroutineDispatcher() + quietExceptionHandler).launch {
                // The first check runs about 7000 ms after start, then 7000 ms after each check
                // finishes, on one thread so checks never overlap.
                repeatWithDelay(7000L, 7000L) {
                    val found = if ((NativeUtils.isLibraryLoaded()))
                        nativeUtils.listenForFrida()
                    else
                        false

                    if (found) {
                        listener?.shouldSendSignature()
                        // Cancelling here stops the loop at its next delay, so the listener is
                        // told at most once per job.
                        job.cancel()
                    }
                }
            }
        }
    }

    private suspend fun fetchKeyValue(): String {
        return try {
            // Any Exception becomes an empty string, so the producer always has a value to store.
            val value = rootDetector.collectValue()
            value
        } catch (e: Exception) {
            ""
        }
    }

    fun cancelJob() {
        // Without this check, calling before monitoring started, or when it was disabled, would
        // throw on the uninitialized job.
        if (::job.isInitialized) job.cancel()
    }
}
