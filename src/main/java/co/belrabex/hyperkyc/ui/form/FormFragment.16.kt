package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textfield.TextInputLayout

class FormFragment : BaseFragment() {

    companion object

    inner class Dropdown(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<TextInputLayout, String>(parent, component) {

        private fun updateItems(
            acTv: Lazy<AutoCompleteTextView>,
            fragment: FormFragment,
            dropdown: Dropdown,
            items: List<String>,
            labels: Map<String, String>
        ) {
            fun autoCompleteTextView() = acTv.value
            fun updateDropdownListItems(items: List<String>) {

                autoCompleteTextView().run {
                    val items = items.filterNot { it.isBlank() }
                    val placedLabels = labels.filter { (key, value) ->
                        key.isNotBlank() && value.isNotBlank()
                    }
                    // Only labels whose key is a current, non-blank item are shown; items without
                    // a label never appear in the list.
                    val filteredLabels = placedLabels.filterKeys(items::contains)
                    val labelValues = filteredLabels.values.map { fragment.stringInjectFromVariables(it) }.let {
                        // Blank labels after injection are dropped, so the list index can differ
                        // from the filtered labels order; the click handler matches by injected
                        // text rather than by position.
                        it.filterNot { it.isNullOrBlank() || it.isBlank() }
                    }

                    val adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, labelValues)
                    setAdapter(adapter)
                    setOnItemClickListener { _, _, i, _ ->
                        val itemLabel = labelValues[i]
                        // maps the picked label back to the item key it belongs to
                        val entry = filteredLabels.entries.firstOrNull { (_, value) ->
                            fragment.stringInjectFromVariables(value) == itemLabel
                        }!!
                        // The item key is passed through variable injection too, so the stored
                        // value is the injected key, not the raw key from the labels map.
                        dropdown.updateValue(fragment.stringInjectFromVariables(entry.key))
                    }
                }
            }

            updateDropdownListItems(items)

            // A non-blank current value is shown by its raw label, without variable injection, and
            // recorded as the default value.
            dropdown.componentValue?.nullIfBlank()?.also { value ->
                dropdown.component.labels?.get(value)?.also { label ->
                    autoCompleteTextView().setText(label, false)
                }
                dropdown.updateDefaultValue(value)
            }
        }

        override fun postInflate() {
            super.postInflate()
            // Publishes the current value, or an empty string when there is none, once the view
            // has been inflated.
            updateData("value", componentValue ?: "")
        }

        public override fun updateError() {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Dropdown::class.java.canonicalName ?: "N/A"
            // The pattern strips anonymous-class suffixes such as "$1" so the tag shows only the
            // class name.
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Before API 26, Android log tags longer than 23 characters are rejected, so the tag
            // is cut to 23 characters there.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag updateError() called with: errorMessage: $errorMessage "
            )
            if (!isRelease()) {
                // The package name is read through a hidden platform class by reflection; any
                // failure yields an empty string, which skips the logcat output.
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output is written only in debug builds whose host package name contains
                // "co.belrabex"; the logger call above runs in every build.
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Dropdown::class.java.canonicalName ?: "N/A"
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
                        "$compLogTag updateError() called with: errorMessage: $errorMessage "
                    )
                }
            }
            // Setting a null error on the layout clears any shown error.
            view.error = errorMessage
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            val rootView = view
            fun fragment() = this@FormFragment
            fun layout() = rootView as TextInputLayout
            // Lazy so the edit text is looked up only when first needed, and at most once per
            // updateView call.
            val acTv = lazy { layout().editText as AutoCompleteTextView }
            if (reloadProps != null) {
                fragment().setTitleHintAndHelperText(layout(), component, reloadProps)

                // A reload value is injected first and applied only if the result is non-blank, so
                // a blank reload keeps the existing value.
                reloadProps.value?.let { fragment().stringInjectFromVariablesForAny(it) }.nullIfBlank()?.also {
                    updateValue(it)
                }

                // Reload properties override the component's items and labels; when a reload omits
                // them, the component must define them or the non-null assertion throws.
                val items = reloadProps.items ?: component.items!!
                val labels = reloadProps.labels?.toMap() ?: component.labels!!
                updateItems(acTv, fragment(), this, items, labels)

                fragment().applyUIConfigs(this, layout(), fragment(), acTv)
                // The reload path skips re-registering the focus listener that the initial path
                // sets.
                return
            }


            fragment().setTitleHintAndHelperText(layout(), component)

            acTv.value.run {
                updateItems(acTv, fragment(), this@Dropdown, component.items!!, component.labels!!)
                setOnFocusChangeListener { view, hasFocus -> this@Dropdown.onFocusChange(this@Dropdown, view, hasFocus) }

            }


            fragment().applyUIConfigs(this, layout(), fragment(), acTv)
        }

        override fun inflate(): TextInputLayout {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Dropdown::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag inflate() called "
            )
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Dropdown::class.java.canonicalName ?: "N/A"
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
            // Inflated without a parent; attaching it to a container is left to the caller.
            return layoutInflater.inflate(
                R.layout.hk_view_til_dropdown, null, false
            ) as TextInputLayout
        }

    }

    inner class Date(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<TextInputLayout, String>(parent, component)
}
