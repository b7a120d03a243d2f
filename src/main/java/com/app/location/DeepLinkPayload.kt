/*
 * Pairs a deep link parameter map with its callback; either may be null, and neither can be
 * reassigned from outside the class.
 */
package com.app.location

class DeepLinkPayload(
    deepLinkParam: HashMap<String, String>?,
    locationDependentDeeplinkManagerCallbacksParam: DeepLinkCallback?
) {
    var deepLinkParams: HashMap<String, String>? = deepLinkParam
        private set
    var callback: DeepLinkCallback? = locationDependentDeeplinkManagerCallbacksParam
        private set
}
