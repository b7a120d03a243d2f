package co.belrabex.hypersnapsdk

import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hypersnapsdk.model.HyperSnapSDKConfig

/** The capture SDK's entry: holds its configuration and takes its analytics events. */
class HyperSnapSDK private constructor() {

    var hyperSnapSDKConfig: HyperSnapSDKConfig = HyperSnapSDKConfig()

    /** Analytics events logged so far, in order, each as its key and its properties. */
    val loggedEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    fun logEvent(eventKey: String, properties: Map<String, Any?>) {
        synchronized(loggedEvents) { loggedEvents.add(eventKey to properties) }
        HyperLogger.getInstance().log(HyperLogger.Level.INFO, "HyperSnapSDK - event $eventKey $properties ")
    }

    companion object {
        private val sharedInstance by lazy { HyperSnapSDK() }

        @JvmStatic
        fun getInstance(): HyperSnapSDK = sharedInstance
    }
}
