/*
 * Handles the full segment list by stripping its "segmentsData#" prefix, parsing it, replacing the
 * stored segments, and forwarding non-empty lists to the app callbacks.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.pojo.SegmentsData
import com.pelnetec.logging.RummyLogger

class SegmentsDataHandler : HandlerInt {

    override fun handle(command: Command?): UIModel? {
        try {
            val modifiedString =
                command?.data?.replace("segmentsData#", "").orEmpty()
            val segmentsData = Gson().fromJson(modifiedString, SegmentsData::class.java)

            // The repository is updated even for an empty list. Only the forwarding below is
            // skipped in that case.
            PlayerRepository.updateSegments(segmentsData)
            if (segmentsData.segmentsList.isNotEmpty()) {
                saveSegmentProtocolData(segmentsData.toString(), "segmentsData")
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return null
    }
}
