package com.calveria.android.identity

/**
 * Which optional collectors may run; location is only read when the app holds the permission and
 * [locationPermissionGated] asks to check it.
 */
class CollectorConfig(
    val locationPermissionGated: Boolean = true
)
