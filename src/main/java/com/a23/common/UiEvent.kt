/*
 * A UI state: loading, success carrying data, or error carrying a message.
 */
package com.a23.common

sealed class UiEvent<T>(val data: T? = null, val error: String? = null) {

    class Loading<T> : UiEvent<T>()

    class SuccessEvent<T>(data: T) : UiEvent<T>(data)

    class ErrorEvent<T>(error: String) : UiEvent<T>(error = error)

}
