/*
 * Turns a log call into a LogModel by joining the caller's timestamp and type with the current
 * logger config. It then passes that model and the extra map to the repository.
 */
package com.a23.mlt_logger.domain.usecase

import com.a23.mlt_logger.config.LoggerConfigManager
import com.a23.mlt_logger.domain.model.LogModel
import com.a23.mlt_logger.domain.repository.LogRepository

internal class LogUseCase(private val repository: LogRepository) {

    suspend fun log(
        timeStamp: String,
        type: String,
        log: HashMap<String, Any>?
    ) {
        val config = LoggerConfigManager.getConfig()
        // Throws IllegalStateException while no user name is configured, so nothing reaches the
        // repository until a user is set.
        val userName = checkNotNull(config.userName) { "User not set" }

        val model = LogModel(
            timestamp = timeStamp,
            userName = userName,
            channel = config.channel,
            deviceId = config.deviceId,
            device_details = config.deviceDetails,
            version = config.version,
            type = type,
        )

        repository.saveLog(model, log)
    }

}
