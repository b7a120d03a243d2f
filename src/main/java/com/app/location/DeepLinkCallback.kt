/*
 * Receives a dispatched deep link as a map of string parameters.
 */
package com.app.location

interface DeepLinkCallback {
    fun onDeepLink(deepLink: HashMap<String, String>)
}
