/*
 * Contract for sending timestamped, typed events to a logging backend.
 */
package com.a23.feature.player_profile.data.logger

interface EventLogger {
     fun logEvent(
        timeStamp: String,
        type: String,
        data: HashMap<String, Any>
    )
}
