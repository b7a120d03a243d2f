package com.a23.rummy.lobby.models

/**
 * Only appName and packageName take part in equality; the mutable fields below can change without
 * affecting set or map membership.
 */
class DownloadAppInfo(
    val appName: String,
    val packageName: String
) {
    var versionName = ""
    var downloadUrl = ""
    var iconUrl = ""

    /**
     * Equality is defined by both appName and packageName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadAppInfo) return false

        if (appName != other.appName) return false
        if (packageName != other.packageName) return false

        return true
    }

    /**
     * Like equals(), hashCode derives from immutable data in the primary constructor.
     * versionName is excluded for consistency with equals().
     */
    override fun hashCode(): Int {
        // Same fields as equals(), so equal instances share a hash.
        return 31 * appName.hashCode() + packageName.hashCode()
    }


    override fun toString(): String {
        return "DownloadAppInfo(appName=$appName, packageName=$packageName)"
    }


}
