/*
 * Groups the client id and Context with optional app name, version and metadata strings.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Context

class ClientSdkData (
    val clientId: String,
    val context: Context,
    val appName: String?,
    val appVersion: String?,
    val appMetadata: String?
)
