package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.resName
import co.belrabex.hyperlogger.HyperLogger
import kotlin.e_2

class FormFragment : BaseFragment() {

    companion object

    @e_2
    private fun showLegacyForm() {
        val logger = HyperLogger.getInstance()
        // log tag: simple class name of the calling frame, cut to 23 chars below API 26
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: FormFragment::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        // Strips the anonymous-class part of the name so lambdas log under their enclosing class.
        if (matcher.find()) tag = matcher.replaceAll("")
        // Below API 26 a log tag longer than 23 characters is cut to 23; for example a
        // 30-character class name keeps its first 23 characters.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - showLegacyForm() called ")
        // Logcat output is limited to non-release, debug builds whose host package name contains
        // "co.belrabex"; HyperLogger receives the message in every build.
        if (!isRelease()) {
            // package name of the host app, looked up without a context
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // An empty package name, as when the reflective lookup fails, never contains the
            // prefix, so nothing goes to logcat.
            if (isDebug() && packageName.contains("co.belrabex")) {
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: FormFragment::class.java.canonicalName ?: "N/A"
                val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
                Log.println(Log.DEBUG, logTag, "showLegacyForm() called ")
            }
        }

        with(binding) {
            // The legacy layout replaces the regular content; both visibilities are set so only
            // one of them shows.
            clLegacyUI.visibility = View.VISIBLE
            llContent.visibility = View.GONE

            // configured text, or the default when it is missing or empty
            fun getText(key: String, default: String): Spanned =
                HtmlCompat.fromHtml(
                    (textConfigs[key] ?: default).ifEmpty { default },
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            when (subType) {
                "digilocker_form" -> {
                    tvTitle.text = getText(
                        "form_titleText",
                        "Is your Aadhaar linked with your phone number?"
                    )
                    tvSubTitle.text = getText(
                        "form_descriptionText",
                        "If they are linked, you can use the Digilocker flow for faster approval"
                    )
                    btnPositive.text = getText(
                        "form_positiveButtonText",
                        "Yes, take me to Digilocker flow"
                    )
                    btnNegative.text = getText(
                        "form_negativeButtonText",
                        "No they are not linked"
                    )
                }
                "aadhaar_xml_form" -> {
                    tvTitle.text = getText(
                        "form_titleText",
                        "Is your Aadhaar linked with your phone number?"
                    )
                    tvSubTitle.text = getText(
                        "form_descriptionText",
                        "If they are linked, you can use the Aadhaar OKYC flow for faster approval"
                    )
                    btnPositive.text = getText(
                        "form_positiveButtonText",
                        "Yes, take me to Aadhaar OKYC flow"
                    )
                    btnNegative.text = getText(
                        "form_negativeButtonText",
                        "No they are not linked"
                    )
                }
                else -> TODO("not implemented yet for $subType")
            }

            val clickListener: (View) -> Unit = { view ->
                // records which of the two buttons was clicked
                mainVM.updateFormData(
                    moduleId,
                    listOf("btnPositive", "btnNegative").associate {
                        "${it}Clicked" to (it == view.resName()).toString()
                    }
                )
                val flowForward = mainVM.flowForward()
                val clickLogger = HyperLogger.getInstance()
                var clickTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: HkFragmentFormBinding::class.java.canonicalName ?: "N/A"
                val clickMatcher = ANON_CLASS_PATTERN.matcher(clickTag)
                if (clickMatcher.find()) clickTag = clickMatcher.replaceAll("")
                if (clickTag.length > 23 && Build.VERSION.SDK_INT < 26) clickTag = clickTag.substring(0, 23)
                clickLogger.log(
                    HyperLogger.Level.DEBUG,
                    "$clickTag - initViews: clickListener for ${view.resName()} | flowForward handled: $flowForward "
                )
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: HkFragmentFormBinding::class.java.canonicalName ?: "N/A"
                        val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                        if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
                        Log.println(
                            Log.DEBUG,
                            logTag,
                            "initViews: clickListener for ${view.resName()} | flowForward handled: $flowForward "
                        )
                    }
                }
            }
            // Both buttons share one listener, which tells them apart by the clicked view.
            btnPositive.setOnClickListener(clickListener)
            btnNegative.setOnClickListener(clickListener)
        }
    }

    /**
     * Resolves this string through the view model's variable injection; the result may be null or
     * of any type.
     */
    internal fun String.anyInjectFromVariables(): Any? {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - $this.anyInjectFromVariables() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
                // This message is logged at VERBOSE in logcat while the HyperLogger call above
                // uses DEBUG.
                Log.println(Log.VERBOSE, logTag, "$this.anyInjectFromVariables() called ")
            }
        }
        return mainVM.anyInjectFromVariables(this)
    }
}
