package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.parseAsHtml
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.core.hv.getUiConfigUtil
import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textview.MaterialTextView

class FormFragment: BaseFragment() {

    companion object

    inner class Label(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ): CompView<View, Any>(parent, component) {
        override fun inflate(): View {
            // The tag is the simple name of the class at the top of a fresh stack trace, with any
            // anonymous-class suffix matched by ANON_CLASS_PATTERN removed.
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Label::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            // Tags longer than 23 characters are cut only below API 26, where the platform log
            // rejects longer tags.
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $compLogTag inflate() called ")
            // Logcat output is written only in non-release builds that are also debug builds, and
            // only when the host package name contains the given prefix; if the reflective lookup
            // fails, the name is empty and nothing is printed.
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Label::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            val layoutInflater = this@FormFragment.layoutInflater
            // Each subtype has its own layout; any other subtype throws NotImplementedError at
            // inflate time.
            return when(component.subType) {
                "title" -> layoutInflater.inflate(R.layout.hk_view_textview_title, null, false)
                "subTitle" -> layoutInflater.inflate(R.layout.hk_view_textview_subtitle, null, false)
                "textBlock" -> layoutInflater.inflate(R.layout.hk_view_textview_textblock, null, false)
                "hint" -> layoutInflater.inflate(R.layout.hk_view_textview_hint, null, false).also {
                    // Hint views fill the parent's width here, while defaultLayoutParams gives
                    // them wrap-content width with zero weight.
                    it.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
                else -> TODO("Style ${component.subType} is not supported")
            }
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            // On reload only the text and UI configs are applied; the movement method and title or
            // description styling from the first update are left as they are.
            if (reloadProps != null) {
                val labelView: MaterialTextView =
                    if (component.subType == "hint") {
                        // A hint inflates to a container, so the label is looked up by id; every
                        // other subtype inflates directly to a MaterialTextView.
                        view.findViewById(R.id.tvHintLabel)
                    } else {
                        view as MaterialTextView
                    }
                // A null reload text leaves the current text unchanged, unlike the first update,
                // which sets the text to null.
                reloadProps.text?.stringInjectFromVariables()?.parseAsHtml()
                    ?.let { it1 -> labelView.text = it1 }
                updateViewApplyUIConfigs(labelView)
                return
            }
            // Views that are neither a LinearLayout nor a MaterialTextView are left untouched.
            when(val view = view) {
                is LinearLayout -> {
                    val textView = view.findViewById<MaterialTextView>(R.id.tvHintLabel)
                    textView.text = component.text?.stringInjectFromVariables()?.parseAsHtml()
                    // LinkMovementMethod makes links in the parsed HTML clickable.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    updateViewApplyUIConfigs(textView)
                }
                is MaterialTextView -> {
                    view.text = component.text?.stringInjectFromVariables()?.parseAsHtml()
                    view.movementMethod = LinkMovementMethod.getInstance()
                    when (component.subType) {
                        "title" -> {
                            // The generic title styling is applied first so that per-component
                            // configs applied after it take precedence.
                            getUiConfigUtil().customiseTitleTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        "textBlock" -> {
                            getUiConfigUtil().customiseDescriptionTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        "subTitle" -> {
                            // Subtitles share the description styling with text blocks.
                            getUiConfigUtil().customiseDescriptionTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        else -> TODO("Style ${component.subType} is not supported")
                    }
                }
            }
        }

        private fun updateViewApplyUIConfigs(
            view: MaterialTextView
        ) {
            val dynamicFormUIConfig: DynamicFormUIConfig? =
                this@FormFragment.mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            // Gravity is set on the outer container only for hint labels, which are the only ones
            // inflated inside a LinearLayout.
            if(this.view is LinearLayout) {
                dynamicFormUtils.setLinearLayoutGravity(this.view as LinearLayout, dynamicFormUIConfig)
            }
            dynamicFormUtils.customiseLabel(view, dynamicFormUIConfig)
        }

        override fun defaultLayoutParams(): LinearLayout.LayoutParams? =
            if(component.subType == "hint") {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0f
                )
            } else {
                super.defaultLayoutParams()
            }
    }

    inner class Text(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ): CompView<View, String>(parent, component) {
        private var textChangedByUser = true

        /**
         * Email returns only a variation flag with no class bits.
         */
        private fun getKeyboardInputType(): Int =
            when(component.keyboard) {
                "phone" -> InputType.TYPE_CLASS_PHONE
                "number" -> InputType.TYPE_CLASS_NUMBER
                "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> InputType.TYPE_CLASS_TEXT
            }

        private fun updateBlocksView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Text::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$logTag - $compLogTag updateBlocksView() called with: reloadProps = [$reloadProps] "
            )
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Text::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(
                        Log.DEBUG,
                        debugTag,
                        "$compLogTag updateBlocksView() called with: reloadProps = [$reloadProps] "
                    )
                }
            }
            var blockTextValue: String? = null
            reloadProps?.value?.let { value ->
                value.stringInjectFromVariablesForAny()?.let { blockTextValue = it }
            }
            // The view must be a BlocksView here, or the cast throws.
            val blocksView = view as BlocksView
            // Apply the resolved value once the blocks view has been laid out
            blocksView.post {
                blocksView.setBlocks(this@FormFragment, component, blockTextValue)
            }
        }
    }
}
