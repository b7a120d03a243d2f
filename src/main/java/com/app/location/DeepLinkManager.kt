/*
 * Keeps one pending deep link payload in a shared slot, and setPendingDeepLink replaces any
 * earlier one. dispatchPendingDeepLink hands the payload's parameters to its callback, then
 * empties the slot.
 */
package com.app.location

object DeepLinkManager {
    private var pendingDeepLink: DeepLinkPayload? = null

    fun createWelcomePageAddCashParams(welcomePageAddCashParams: String): HashMap<String, String> {
        val deepLinkParams = HashMap<String, String>()
        deepLinkParams["welcomePageAddCashParams"] =
            welcomePageAddCashParams
        deepLinkParams["identifier"] =
            "welcomePageAddCashClick"
        return deepLinkParams
    }

    fun getPendingDeepLinkParams(): HashMap<String, String> =
        pendingDeepLink?.deepLinkParams ?: HashMap()

    fun setPendingDeepLink(newLocationDependentDeepLinkObject: DeepLinkPayload) {
        pendingDeepLink = newLocationDependentDeepLinkObject
    }

    fun dispatchPendingDeepLink() {
        // When the params or the callback is null, nothing is called, yet the slot is still
        // cleared.
        pendingDeepLink?.deepLinkParams?.let { pendingDeepLink?.callback?.onDeepLink(it) }
        clearPendingDeepLink()
    }

    fun clearPendingDeepLink() {
        pendingDeepLink = null
    }
}
