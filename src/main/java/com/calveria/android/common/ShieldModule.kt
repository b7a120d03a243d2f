package com.calveria.android.common

import java.lang.ref.WeakReference

/**
 * A module plugged into Shield: it names itself, the address it reports to, and gathers its
 * context data from the current activity.
 */
abstract class ShieldModule {

    /** Receives the context data a module gathered. */
    fun interface Callback {
        fun onContext(context: HashMap<String, String>)
    }

    /** Names of the parameters a module accepts through setParameters. */
    object ParameterKeys

    abstract fun getUrl(): String?

    abstract fun getModuleName(): String

    abstract fun getContext(activity: WeakReference<*>, callback: Callback)
}
