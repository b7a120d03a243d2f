/*
 * A callback contract that reports an operation's outcome as a String, through separate success
 * and failure methods.
 */
package com.rensalia.models

interface ResultCallback {
    fun onSuccess(successData: String)
    fun onFailure(failureData: String)
}
