/*
 * Holds an event key, an optional value and a list of EventType, compared by value across all
 * three.
 */
package com.pelnetec.common

class EventProperty(val eventKey: String, val eventValue: Any?, val eventType: List<EventType>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventProperty

        if (eventKey != other.eventKey) return false
        // Uses the value's own equals, so Int 1 and Long 1L are not equal.
        if (eventValue != other.eventValue) return false
        // List equality is order-sensitive, so the same types in another order are not equal.
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventKey.hashCode()
        result = 31 * result + (eventValue?.hashCode() ?: 0)
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventProperty(eventKey=$eventKey, eventValue=$eventValue, eventType=$eventType)"
    }

}
