/*
 * Pauses ConfigRummy's lobby IO when the observed lifecycle stops and resumes it when it starts;
 * RummyApplication attaches it to the whole process.
 */
package com.a23.rummy

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelnetec.startup.ConfigRummy

internal class AppForegroundObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        ConfigRummy.getInstance().setLobbyIoPaused(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        ConfigRummy.getInstance().setLobbyIoPaused(true)
    }
}
