/*
 * Contract for handling extras, recording string or mixed-value event payloads, and following
 * start, resume and pause.
 */
package com.a23.clevertap.util

import android.os.Bundle

interface CleverTapEvents {
    fun handleExtras(extras: Bundle?)

    fun recordStringEvent(payload: HashMap<String, String>?)

    fun recordObjectEvent(payload: HashMap<String, Any>?)

    fun onResume()

    fun onPause()

    fun onStart()


}
