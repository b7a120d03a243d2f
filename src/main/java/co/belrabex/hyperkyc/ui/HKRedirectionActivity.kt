package co.belrabex.hyperkyc.ui

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

internal class HKRedirectionActivity : BaseActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val logMessage = "OnCreate() called with savedInstanceState : $savedInstanceState"
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag()} - $logMessage ")
        if (!isRelease()) {
            // Resolved reflectively so no Context is needed; empty on failure
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // Console output only for debug builds of co.belrabex apps; an empty package name
            // from a failed lookup fails this check.
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(), "$logMessage ")
            }
        }
        val intent = Intent(this, HKBrowserActivity::class.java)
        intent.data = getIntent().data
        // With SINGLE_TOP, an existing HKBrowserActivity in the task has the activities above it
        // cleared and gets this data through onNewIntent rather than as a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // Finishing right away keeps this activity out of the back stack, so Back does not return
        // to it.
        finish()
    }

    // Simple name of the calling class, without anonymous-class suffixes and
    // limited to 23 characters on API levels below 26
    private fun logTag(): String {
        // The first stack frame is logTag itself, so this yields this class's simple name.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: HKRedirectionActivity::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        return tag
    }
}
