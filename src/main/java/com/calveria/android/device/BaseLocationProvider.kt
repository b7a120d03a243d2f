/*
 * Wraps a LocationReporter built from the given context, native helpers and the config's
 * permission flag. Both methods delegate to it, so every call reads through that single reporter.
 */
package com.calveria.android.device

import android.content.Context
import com.calveria.android.identity.CollectorConfig
import com.calveria.android.internal.NativeUtils

/**
 * Location signals of the device, read through a [LocationReporter].
 */
internal open class BaseLocationProvider(
    context: Context,
    nativeUtils: NativeUtils,
    config: CollectorConfig
) {
    /**
     * Reads config.locationPermissionGated once, at construction, so later changes to the config
     * object do not reach this reporter.
     */
    private val reporter = LocationReporter(context, config.locationPermissionGated, nativeUtils)

    fun collectTasks(): List<ConfigRequest> = reporter.collectLocationSnapshot()

    fun isMockLocation(): Boolean = reporter.isLastLocationMock()
}
