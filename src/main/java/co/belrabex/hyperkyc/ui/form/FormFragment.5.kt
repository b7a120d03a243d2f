package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.v

class FormFragment : BaseFragment() {

    companion object

    //<editor-fold desc="Components">
    internal fun LinearLayout.createComponent(
        component: WorkflowModule.Properties.Section.Component
    ): CompView<out View, out Any> {
        d("createComponent() called with: component = [$component]")
        // Each type string selects one view class; an unknown type throws NotImplementedError
        // rather than being skipped.
        return when (component.type) {
            "text" -> Text(this, component)
            "date" -> Date(this, component)
            "dropdown" -> Dropdown(this, component)
            "button" -> Button(this, component)
            "divider" -> Divider(this, component)
            "horizontal" -> Container(LinearLayout.HORIZONTAL, this, component)
            "vertical" -> Container(LinearLayout.VERTICAL, this, component)
            "file" -> FileUpload(this, component)
            "image" -> Image(this, component)
            "label" -> Label(this, component)
            "checkbox" -> Checkbox(this, component)
            "radio" -> Radio(this, component)
            "loader" -> Loader(this, component)
            "list" -> DynamicList(this, component)
            "timer" -> Timer(this, component)
            "chip" -> ChipButton(this, component)
            else -> TODO("Type ${component.type} is not a supported component")
        }
    }

    // Builds only the children whose views are not already in this layout
    internal fun LinearLayout.createComponents(
        children: List<WorkflowModule.Properties.Section.Component>
    ): List<CompView<out View, out Any>> {
        d("createComponents() called with: children = $children")
        return children
            .filter { findViewWithTag<View>(it.id) == null }
            .map { createComponent(it) }
    }
    //</editor-fold>

    internal val contentResolver by lazy { requireContext().contentResolver }

    /**
     * Required fields get " *" after their text, so "Name" becomes "Name *".
     */
    internal fun String.appendRequired(required: Boolean): String = "$this${if (required) " *" else ""}"

    /**
     * A null from the view model falls back to the given value, which may itself be null.
     */
    internal fun String?.asBoolean(fallback: Boolean?): Boolean? =
        mainVM.asBoolean(this, fallback) ?: fallback

    /**
     * Only strings have variables injected; any other value, including null, is returned as is.
     */
    internal fun Any?.anyInjectFromVariablesForAny(): Any? {
        v("$this.anyInjectFromVariablesForAny() called")
        return when (this) {
            is String -> anyInjectFromVariables()
            else -> this
        }
    }

    // Replaces each "{{n}}" part of the content with the first n characters of the matching format part
    internal val WorkflowModule.Properties.Section.Component.dateContentWithFormat: String?
        get() {
            d("${id}.getDateContentWithFormat() called")
            // Without both a content and a format there is nothing to fill in, so null is
            // returned.
            return if (content != null && format != null) {
                val injectedContent = content.stringInjectFromVariables()
                // Only the first run of non-word characters other than braces is taken as the
                // separator, and both content and format are split on it; with none found the
                // separator is empty.
                val separator = Regex("[^\\w{}]+").find(injectedContent)?.value ?: ""
                val contentList = injectedContent.split(separator)
                val formatList = format.split(separator)
                contentList.mapIndexed { i, it ->
                    if (it.contains("{{"))
                        // Parts are matched by index, so a content with more parts than the format
                        // throws here. Example: content "{{2}}/05" with format "dd/MM" gives
                        // "dd/05".
                        formatList[i].substring(
                            0,
                            (Regex("\\{\\{(\\d+)\\}\\}").find(it)?.groupValues?.get(1)
                                ?.toInt() ?: 0).coerceAtMost(formatList[i].length)
                        )
                    else it
                }.joinToString(separator)
            } else null
        }
}
