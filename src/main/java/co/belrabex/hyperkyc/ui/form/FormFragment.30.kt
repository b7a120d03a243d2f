package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.dpToPx
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.chip.Chip

internal class FormFragment : BaseFragment() {
    companion object {
        private const val valueKey = "value"
    }

    inner class Radio constructor(
        override val parent: LinearLayout,
        override val component: Component
    ) : CompView<RadioButton, String>(parent, component) {

        override fun defaultLayoutParams(): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        override fun postInflate() {
            super.postInflate()
            // Seeds the stored value with an empty string when the component has none, so a value
            // entry exists for this component right after inflation.
            updateData(valueKey, componentValue ?: "")
        }

        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            view.apply {
                // Use different logic based on whether this is
                // called by handling a reload type of handler
                if (reloadProps != null) {
                    reloadProps.text
                        ?.run { stringInjectFromVariables() }
                        ?.also {
                            // The reload's required flag wins; when it is null the component's own
                            // flag is used, and a missing or unparsable value counts as required.
                            text = it.appendRequired(
                                (reloadProps.required ?: component.required).asBoolean(true) == true
                            ).parseAsHtml()
                        }

                    // The checked state is reapplied on reload because the reload path does not
                    // rebuild the view and the text change alone would leave it as it was.
                    isChecked = selected

                    // Padding separates the button glyph from its label; an empty label gets no
                    // padding so a bare radio button takes no extra width. This runs after the
                    // text is set so it measures the new label.
                    setPadding(if (text.isNotEmpty()) requireContext().dpToPx(8f) else 0, 0, 0, 0)

                    applyUIConfigs()
                } else {
                    component.onClick?.run { setOnClickListener { processHandler(this) } }

                    gravity = Gravity.CENTER

                    component.text?.run { stringInjectFromVariables() }?.also { value ->
                        text = value.appendRequired(component.required.asBoolean(true) == true).parseAsHtml()
                        setPadding(if (text.isNotEmpty()) requireContext().dpToPx(8f) else 0, 0, 0, 0)
                    }

                    isChecked = selected

                    // Keeps selected in step with user taps; it is set after isChecked above so
                    // the initial assignment does not pass through this listener.
                    setOnCheckedChangeListener { _, isChecked -> selected = isChecked }

                    typeface = descTextFont

                    applyUIConfigs()
                }
            }
        }

        override fun inflate(): RadioButton {
            // Debug log, tagged with the calling class name
            val hyperLogger = HyperLogger.getInstance()
            // The first stack frame is this method's own class, so the tag is the simple class
            // name; it falls back to the canonical name, then to "N/A".
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Radio::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                // Strips anonymous class suffixes so log lines from lambdas share the enclosing
                // class's tag.
                tag = matcher.replaceAll("")
            }
            // Log tags are limited to 23 characters before API 26
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            hyperLogger.log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            // Outside release builds the same message is also written to Logcat, but only when the
            // host app's package starts with "co.belrabex" and the build is debug.
            if (!isRelease()) {
                // AppGlobals is reached through reflection; any failure yields an empty package
                // name, which fails the prefix check and skips Logcat.
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.startsWith("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Radio::class.java.canonicalName ?: "N/A"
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
            val radioButton =
                layoutInflater.inflate(R.layout.hk_view_radio_button, null, false) as RadioButton

            // The button drawable depends on the module's form UI config, so it is built at
            // inflate time from that config, or with a null config when none exists.
            radioButton.setButtonDrawable(
                dynamicFormUtils.createCustomRadioButtonDrawable(
                    requireContext(),
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            )

            return radioButton
        }

        private fun applyUIConfigs() {
            // Styling is reapplied on every update, on both the reload and first-time paths.
            dynamicFormUtils.customiseRadioButton(
                view,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }

    inner class ChipButton constructor(
        override val parent: LinearLayout,
        override val component: Component
    ) : CompView<Chip, String>(parent, component) {

        override fun defaultLayoutParams(): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        override fun postInflate() {
            super.postInflate()
            // Same seeding as the radio button: an absent componentValue is stored as an empty
            // string under the value key.
            updateData(valueKey, componentValue ?: "")
        }

        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            view.apply {
                // Use different logic based on whether this is
                // called by handling a reload type of handler
                if (reloadProps != null) {
                    reloadProps.text
                        ?.run { stringInjectFromVariables() }
                        ?.also {
                            text = it.appendRequired(
                                (reloadProps.required ?: component.required).asBoolean(true) == true
                            ).parseAsHtml()
                        }
                    applyUIConfigs()
                    // Returns early on reload so the click listener and typeface are set only
                    // once, on the first non-reload update.
                    return
                } else {
                    component.onClick?.run { setOnClickListener { processHandler(this) } }

                    component.text?.run { stringInjectFromVariables() }?.also { value ->
                        text = value.appendRequired(component.required.asBoolean(true) == true).parseAsHtml()
                    }

                    typeface = descTextFont

                    applyUIConfigs()
                }
            }
        }

        override fun inflate(): Chip {
            // Debug log, tagged with the calling class name
            val hyperLogger = HyperLogger.getInstance()
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: ChipButton::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Log tags are limited to 23 characters before API 26
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            hyperLogger.log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.startsWith("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: ChipButton::class.java.canonicalName ?: "N/A"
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
            val chip =
                layoutInflater.inflate(R.layout.hk_view_chip, null, false) as Chip
            return chip
        }

        private fun applyUIConfigs() {
            // The chip style takes the current selected and enabled state, so it must be called
            // after those change to stay in sync.
            dynamicFormUtils.customiseChip(
                requireContext(),
                view,
                selected,
                view.isEnabled,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }

    inner class DynamicListV2(
        override val parent: LinearLayout,
        override val component: Component
    ) : CompView<RecyclerView, Any>(parent, component) {

        /**
         * Backing items for the RecyclerView; it starts empty.
         */
        protected val dataList = mutableListOf<Any>()

        private var itemOnClickHandler: Component.Handler?

        init {
            itemOnClickHandler = component.itemsGenerator?.onClick
            // Clearing the component's own onClick after copying it means the generator's handler
            // lives only in itemOnClickHandler; anything else reading itemsGenerator.onClick later
            // sees null, so the copy must happen first.
            component.itemsGenerator?.onClick = null
        }
    }
}
