/*
 * Only FETCHED sets both flags false; the other two set both true.
 */
package com.app.location

enum class DynamicLocationState(var needToDelayCTA: Boolean, var needToStartLocationFetch: Boolean) {
    FETCHING(true, true),
    UNCHECKED(true, true),
    FETCHED(false, false)
}
