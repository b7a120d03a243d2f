/*
 * Takes a registration count from a "FreerollRegCount#" message and stores it as
 * PlayerRepository's segment count.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.pelnetec.db.PlayerRepository

class FreerollRegCountHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            // A null command or null data gives "0". Non-numeric text throws, is caught below, and
            // leaves the stored count unchanged.
            var registeredCount = command?.getData()?.replace("FreerollRegCount#", "") ?: "0"
            val segmentCount = Integer.parseInt(registeredCount)
            PlayerRepository.setSegmentCount(segmentCount.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
