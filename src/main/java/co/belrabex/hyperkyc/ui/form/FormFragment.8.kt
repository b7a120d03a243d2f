package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.getDp
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.launch

class FormFragment : BaseFragment() {

        companion object

        abstract inner class CompView<ViewType : View, ValueType> {
            lateinit var view: ViewType
            var value: ValueType? = null
                private set
            var selected = false
                private set
            private var childCompViews: List<CompView<*, *>>? = null

            /**
             * Maps a size string to layout params: "fill" gives MATCH_PARENT, "wrap" gives
             * WRAP_CONTENT, and a digits-only string such as "48" is converted through getDp. Null
             * or any other text returns defaultValue.
             */
            private fun getDimensions(dimension: String?, defaultValue: Int): Int {
                val mDimension = when {
                    dimension == "fill" -> LinearLayout.LayoutParams.MATCH_PARENT
                    dimension == "wrap" -> LinearLayout.LayoutParams.WRAP_CONTENT
                    // An empty string passes isDigitsOnly, so toInt() would throw on "" here.
                    dimension != null && TextUtils.isDigitsOnly(dimension) -> {
                        getDp(dimension.toInt())
                    }

                    else -> defaultValue
                }
                return mDimension
            }

            private fun addToParent(
                parent: LinearLayout,
                view: View,
                margin: Margin? = null
            ) {
                val level = HyperLogger.Level.DEBUG
                val logger = HyperLogger.getInstance()
                val logBuilder = StringBuilder()
                // The tag is the simple name of the class at the top of a freshly created stack
                // trace, falling back to the canonical name and then "N/A" when no frame or name
                // exists.
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                // Anonymous and lambda class suffixes matching ANON_CLASS_PATTERN are removed so
                // the tag shows the enclosing class name.
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                // Android releases before API 26 reject log tags longer than 23 characters, so the
                // tag is truncated there; newer releases keep the full name.
                if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    tag = tag.substring(0, 23)
                }
                val message =
                    "$compLogTag addToParent() called with parent = $parent, view = $view, margin = $margin"
                logger.log(
                    level,
                    logBuilder.append(tag).append(" - ").append(message).append(' ').append("").toString()
                )
                // Logcat output is written only outside release builds, only in debug builds and
                // only when the host package name contains "co.belrabex"; HyperLogger receives
                // the message in every build.
                if (!isRelease()) {
                    // Package name of the host app, read reflectively; empty when unavailable
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug()) {
                        // When the reflective package lookup fails the name is empty, the check
                        // fails and nothing goes to logcat.
                        if (packageName.contains("co.belrabex")) {
                            var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                                ?: javaClass.canonicalName ?: "N/A"
                            val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                            if (debugMatcher.find()) {
                                debugTag = debugMatcher.replaceAll("")
                            }
                            if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                                debugTag = debugTag.substring(0, 23)
                            }
                            val debugMessage =
                                "$compLogTag addToParent() called with parent = $parent, view = $view, margin = $margin"
                            Log.println(
                                Log.DEBUG,
                                debugTag,
                                StringBuilder().append(debugMessage).append(' ').append("").toString()
                            )
                        }
                    }
                }
                // The view is tagged with the component id so it can be found again by that id.
                view.tag = component.id
                // With an explicit width the view gets weight 1 when the width is "fill" and 0
                // otherwise, with height defaulting to WRAP_CONTENT. Without a width,
                // defaultLayoutParams() is used, or the parent's own defaults when that returns
                // null.
                component.width?.let {
                    parent.addView(
                        view, LinearLayout.LayoutParams(
                            getDimensions(component.width, LinearLayout.LayoutParams.MATCH_PARENT),
                            getDimensions(
                                component.height,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ),
                            if (component.width == "fill") 1F else 0F
                        )
                    )
                } ?: run {
                    defaultLayoutParams()?.let { parent.addView(view, it) } ?: parent.addView(view)
                }
                // Margin and padding are applied after addView because they act on the layout
                // params attached to the view.
                dynamicFormUtils.applyMargin(
                    view,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id),
                    margin
                )
                dynamicFormUtils.applyPadding(
                    view,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            }

            /**
             * Depth-first, pre-order list of this view and all nested child views, the given view
             * first. A view with no children yields a one-element list.
             */
            private fun flatten(compView: CompView<*, *>): List<CompView<*, *>> {
                return mutableListOf<CompView<*, *>>().apply {
                    add(compView)
                    compView.childCompViews?.forEach { addAll(flatten(it)) }
                }
            }

            internal fun attachDynamicHandlers() {
                // Skips the work when the fragment is not attached, since lifecycleScope and the
                // fragment context would not be usable.
                if (isAdded.not()) return
                component.dynamicHandlers?.let {
                    // Handlers run in a coroutine tied to the fragment lifecycle and are cancelled
                    // when that lifecycle ends.
                    lifecycleScope.launch {
                        with(this@FormFragment) { dynamicHandlersTask(this@CompView, it) }
                    }
                }
            }

            private fun updateIsValid(value: Boolean) {
                val level = HyperLogger.Level.DEBUG
                val logger = HyperLogger.getInstance()
                val logBuilder = StringBuilder()
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    tag = tag.substring(0, 23)
                }
                val message = "$compLogTag  updateIsValid() called with: value = $value"
                logger.log(
                    level,
                    logBuilder.append(tag).append(" - ").append(message).append(' ').append("").toString()
                )
                if (!isRelease()) {
                    // Package name of the host app, read reflectively; empty when unavailable
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug()) {
                        if (packageName.contains("co.belrabex")) {
                            var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                                ?: javaClass.canonicalName ?: "N/A"
                            val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                            if (debugMatcher.find()) {
                                debugTag = debugMatcher.replaceAll("")
                            }
                            if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                                debugTag = debugTag.substring(0, 23)
                            }
                            val debugMessage = "$compLogTag  updateIsValid() called with: value = $value"
                            Log.println(
                                Log.DEBUG,
                                debugTag,
                                StringBuilder().append(debugMessage).append(' ').append("").toString()
                            )
                        }
                    }
                }
                // A FileUpload with file errors is always stored as invalid, whatever value is
                // passed in.
                updateData(
                    "isValid",
                    (this is FileUpload && hasFileErrors).not() && value
                )
            }

            /**
             * Reload properties override only the fields they set. A null from asBoolean(null)
             * leaves that property untouched. Without reload properties, defaults apply: enabled
             * true, visible true, selected false, required true.
             */
            private fun updateCommonProperties(
                reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?
            ) = with(view) {
                val enabled = if (reloadProps != null) reloadProps.enabled.asBoolean(null)
                else component.enabled.asBoolean(true)
                val visibility = if (reloadProps != null) reloadProps.visible.asBoolean(null)
                else component.visible.asBoolean(true)
                val selected = if (reloadProps != null) reloadProps.selected.asBoolean(null)
                else component.selected.asBoolean(false)
                val required = if (reloadProps != null) reloadProps.required.asBoolean(null)
                else component.required.asBoolean(true)

                // A value is applied only on reload. "list" components take an injected value of
                // any type, while the others take a string.
                val value: Any? = if (reloadProps != null) {
                    if (component.type == "list") reloadProps.value?.anyInjectFromVariablesForAny()
                    else reloadProps.value?.stringInjectFromVariablesForAny()
                } else {
                    null
                }

                enabled?.let {
                    isEnabled = it
                    updateData("enabled", it)
                }

                visibility?.let {
                    // Hidden components use GONE, so they take up no layout space.
                    this.visibility = if (it.not()) View.GONE else View.VISIBLE
                    updateData("visible", it)
                }
                required?.let {
                    updateData("required", it)
                }
                selected?.let {
                    this@CompView.selected = it
                    updateData("selected", it)
                }

                value?.let {
                    // The cast to ValueType is unchecked and is erased at runtime, so a type
                    // mismatch only shows up where the value is later used.
                    updateValue(it as ValueType)
                }
            }
        }
    }
