package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import co.belrabex.hyperkyc.core.hv.getUiConfigUtil
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.toColorStateList
import co.belrabex.hyperkyc.utils.extensions.withAlpha
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableSharedFlow

class FormFragment : BaseFragment() {

    companion object

    /**
     * Holds the user-entered value of a form field, and controls the underlying
     * input views: styling the text input layout and the "onChange" callbacks.
     */
    abstract inner class CompView<ViewType : View, ValueType : Any> {
        var value: ValueType? = null
            private set
        var onChangeEnabled = false
        lateinit var onChangeFlow: MutableSharedFlow<ValueType>
        abstract fun inflate(): ViewType
        abstract fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties? = null)

        fun TextInputLayout.updateStyling(et: EditText?) {
            logDebug(this, "$compLogTag $this.updateStyling() called with: et = $et")
            val fgColorPrimary = primaryBtnBgColor
            // The dropdown icon is shown only for enabled dropdown fields; a missing enabled flag
            // counts as enabled.
            if (et is AutoCompleteTextView) endIconMode = if (component.enabled.asBoolean(true) == true) TextInputLayout.END_ICON_DROPDOWN_MENU else TextInputLayout.END_ICON_NONE
            val colorOnSurface = MaterialColors.getColor(this, co.belrabex.hyperkyc.R.attr.colorOnSurface)
            defaultHintTextColor = colorOnSurface.toColorStateList()

            // Each state is matched against its color by position in the colors array below, so
            // both arrays must stay the same length and order.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_focused),  // State: enabled but not focused
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_focused),  // State: disabled and focused
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused)    // State: enabled and focused
            )

            val colors = intArrayOf(
                fgColorPrimary.withAlpha(25),    // Color for state 1
                colorOnSurface.withAlpha(0),    // Color for state 2
                fgColorPrimary     // Color for state 3
            )

            boxStrokeColorStateList = ColorStateList(states, colors)

            et?.apply {
                val placeHolderTextColor = Color.parseColor(getUiConfigUtil().config.colors.formPlaceHolderTextColor)
            }
        }

        fun updateValue(v: ValueType) {
            logDebug(
                this,
                "$compLogTag updateValue() called with: oldValue: $value, newValue = $v, onChangeEnabled: $onChangeEnabled"
            )
            // The value is recorded before the change check, so it is stored even when it equals
            // the previous one.
            updateData("value", v)
            val oldValue = value
            value = v
            component.onChange?.let {
                // Emission needs a handler on the component, the flag turned on, and a real
                // change; otherwise onChangeFlow is never touched and may stay uninitialised.
                if (onChangeEnabled && v != oldValue) {
                    logDebug(
                        this,
                        "$compLogTag updateValue(): emitting oldValue: $oldValue, newValue = $v"
                    )
                    // tryEmit does not suspend; if the flow has no buffer room the value is
                    // dropped instead of waiting.
                    onChangeFlow.tryEmit(v)
                }
            }
            // Validation runs only on change; Booleans are validated through their yes/no text
            // form and other types are not validated.
            if (v != oldValue)
                when (v) {
                    is String -> v.validate()
                    is Boolean -> v.toYesNo().validate()
                    else -> Unit
                }
        }

        // Sends the message to HyperLogger and, in debug builds of BelraBex packages, to Logcat as well
        private fun logDebug(receiver: Any, message: String) {
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(receiver)} - $message ")
            if (!isRelease()) {
                // Reflection failures fall back to an empty name, which never contains the package
                // prefix, so Logcat output is skipped rather than crashing.
                val packageName = runCatching {
                    val application = Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication")
                        .invoke(null) as Application
                    application.packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    Log.println(Log.DEBUG, logTag(receiver), "$message ")
                }
            }
        }

        // Tag from the calling class name, without anonymous-class suffixes and cut to 23 chars before API 26
        private fun logTag(receiver: Any): String {
            // The stack is captured inside this method, so the first frame is this class, not the
            // caller; the receiver's canonical name is used only when the trace is empty or has no
            // class name.
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: receiver.javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) tag = matcher.replaceAll("")
            // Before API 26, Log tags longer than 23 characters are rejected, so they are cut to
            // exactly 23.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
            return tag
        }
    }
}
