/*
 * Checks whether a nullable string is an ISO language code known to Locale, ignoring case, and
 * logs each call first. The log line always goes to HyperLogger, and goes to logcat only when
 * isRelease() is false, isDebug() is true and the app's package name contains "co.belrabex".
 */
package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperlogger.HyperLogger
import java.util.Locale

fun String?.isValidLangCode(): Boolean {
    val message = "isValidLangCode(): called with $this"

    // Tag is the calling class's simple name, without anonymous-class suffixes
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this?.javaClass?.canonicalName ?: "N/A"
    // Every match of ANON_CLASS_PATTERN is removed from the tag.
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Logcat tags were limited to 23 characters before API 26, so longer tags are cut.
    if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        tag = tag.substring(0, 23)
    }
    HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")

    if (!isRelease()) {
        // The package name is read through reflection on AppGlobals; any failure gives the
        // default, which never passes the package check below.
        val packageName = runCatching {
            val application = Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application
            application.packageName
        }.getOrDefault("")
        // Logcat output only for debug builds of the SDK's own apps
        if (isDebug() && packageName.contains("co.belrabex")) {
            var logcatTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this?.javaClass?.canonicalName ?: "N/A"
            val logcatMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
            if (logcatMatcher.find()) {
                logcatTag = logcatMatcher.replaceAll("")
            }
            if (logcatTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                logcatTag = logcatTag.substring(0, 23)
            }
            Log.println(Log.DEBUG, logcatTag, "$message ")
        }
    }

    // Compares the receiver with each two-letter code and returns on the first match, so "EN"
    // matches "en"; a null receiver matches nothing and returns false.
    Locale.getISOLanguages().forEach {
        if (it.equals(this, true)) {
            return true
        }
    }
    return false
}
