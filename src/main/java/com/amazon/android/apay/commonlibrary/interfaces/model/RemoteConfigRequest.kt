package com.amazon.android.apay.commonlibrary.interfaces.model

/**
 * Names the remote configuration app and the bundled default configuration file (asset name and
 * its encoding).
 */
class RemoteConfigRequest(
    val appId: String,
    val fileName: String,
    val encoding: String
)
