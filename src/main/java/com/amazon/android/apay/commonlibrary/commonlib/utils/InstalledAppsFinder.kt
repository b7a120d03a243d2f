/*
 * Lists the apps whose activities can handle a given intent, giving each one's package name, label
 * and version.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.amazon.android.apay.commonlibrary.interfaces.model.AppDetails

object InstalledAppsFinder {

    fun findAppDetails(context: Context, intent: Intent): List<AppDetails> {
        val packageManager = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. A package
        // with several matching activities yields one entry per activity, and no match gives an
        // empty list.
        val appDetails = packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        ).map { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            val applicationInfo = resolveInfo.activityInfo.applicationInfo

            AppDetails(
                packageName = packageName,
                applicationName = context.packageManager.getApplicationLabel(applicationInfo).toString(),
                version = packageInfo.versionName.toString()
            )
        }
        return appDetails
    }
}
