/*
 * Handles a segment-remove message by stripping its "segmentRemove#" prefix, parsing the JSON and
 * stamping the exit time. It removes the segment from PlayerRepository, sends an analytics event
 * with the segment name and exit message, and forwards the message to the app callbacks. Errors
 * are logged and null is returned.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.pojo.SegmentRemove
import com.pelnetec.logging.RummyLogger

class SegmentRemoveHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer?

            val modifiedString =
                command?.data?.replace("segmentRemove#", "").orEmpty()

            val segmentRemove = Gson().fromJson(modifiedString, SegmentRemove::class.java)
            // The exit time is the container's server clock, or -1 when no container is available.
            segmentRemove.exitAt = container?.serverTimeMillis ?: -1L

            PlayerRepository.removeSegment(segmentRemove)

            CTEventSender.getInstance().sendEvent(
                "Rummy_c_segmentExit ",
                CTEncoder.getInstance()
                    .buildSegmentEvent(segmentRemove.segmentName, segmentRemove.exitMessage)
            )
            // Unlike the add handler, the raw stripped text is forwarded, so the exitAt value set
            // above is not part of it.
            saveSegmentProtocolData(modifiedString, "segmentRemove")
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return null
    }
}
