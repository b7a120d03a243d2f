/*
 * Adapts EventLogger to LoggerFacade and only renames the parameters (timeStamp to timestamp, data
 * to log), so ApiResponseLogger can log through it.
 */
package com.a23.feature.player_profile.data.logger

import com.a23.mlt_logger.presentation.LoggerFacade

/**
 * Forwards events unchanged to LoggerFacade.
 */
class MLTLoggerService : EventLogger{
     override fun logEvent(
        timeStamp: String,
        type: String,
        data: HashMap<String, Any>
    ) {
        LoggerFacade.logEvent(
            timestamp = timeStamp,
            type = type,
            log = data
        )
    }
}
