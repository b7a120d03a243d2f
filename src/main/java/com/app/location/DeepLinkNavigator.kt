/*
 * Reports that a deep link was opened or dismissed, along with the location that triggered it.
 */
package com.app.location

interface DeepLinkNavigator {
    fun onDeepLinkOpened(deepLink: HashMap<String, String>, triggerLocation: String)
    fun onDeepLinkDismissed(deepLink: HashMap<String, String>, triggerLocation: String)
}
