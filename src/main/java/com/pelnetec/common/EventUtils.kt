package com.pelnetec.common

import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.startup.ConfigRummy

object EventUtils {

    // Keeps the properties of the selected event types (all types when none are selected) and groups them by event type.
    fun groupPropertiesByType(
        eventProperties: List<EventProperty>, selectedTypes: List<EventType>?
    ): Map<EventType, HashMap<String, Any?>> {
        // An empty input gives an empty map, so sendEvents sends nothing.
        if (eventProperties.isEmpty()) return emptyMap()

        // group properties by event type.
        return eventProperties
            .flatMap { property ->
                // Keep only the event types present in 'selectedTypes'
                property.eventType
                    .filter {
                        // A null selectedTypes gives null != false, so every type is kept; only an
                        // explicit list filters.
                        selectedTypes?.contains(it) !=
                                false
                    }
                    .map { type ->
                        type to (property.eventKey to property.eventValue)
                    }
            }
            .groupBy(
                // group by event type
                keySelector = { it.first }, valueTransform = { it.second })
            .mapValues {
                // collect the key/value pairs into a HashMap.
                it.value.toMap(hashMapOf())
            }
    }


    // Send the event properties as parameter to the respective analytics call
    fun sendEvents(eventName: String, eventMap: Map<EventType, HashMap<String, Any?>>) {
        try {
            // Types with an empty or missing property map are skipped rather than sent with no
            // parameters.
            eventMap.keys.forEach { eventType ->
                if (!eventMap[eventType].isNullOrEmpty()) {
                    when (eventType) {
                        // The when covers every EventType, so a new constant will not compile
                        // until it is routed here.
                        EventType.CLEVERTAP -> CTEventSender.getInstance().pushEvent(eventName, eventMap[eventType])
                        EventType.MIXPANEL -> ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent(eventName, eventMap[eventType])
                        EventType.PLOTLINE -> ConfigRummy.getInstance().rummyCallbacks.logErrorEvent(eventName, eventMap[eventType])
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
