/*
 * Either a success holding data, or an error with a message and optional code.
 */
package com.a23.common.utils

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String, val code: Int? = null) : Result<Nothing>()
}
