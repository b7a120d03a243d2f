/*
 * Assigns a MutableLiveData value synchronously when called on the main thread and posts it from
 * any other thread, because setting value directly is allowed only on the main thread.
 */
package com.pelnetec

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setOnMainThread(newValue: T) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        value = newValue
    } else {
        postValue(newValue)
    }
}
