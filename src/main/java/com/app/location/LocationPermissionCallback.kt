/*
 * Receives either a grant or the missing permission level with its ask count.
 */
package com.app.location

interface LocationPermissionCallback {
    fun onPermissionsGranted()
    fun onPermissionMissing(
        missingPermission: LocationPermissionLevel,
        askCount: Int,
    )
}
