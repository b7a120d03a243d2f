package co.belrabex.hyperkyc.ui.form

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.dp
import co.belrabex.hyperkyc.utils.extensions.logDebug
import co.belrabex.hyperkyc.utils.extensions.logVerbose
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class FormFragment : BaseFragment() {

    companion object

    override fun onDestroyView() {
        logDebug { "onDestroyView() called" }
        // Countdown timers are stopped before the view is torn down.
        destroyRunningCountdownTimers()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebug { "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState" }
    }

    internal fun List<CompView<*, *>>.renderAll(margin: Margin) {
        logDebug { "renderAll() called with: margin = [$margin] for $size compViews" }
        forEach {
            it.render(margin)
            // Child views always get a 12 dp bottom margin, whatever margin the parent list was
            // given.
            it.childCompViews?.renderAll(Margin(bottom = 12.dp))
        }
    }

    internal fun TextInputLayout.setTitleHintAndHelperText(
        component: WorkflowModule.Properties.Section.Component,
        reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?
    ) {
        var title: String? = null
        var hint: String? = null
        var helperText: String? = null
        var content: String? = null
        var required: String? = component.required
        var enabled: String? = component.enabled

        // Without reload properties every text comes from the component and content is read; with
        // them, title, hint and helper text come only from the reload values, even when null,
        // while required and enabled fall back to the component's values.
        if (reloadProps == null) {
            title = component.title
            // A missing hint falls back to the component's date content in its format.
            hint = component.hint ?: component.getDateContentWithFormat()
            helperText = component.helperText
            content = component.content
        } else {
            title = reloadProps.title
            hint = reloadProps.hint
            helperText = reloadProps.helperText
            required = reloadProps.required ?: required
            enabled = reloadProps.enabled ?: enabled
        }

        // The title becomes the floating hint, marked as required only when both required and
        // enabled parse as true; either one missing counts as true.
        title?.stringInjectFromVariables()?.let {
            this.hint = it.appendRequired(
                required.asBoolean(true) == true && enabled.asBoolean(true) == true
            )
        }

        // A placeholder is only set when hint or content has text, so an empty field keeps any
        // placeholder it already has.
        if (!hint.isNullOrBlank() || !content.isNullOrBlank()) {
            placeholderText = hint?.stringInjectFromVariables()
            // The expanded hint is turned off when the placeholder ends up blank.
            isExpandedHintEnabled = !placeholderText.isNullOrBlank()
        }

        if (helperText != null) {
            // Helper text is parsed as HTML after variables are injected.
            this.helperText = HtmlCompat.fromHtml(helperText.stringInjectFromVariables(), 0, null, null)
        }
    }

    internal fun String.stringInjectFromVariables(addQuotesIfEmpty: Boolean = false): String {
        logVerbose { "$this.stringInjectFromVariables() called with: addQuotesIfEmpty = $addQuotesIfEmpty" }
        return mainVM.stringInjectFromVariables(this, addQuotesIfEmpty)
    }

    internal fun Any.stringInjectFromVariablesForAny(addQuotesIfEmpty: Boolean = false): String {
        // Any value that is not a String yields an empty string.
        return (this as? String)?.stringInjectFromVariables(addQuotesIfEmpty) ?: ""
    }

    internal fun Boolean.toYesNo(): String {
        return if (this) "yes" else "no"
    }

    abstract inner class CompView<ViewType : View, ValueType>(
        protected val parent: LinearLayout,
        protected val component: WorkflowModule.Properties.Section.Component,
    ) {
        lateinit var view: ViewType
        private var attachDynamicHandlersJob: Job? = null
        var value: ValueType? = null
        private var isValid: Boolean = false
        private var errorMessage: String? = null
        private var selected: Boolean = false

        var childCompViews: List<CompView<*, *>>? = null
        private var onChangeEnabled = true
        var onChangeFlow = MutableStateFlow<ValueType?>(null)

        // Log tag for this component view, built on first use
        private val compLogTag by lazy { javaClass.simpleName }
    }
}
