/*
 * Describes the host app by package name, application name and version, with Gson names matching
 * the property names.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import com.google.gson.annotations.SerializedName

class AppDetails(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("applicationName")
    val applicationName: String,
    @SerializedName("version")
    val version: String
)
