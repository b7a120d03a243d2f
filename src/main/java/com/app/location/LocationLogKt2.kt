package com.app.location

import com.a23.logger.Logger

/**
 * All location-permission logging goes through here under one tag.
 */
fun log(string: String) {
    logMessage(string)
}

fun logMessage(string: String) {
    Logger.logMessage(string, "LocationPermissions")
}
