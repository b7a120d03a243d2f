/*
 * Wraps a call outcome as success with data, an error, or a terminated process.
 */
package com.a23.matchmakingservice.domain.model

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * responseLogDetails is a var, so it can be attached after the error is built.
     */
    data class Error(val errorMessage: String, val errorCode: Int? = null, var responseLogDetails: ResponseLogDetails? = null) : ApiResult<Nothing>()
    data class ProcessTerminated(val message: String?) : ApiResult<Nothing>()
}
