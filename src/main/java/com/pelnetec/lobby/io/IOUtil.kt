/*
 * Manages two timer-based observers registered with ThreadMonitors under fixed names. One watches
 * lobby and game sockets; the other watches the platform socket. The isThreadActive and
 * isPLThreadActive flags are read and written inside synchronized(this), so a second timer is not
 * added while one is marked active. The observers call back here to stop or restart themselves,
 * and the PL observer shares plSocketFailCount, which each stop resets.
 */
package com.pelnetec.lobby.io

import androidx.compose.runtime.internal.StabilityInferred
import com.lordetia.clinet.threads.ThreadMonitors
import com.pelnetec.logging.RummyLogger

@StabilityInferred(parameters = 0)
object IOUtil {

    /**
     * Public so SocketDisconnectionObserverThread can clear it before calling startSocketObserver;
     * otherwise the guard below would skip adding a new timer.
     */
    var isThreadActive: Boolean = false
    private val threadName = "Thread_Observer_Socket"

    private var isPLThreadActive: Boolean = false
    private val plThreadName = "Thread_Observer_PLSocket"

    /**
     * Incremented by PLSocketObserver on each failed check and reset to 0 in stopPLSocketObserver.
     */
    var plSocketFailCount = 0
    /**
     * Used as the time argument for the lobby/game observer and as the multiplier in PL failure
     * reports.
     */
    var plSocketInterval = 5

    fun startSocketObserver() {
        RummyLogger.logMessage("IO Util - Start")
        synchronized(this) {
            RummyLogger.logMessage("IO Util - Thread Status - $isThreadActive")
            if (!isThreadActive) {
                isThreadActive = true
                val observer = SocketDisconnectionObserverThread(plSocketInterval, 1000)
                ThreadMonitors.getInstance().addTimer(threadName, observer)
                RummyLogger.logMessage("IO Util - Thread Added")
            }
        }
    }

    fun stopSocketObserver() {
        RummyLogger.logMessage("IO Util - Stop")
        synchronized(this) {
            isThreadActive = false
            ThreadMonitors.getInstance().stopTimer(threadName)
            RummyLogger.logMessage("IO Util - Thread Stopped")
        }
    }

    fun startPLSocketObserver() {
        // Stopping first clears the flag and the fail count, so the check below passes and a fresh
        // PL observer replaces any running one.
        stopPLSocketObserver()
        RummyLogger.logMessage("IO Util - PL Start")
        synchronized(this) {
            RummyLogger.logMessage("IO Util - PL Thread Status - $isPLThreadActive")
            if (!isPLThreadActive) {
                isPLThreadActive = true
                val observer = PLSocketObserver(5, 1000, true)
                ThreadMonitors.getInstance().addTimer(plThreadName, observer)
                RummyLogger.logMessage("IO Util - PL Thread Added")
            }
        }
    }

    fun stopPLSocketObserver() {
        synchronized(this) {
            isPLThreadActive = false
            plSocketFailCount = 0
            ThreadMonitors.getInstance().stopTimer(plThreadName)
            RummyLogger.logMessage("IO Util - PL Thread Stopped")
        }
    }
}
