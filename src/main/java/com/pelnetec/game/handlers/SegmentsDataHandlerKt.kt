/*
 * Wraps segment protocol data in a JSON object keyed by protocol name and passes it to the app's
 * server-message callback.
 */
package com.pelnetec.game.handlers

import com.pelnetec.startup.ConfigRummy
import org.json.JSONObject

fun saveSegmentProtocolData(protocolData :String, protocolName :String){
    try {
        val jsonObject = JSONObject()
        // For example, ("x", "segmentAdd") builds {"segmentAdd":"x"}.
        jsonObject.put(protocolName,protocolData)
        ConfigRummy.getInstance().rummyCallbacks.handleServerMessage(jsonObject, "SegmentProtocols", "Journey")
    }catch (e: Exception) {
        e.printStackTrace()
    }
}
