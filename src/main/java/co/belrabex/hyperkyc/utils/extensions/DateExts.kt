/*
 * Formats a count of seconds as an HH:mm:ss string after logging the call to HyperLogger, and also
 * to Logcat on non-release debug builds whose package name contains co.belrabex. Both log tags are
 * derived the same way.
 */
package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperlogger.HyperLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.convertSecondsToHhMmSs(): String {
    // The tag is the simple class name of the top stack frame, falling back to the receiver's
    // class name and then to N/A.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this.javaClass.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Older Android versions limit log tags to 23 characters
    if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        tag = tag.substring(0, 23)
    }
    HyperLogger.getInstance().log(
        HyperLogger.Level.DEBUG,
        "$tag - convertSecondsToHhMmSs() called "
    )

    if (!isRelease()) {
        // If the reflective package lookup fails for any reason, the name falls back to empty, so
        // the package check below fails.
        val packageName = runCatching {
            val application = Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application
            application.packageName
        }.getOrDefault("")
        // Logcat output only for debug builds inside co.belrabex packages
        if (isDebug() && packageName.contains("co.belrabex")) {
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this.javaClass.canonicalName ?: "N/A"
            val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (logMatcher.find()) {
                logTag = logMatcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                logTag = logTag.substring(0, 23)
            }
            Log.println(Log.DEBUG, logTag, "convertSecondsToHhMmSs() called ")
        }
    }

    // Seconds become epoch milliseconds formatted in UTC, so 3661 gives 01:01:01 and 90000 wraps
    // to 01:00:00, since only the time of day is printed.
    val date = Date(this * 1000)
    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(date)
}
