/*
 * Keeps one process-wide logger configuration: configure replaces it, setUserName edits it in
 * place, and getConfig reads it. Calling configure again discards any user name set earlier,
 * because the new LoggerConfig starts with userName null.
 */
package com.a23.mlt_logger.config

object LoggerConfigManager {
    private var loggerConfig: LoggerConfig? = null

    fun configure(
        channel: String,
        deviceId: String,
        baseURL: String,
        deviceDetails: String,
        version: String
    ) {
        loggerConfig =
            LoggerConfig(
                channel = channel,
                deviceId = deviceId,
                baseURL = baseURL,
                deviceDetails = deviceDetails,
                version = version,
            )

    }

    fun setUserName(userName: String) {
        // Does nothing when configure has not run yet.
        loggerConfig?.userName = userName
    }

    fun getConfig(): LoggerConfig {
        // Callers must run configure first.
        return loggerConfig
            ?: throw IllegalStateException(
                "Logger not configured"
            )
    }
}
