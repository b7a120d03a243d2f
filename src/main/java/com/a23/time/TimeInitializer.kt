/*
 * An androidx.startup initializer whose create starts the A23Time sync thread and returns that
 * singleton object.
 */
package com.a23.time

import android.content.Context
import androidx.startup.Initializer

class TimeInitializer : Initializer<A23Time> {

    override fun create(context: Context): A23Time {
        A23Time.startSync()
        return A23Time
    }

    /**
     * No dependencies on other libraries.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
