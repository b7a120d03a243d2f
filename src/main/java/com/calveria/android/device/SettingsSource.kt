package com.calveria.android.device

import android.content.Context
import android.provider.Settings

/**
 * Named device settings read from the system tables (global, secure and system, in that order).
 */
class SettingsSource(private val context: Context, private val names: List<String>) {

    fun read(): Map<String, Any?> {
        val resolver = context.contentResolver
        val values = LinkedHashMap<String, Any?>()
        for (name in names) {
            values[name] = runCatching { Settings.Global.getString(resolver, name) }.getOrNull()
                ?: runCatching { Settings.Secure.getString(resolver, name) }.getOrNull()
                ?: runCatching { Settings.System.getString(resolver, name) }.getOrNull()
        }
        return values
    }
}
