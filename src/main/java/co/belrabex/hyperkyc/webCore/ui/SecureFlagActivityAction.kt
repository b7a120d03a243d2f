package co.belrabex.hyperkyc.webCore.ui

import android.app.Activity
import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.makeSecure
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Applied per activity; when secure is false it does nothing, so callers can attach it
 * unconditionally.
 */
internal class SecureFlagActivityAction(
    private val secure: Boolean,
    private val launchScope: CoroutineScope?
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (secure) {
            val message = "setupSecureCheck() setting secure flag for ${activity.localClassName}"
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag()} - $message ")
            if (isRelease().not()) {
                // Getting the package name of the host app
                val hostAppPackageName = runCatching {
                    // Reflection on a hidden framework class; any failure leaves the package name
                    // empty, which disables the logcat line.
                    val application = Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication")
                        .invoke(null) as Application
                    application.packageName
                }.getOrDefault("")

                // Logcat output only in debug builds whose host package contains co.belrabex;
                // everything else goes through HyperLogger only.
                if (isDebug() && hostAppPackageName.contains("co.belrabex"))
                    Log.println(Log.DEBUG, logTag(), "$message ")
            }
            // Runs after logging and regardless of build type, so the flag is always set when
            // secure is true.
            activity.makeSecure()
        }
    }

    // Tag is the calling class's simple name, without anonymous class suffixes,
    // cut to 23 characters on API levels below 26
    private fun logTag(): String {
        // The first stack frame is this class itself, so the scope name and "N/A" are only
        // fallbacks.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: launchScope?.javaClass?.canonicalName
            ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Logcat tags longer than 23 characters are rejected below API 26.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        return tag
    }
}
