/*
 * Names the analytics targets that EventUtils groups event properties by and sends to.
 */
package com.pelnetec.common

enum class EventType {
    CLEVERTAP,
    MIXPANEL,
    PLOTLINE
}
