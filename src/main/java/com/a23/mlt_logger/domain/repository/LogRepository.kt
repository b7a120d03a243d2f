/*
 * Contract for storing one log, made of its metadata and an optional map of extra values.
 */
package com.a23.mlt_logger.domain.repository

import com.a23.mlt_logger.domain.model.LogModel

internal interface LogRepository {

    suspend fun saveLog(
        logModel: LogModel,
        log: HashMap<String, Any>?
    )
}
