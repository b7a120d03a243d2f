/*
 * Gives each ShieldModule operation a static entry point that takes the calling module, which may
 * be null, as its first argument. Each forward function passes its arguments unchanged to the
 * matching function of the same name without the prefix, so both names run the same body. The init
 * block reads ShieldModule.ParameterKeys the first time this object is initialized.
 */
package com.calveria.android.common

import android.app.Application
import java.lang.ref.WeakReference

/**
 * As a Kotlin object, its init runs once, on the first access to any member, whichever entry point
 * a caller uses first.
 */
internal object ModuleBridge {

    init {
        // Loads ShieldModule's parameter keys together with this bridge
        val keys = ShieldModule.ParameterKeys
    }

    // ShieldModule Methods
    @JvmStatic
    fun release(caller: ShieldModule?) {}

    @JvmStatic
    fun bindActivity(caller: ShieldModule?, activityReference: WeakReference<*>, callback: ShieldModule.Callback) {}

    @JvmStatic
    fun initialize(caller: ShieldModule?, application: Application) {}

    @JvmStatic
    fun setParameters(caller: ShieldModule?, paramsMap: HashMap<*, *>) {}

    @JvmStatic
    fun setDebug(caller: ShieldModule?, debug: Boolean) {}

    // Forward bridges
    @JvmStatic
    fun forwardRelease(caller: ShieldModule?) = release(caller)

    @JvmStatic
    fun forwardBindActivity(caller: ShieldModule?, reference: WeakReference<*>, callback: ShieldModule.Callback) = bindActivity(caller, reference, callback)

    @JvmStatic
    fun forwardInitialize(caller: ShieldModule?, application: Application) = initialize(caller, application)

    @JvmStatic
    fun forwardSetParameters(caller: ShieldModule?, options: HashMap<*, *>) = setParameters(caller, options)

    @JvmStatic
    fun forwardSetDebug(caller: ShieldModule?, debug: Boolean) = setDebug(caller, debug)
}
