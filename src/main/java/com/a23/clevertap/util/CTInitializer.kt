/*
 * At app startup, registers the CleverTap activity lifecycle callback, then initializes CTUtil and
 * returns it as the component; no other initializer must run first.
 */
package com.a23.clevertap.util

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.clevertap.android.sdk.ActivityLifecycleCallback

class CTInitializer : Initializer<CTUtil> {
    override fun create(context: Context): CTUtil {
        ActivityLifecycleCallback.register(context as Application)
        CTUtil.initSDK(context)
        return CTUtil
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
