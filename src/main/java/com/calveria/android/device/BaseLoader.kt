package com.calveria.android.device

import android.content.Context
import com.calveria.android.internal.NativeUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Loads the values of a [SettingsSource] and reports them together under the key named by
 * [setting].
 */
open class BaseLoader(
    protected val context: Context,
    protected val setting: String?,
    protected val nativeLib: NativeUtils,
    protected val settingsSource: SettingsSource
) {
    open suspend fun fetchValues(): ConcurrentMap<String, Any> {
        val values = ConcurrentHashMap<String, Any>()
        values[nativeLib.getKeyValue(setting ?: "")] = settingsSource.read().toString()
        return values
    }
}
