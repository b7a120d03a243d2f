/*
 * Checks whether the platform socket is available each time its timer action fires. When
 * available, it stops its own observer through IOUtil. Otherwise it adds to IOUtil's shared fail
 * count and sends a lobby report on every sixth consecutive failure. The count lives in IOUtil, so
 * stopping the observer resets it to 0.
 */
package com.pelnetec.lobby.io

import androidx.compose.runtime.internal.StabilityInferred
import com.lordetia.clinet.threads.BaseTimerThread
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.logging.RummyLogger

@StabilityInferred(parameters = 1)
class PLSocketObserver(time: Int, timeUnitMilliSeconds: Int, watcher: Boolean)
    : BaseTimerThread(time, timeUnitMilliSeconds, watcher) {
    override fun onTick(l: Int) {

    }

    override fun onFinish() {

    }

    override fun onActionReached() {
        val dataRepository = DataRepository
        val isPLAvailable = dataRepository.platformSocketStatus.value
        // A null status is compared against true and is treated as unavailable.
        if (isPLAvailable == true) {
            RummyLogger.logMessage("PL Socket Available")
            IOUtil.stopPLSocketObserver()
        } else {
            RummyLogger.logMessage("Checking PL Socket Fail Count")
            val failCount = ++IOUtil.plSocketFailCount
            // Report only on every sixth consecutive failure
            if (IOUtil.plSocketFailCount % 6 == 0) {
                // With failCount 6 and plSocketInterval 5, this logs 30.
                RummyLogger.logMessage("PL Socket unavailable for " + (failCount * IOUtil.plSocketInterval))
                // The report carries the player name, the interval, the fail count and the
                // repository's callback record.
                val msg = "DB#Socket_Discon_PL:username-" + PlayerRepository.getPlayerName() +
                        ":threadDuration-" + IOUtil.plSocketInterval +
                        ":failCount-" + IOUtil.plSocketFailCount +
                        ":callbacks-" + dataRepository.plSocketCallbacks
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", msg)
            }
        }
    }
}
