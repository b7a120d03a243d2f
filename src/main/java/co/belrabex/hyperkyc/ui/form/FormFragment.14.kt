package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.IMEAwareTextInputEditText
import co.belrabex.hyperkyc.ui.custom.blocks.BlockEditTextConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlockItemViewConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksContainerConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksViewConfig
import co.belrabex.hyperkyc.ui.custom.blocks.ErrorTextViewConfig
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.dp
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.textChangesFlow
import co.belrabex.hyperkyc.utils.extensions.toJSONString
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FormFragment : BaseFragment() {

    companion object

    inner class Text(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ) : CompView<View, String>() {

        // false while the text is set from code, so the change is not taken as user input
        var textChangedByUser: Boolean = false

        private fun applyBlocksViewConfig(blockTextValue: Ref.ObjectRef<String?>, blocksView: BlocksView) {
            val dynamicFormUIConfig = mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            val configUtil = uiConfigUtil
            val font = configUtil.getFont(
                dynamicFormUIConfig?.font ?: "Mulish",
                dynamicFormUIConfig?.fontWeight ?: "Regular"
            )
            val blockEditTextConfig = BlockEditTextConfig(
                keyboardInputType,
                component.enabled.asBoolean(true) == true
            )
            val blockItemViewConfig = BlockItemViewConfig(
                dynamicFormUIConfig?.color ?: "#050552",
                dynamicFormUIConfig?.fontSize?.toInt() ?: 14,
                font,
                dynamicFormUIConfig?.borderColor ?: "#0085FF",
                "#1A050552",
                "#DD4A46"
            )
            // Count and length can come from variables; anything that is not an integer after
            // injection falls back to 6 blocks of 1 character.
            val blockCount = component.blockCount?.stringInjectFromVariables()?.toIntOrNull() ?: 6
            val blockLength = component.blockLength?.stringInjectFromVariables()?.toIntOrNull() ?: 1
            // The holder is filled from componentValue only once; on later calls the text already
            // entered in the blocks is kept and passed back into the new view.
            if (blockTextValue.element == null) {
                blockTextValue.element = componentValue
            }
            val blocksContainerConfig = BlocksContainerConfig(
                blockEditTextConfig,
                blockItemViewConfig,
                blockCount,
                blockLength,
                40.dp,
                40.dp,
                blockTextValue.element
            )
            val errorTextViewConfig = ErrorTextViewConfig("#DD4A46", 10)
            val blocksViewListener = TextBlocksViewListener(this, blockCount, blockLength, blocksView)
            blocksView.generateBlocksView(
                BlocksViewConfig(blocksContainerConfig, errorTextViewConfig, blocksViewListener)
            )
            val blockText = blockTextValue.element
            // Only pushes the block text when it differs from the stored value, so regenerating
            // the view does not emit a redundant update.
            if (blockText != null && blockText != value) {
                // Text equal to the component's configured value is recorded as the default, not
                // as a user edit.
                if (blockText == componentValue) {
                    updateDefaultValue(blockText)
                } else {
                    updateValue(blockText)
                }
            }
        }

        private fun TextInputLayout.updateTIL(
            subType: String?,
            reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?
        ) {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this@updateTIL.javaClass.canonicalName ?: "N/A"
            // Strips the anonymous-class suffix so the tag names the enclosing class.
            ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) tag = it.replaceAll("") }
            // Log tags longer than 23 characters are rejected before API 26, so the tag is cut to
            // fit.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag updateTIL() called with: subType = [$subType], reloadProps = [${reloadProps.toJSONString()}] "
            )
            // Console logging runs only in non-release builds, and only when the host package name
            // contains co.belrabex; otherwise only HyperLogger receives the message.
            if (!isRelease()) {
                // AppGlobals is reached by reflection; any failure yields an empty package name,
                // which skips console logging.
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: this@updateTIL.javaClass.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                    Log.println(
                        Log.DEBUG,
                        debugTag,
                        "$compLogTag updateTIL() called with: subType = [$subType], reloadProps = [${reloadProps.toJSONString()}] "
                    )
                }
            }
            val textInputEditTextId = R.id.textInputEditText
            val tie = findViewById<IMEAwareTextInputEditText>(textInputEditTextId)

            fun applyUIConfigs() {
                updateStyling(this@updateTIL, tie)
                dynamicFormUtils.customiseTIL(
                    this@updateTIL,
                    tie,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            }

            // A reload only refreshes the title, hint, helper text, value and styling; listeners
            // and input type from the first setup are kept, so it returns before they would be
            // attached a second time.
            if (reloadProps != null) {
                setTitleHintAndHelperText(component, reloadProps)
                reloadProps.value?.stringInjectFromVariablesForAny()?.let {
                    // Cleared before setText so the text flow does not report this programmatic
                    // value as user input.
                    textChangedByUser = false
                    tie.setText(it)
                    updateValue(it)
                }
                applyUIConfigs()
                return
            }
            makeSecure(component.secure.asBoolean(false) == true, textInputEditTextId)
            setTitleHintAndHelperText(component)
            tie.apply {
                // Set first so the multiLine branch can override it with the multi-line flag and
                // raw text class.
                inputType = keyboardInputType
                if (subType == "multiLine") {
                    gravity = Gravity.TOP
                    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    // No IME action, so Enter inserts a newline instead of submitting.
                    imeOptions = EditorInfo.IME_ACTION_NONE
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    setHorizontallyScrolling(false)
                    setSingleLine(false)
                    setLines(component.lines)
                } else {
                    setLines(1)
                    setSingleLine(true)
                }
                // A configured value is shown and recorded as the default, with the user flag
                // cleared so the flow does not echo it as an edit.
                componentValue?.let {
                    textChangedByUser = false
                    setText(it)
                    updateDefaultValue(it)
                }
                textChangesFlow()
                    .distinctUntilChanged()
                    .debounce(200L)
                    .onEach {
                        // The first emission after setText from code is skipped because the flag
                        // is false then; every later change counts as user input and updates the
                        // value.
                        if (textChangedByUser) {
                            updateValue(tie.text.toString())
                        }
                        textChangedByUser = true
                    }
                    .launchIn(lifecycleScope)
                // Errors are shown on leaving the field, not on every keystroke, and only when an
                // error message exists.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus && errorMessage != null) {
                        updateError()
                    }
                }
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        tie.clearFocus()
                    }
                    // Returning false leaves the default IME action handling in place after focus
                    // is cleared.
                    false
                }
            }
            applyUIConfigs()
        }

        override fun inflate(): View {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Text::class.java.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) tag = it.replaceAll("") }
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Text::class.java.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            // The blocks subtype uses its own layout; every other subtype uses the TextInputLayout
            // one.
            return layoutInflater.inflate(
                if (component.subType == "blocks") R.layout.hk_view_text_blocks
                else R.layout.hk_view_text_input_layout,
                null,
                false
            )
        }

        override fun postInflate() {
            super.postInflate()
            // Seeds the stored value, using an empty string when no value is configured.
            updateData("value", componentValue ?: "")
            // The blocks layout is not a TextInputLayout, so the error reset applies only to the
            // other layout.
            if (component.subType != "blocks") {
                (view as? TextInputLayout)?.apply {
                    error = null
                    // Disabling error mode also removes the space reserved for the error text.
                    isErrorEnabled = false
                }
            }
        }

        override fun topOffset(): Int = 5.dp
    }
}
