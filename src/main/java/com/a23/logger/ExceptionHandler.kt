/*
 * Callback that Logger notifies with each throwable passed to its throwable-logging methods.
 */
package com.a23.logger

interface ExceptionHandler {
    fun handleException(throwable: Throwable)
}
