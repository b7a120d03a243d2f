/*
 * Handles a segment-add message by stripping its "segmentAdd#" prefix, parsing the JSON and
 * storing the segment in PlayerRepository. It then sends an analytics event with the segment name
 * and forwards the parsed data to the app callbacks. Any failure is logged and the handler returns
 * null.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.pojo.SegmentAddData
import com.pelnetec.logging.RummyLogger

class SegmentAddHandler : HandlerInt {

    override fun handle(command: Command?): UIModel? {
        try {
            val modifiedString =
                command?.data?.replace("segmentAdd#", "").orEmpty()
            val segmentAdded = Gson().fromJson(modifiedString, SegmentAddData::class.java)

            // The segment is stored before the event is sent, so a failure in event sending leaves
            // it stored.
            PlayerRepository.addSegment(segmentAdded)

            CTEventSender.getInstance().sendEvent(
                "Rummy_c_segmentTargeted ",
                CTEncoder.getInstance().buildSegmentUserEvent(segmentAdded.segmentName)
            )
            // The string form of the parsed object is forwarded, not the raw message text.
            saveSegmentProtocolData(segmentAdded.toString(), "segmentAdd")

        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return null
    }
}
