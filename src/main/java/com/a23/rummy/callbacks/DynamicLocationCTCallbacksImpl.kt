/*
 * Turns location-permission callbacks into CleverTap events: each callback picks an event name,
 * builds its payload through the CTEncoder singleton and sends it through the CTEventSender
 * singleton. The three helper methods turn Boolean arguments into text labels. The toastActive
 * flag links two callbacks: onPassiveChanged sets it and sends the toast start event, and
 * onLocationRequestBlocked sends the matching end event only while the flag is set, then clears
 * it.
 */
package com.a23.rummy.callbacks

import com.app.location.LocationPermissionListener
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.startup.ConfigRummy

/**
 * Implementation of [LocationPermissionListener] that forwards lifecycle events to CleverTap.
 */
class DynamicLocationCTCallbacksImpl : LocationPermissionListener {

    /**
     * True from a toast start event until its end event is sent.
     */
    private var toastActive = false

    override fun onPopupShown(
        permissionType: String,
        popupType: String,
        triggerScenario: String
    ) {
        CTEventSender.getInstance().processCTEvent(
            "pf_c_gps_location_popup_view",
            CTEncoder.getInstance().buildGpsTriggerEvent(permissionType, popupType, triggerScenario)
        )

        // The timestamp is stored under the GPSLocationPopupView key only after the view event is
        // sent. Any exception from the config lookup or the callback is caught and printed, so it
        // does not propagate out of onPopupShown.
        try {
            val currentTime = System.currentTimeMillis()
            ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("GPSLocationPopupView", currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionResult(
        permissionType: String,
        popupType: String,
        isPermissionAllowed: Boolean
    ) {
        CTEventSender.getInstance().processCTEvent(
            "pf_c_gps_location_popup_click",
            CTEncoder.getInstance().buildGpsPermissionEvent(
                permissionType,
                popupType,
                getPermissionLabel(isPermissionAllowed)
            )
        )
    }

    override fun onLocationRequestBlocked(
        isPassive: Boolean,
        isBlocked: Boolean,
        timeDifference: Long
    ) {
        // Without an earlier onPassiveChanged no end event is sent. For example, two blocked calls
        // after one start send exactly one end event.
        if (!toastActive) return

        toastActive = false
        CTEventSender.getInstance().processCTEvent(
            "pf_c_gps_toast_message_view_end",
            CTEncoder.getInstance().buildLocationCheckEvent(
                getModeName(isPassive),
                getBlockedLabel(isBlocked),
                timeDifference
            )
        )
    }

    override fun onDismissed() {
        CTEventSender.getInstance().processCTEvent(
            "pf_c_gps_popup_close_click",
            CTEncoder.getInstance().buildBasicUserEvent()
        )
    }

    override fun onPassiveChanged(isPassive: Boolean) {
        toastActive = true
        CTEventSender.getInstance().processCTEvent(
            "pf_c_gps_toast_message_view_start",
            CTEncoder.getInstance().buildLocationTypeEvent(getModeName(isPassive))
        )
    }

    /**
     * These helpers map true to passive, allowed or blocked, and false to live, denied or
     * non-blocked, for the event payloads.
     */
    fun getModeName(isPassive: Boolean) = if (isPassive) "passive" else "live"

    fun getPermissionLabel(isPermissionAllowed: Boolean) =
        if (isPermissionAllowed) "allowed" else "denied"

    fun getBlockedLabel(isBlocked: Boolean) =
        if (isBlocked) "blocked" else "non-blocked"
}
