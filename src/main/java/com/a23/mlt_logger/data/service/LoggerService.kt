/*
 * Passes configuration and the user name to LoggerConfigManager, and hands each log call to
 * LogUseCase on a background coroutine. configure and setUserName must run before log, which
 * checks for a user name before launching.
 */
package com.a23.mlt_logger.data.service

import com.a23.mlt_logger.config.LoggerConfigManager
import com.a23.mlt_logger.domain.usecase.LogUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class LoggerService(private val logUseCase: LogUseCase) {
    /**
     * SupervisorJob keeps one failed log coroutine from cancelling the scope for later logs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun configure(
        channel: String,
        deviceId: String,
        baseURL: String,
        deviceDetails: String,
        version: String
    ) {
        LoggerConfigManager.configure(
            channel,
            deviceId,
            baseURL,
            deviceDetails,
            version
        )
    }

    fun setUserName(userName: String) {
        LoggerConfigManager.setUserName(userName)
    }

    fun log(
        timeStamp: String,
        type: String,
        logMap: HashMap<String, Any>?,
    ) {
        // getConfig also throws if configure never ran. Both errors reach the caller before any
        // coroutine starts.
        if (LoggerConfigManager.getConfig().userName == null) throw IllegalStateException("User not set")
        scope.launch {
            logUseCase.log(timeStamp, type, logMap)
        }
    }

}
