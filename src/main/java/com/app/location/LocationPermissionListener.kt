/*
 * Callbacks for location permission events: passive mode changes, popups shown, permission
 * results, blocked requests and dismissal.
 */
package com.app.location

interface LocationPermissionListener {
    // True = passive, false = active
    fun onPassiveChanged(isPassive: Boolean)
    fun onPopupShown(permissionType: String, popupType: String, triggerScenario: String)
    fun onPermissionResult(permissionType: String, popupType: String, isPermissionAllowed: Boolean)
    fun onLocationRequestBlocked(isPassive: Boolean, isBlocked: Boolean, timeDifference: Long)
    fun onDismissed()
}
