package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import co.belrabex.hyperkyc.utils.DynamicFormUtils
import co.belrabex.hyperkyc.utils.extensions.setCheckedSilently
import co.belrabex.hyperkyc.utils.extensions.toColorStateList
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

class FormFragment : BaseFragment() {

    private val navArgs by navArgs<FormFragmentArgs>()

    private val binding by lazy { HvFragmentFormBinding.inflate(LayoutInflater.from(context), container, false) }

    private val isInit get() = navArgs.isInit
    /**
     * The workflow properties are read again on each access, so sections and props always reflect
     * the current workflow.
     */
    private val wfProps get() = mainVM.mWorkFlow?.metaData?.getProperties(moduleId)
    private val props get() = wfProps?.properties
    private val sections get() = wfProps?.screens

    /**
     * The init form is keyed by componentId. Every other form uses the module id from its
     * navigation arguments.
     */
    internal val moduleId: String
        get() = if (isInit) componentId else navArgs.moduleId

    private val workflowVM by navGraphViewModels<WorkflowVM>(R.id.navigation_hv) { mViewModelFactory }
    internal val mainVM by navGraphViewModels<MainVM>(R.id.navigation_hv) { mViewModelFactory }

    internal val dynamicFormUtils: DynamicFormUtils get() = DynamicFormUtils
    internal val descTextFont: Typeface get() = dynamicFormUtils.getDesTextFont()
    internal val primaryBtnBgColor: Int get() = dynamicFormUtils.getPrimaryBtnBgColor(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logd { "onCreateView() called with: inflater = $inflater, container = $container, savedInstanceState = $savedInstanceState" }.d()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logd { "onViewCreated() called" }.d()

        // A form with no sections has nothing to show, so the fragment leaves at once instead of
        // showing an empty screen.
        if (sections.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }

        val inflater = LayoutInflater.from(requireContext())

        sections?.forEach { section ->
            val components = section.components
            if (components.isNullOrEmpty()) return@forEach

            components.forEach { component ->
                Component.create(
                    parent = binding.form,
                    component = component
                )?.apply {
                    // A component is added to the form only when it inflates a view. Setup, the
                    // first render and the error state all run before addView, so the field never
                    // appears half configured.
                    inflate(inflater)?.let {
                        postInflate()
                        updateView()
                        updateError()
                        parent.addView(it)
                    }
                }
            }
        }

        setUpUI()
        setUpListeners()
    }

    override fun setUpUI() {
        with(binding) {
            btnBack.text = wfProps?.getCtaText()
        }
    }

    override fun setUpListeners() {
        logd { "setUpListeners() called" }.d()

        with(binding) {

            btnBack.setOnClickListener {
                // On the init form, the button sends the collected form data through the workflow
                // callback. Any other form hands control back to the screen that opened it.
                isInit.yes {
                    mainVM.showHideProgress(true)
                    workflowVM.callWorkflowCallback(data = CallbackData(formData = mainVM.formData.toJson()))
                }.otherwise {
                    moveForward(moduleId)
                }
            }

        }
        setUpBackHandling()
        setUpPopBackListener()
    }

    private fun moveForward(moduleId: String) {
        isInit.yes {
            mainVM.showHideProgress(true)
            lifecycleScope.launch {
                mainVM.startingWorkflowInit = false
                workflowVM.moveForward(null, null, null, mainVM.formData, moduleId ?: workflowVM.mDataCollectionHandlerComp.getId())
            }

        }.otherwise {
            // The module id is written into the previous entry's saved state before popping, so
            // that screen can tell which form finished.
            val initiator = findNavController().previousBackStackEntry

            initiator?.savedStateHandle?.set(FORM_MODULE_ID, moduleId)
            findNavController().navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        logd { "onDestroyView() called" }.d()
    }

    override fun onResume() {
        super.onResume()
        logd { "onResume() called" }.d()
        // Screen info is refreshed on every resume, because the capture screens opened from this
        // form replace it.
        updateUI()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden when the screen pauses, so it does not stay open over the next
        // screen.
        clearFocus()
    }

    private fun updateUI() {
        mainVM.setScreenInfo(
            ScreenInfo(
                HVModuleType.Form,
                viewLifecycleOwner.lifecycleScope,
                mainVM
            )
        )
    }

    private fun clearFocus() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.btnBack.windowToken, 0)
    }

    private fun setUpBackHandling() {
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(enabled = true) {
                @SuppressLint("LongLogTag")
                override fun handleOnBackPressed() {

                    // The callback disables itself before sending the back press again. Otherwise
                    // the re-dispatched press would come straight back here.
                    if (mainVM.isToDisplayBackPressDialog) {
                        // The exit listener is cleared only after the user confirms, and only then
                        // does the back press go through.
                        mainVM.verifyExit(context, viewLifecycleOwner.lifecycleScope, mainVM, success = {
                            isEnabled = false
                            mainVM.verifyExitListener = null
                            requireActivity().onBackPressed()
                        })
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    private fun setUpPopBackListener() {
        findNavController().addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // The listener stays attached while navigation moves between this form and the
                // capture screens it can open. Each return refreshes the screen info. Any other
                // destination removes the listener, so it cannot outlive the form.
                val validRoutes = listOf(R.id.formFragment, R.id.selfiePageComp, R.id.backScanComp, R.id.faceScanComp, R.id.frontScanComp)
                if (!validRoutes.contains(destination.id)) {
                    findNavController().removeOnDestinationChangedListener(this)
                } else {
                    updateUI()
                }
            }
        })
    }

    // region Components Generator
    abstract inner class CompView<ViewType : View, ValueType>(
        open val parent: LinearLayout,
        open val component: WFComponent
    ) {
        val compLogTag = "$TAG (${component.subType})"
        val view by lazy { inflate()!! }

        @Suppress("UNCHECKED_CAST")
        internal val componentValue get() = mainVM.getFormData<ValueType>(component.id) ?: try {
            component.value as ValueType
        } catch (e: Exception) {
            null
        }

        abstract fun inflate(): ViewType?
        abstract fun updateView(reloadProps: ReloadProperties? = null)
        open fun postInflate() {}
        open val errorMessage: String? get() = component.errorMessage

        /**
         * Blocks components report errors on their own view. Every other subtype is expected to be
         * a TextInputLayout.
         */
        open fun updateError() {
            logd { "updateError() called with errorMessage = $errorMessage" }.d()

            if (component.subType == DynamicForm.SubTypes.BLOCKS) {
                (view as BlocksView).setError(errorMessage)
            } else {
                (view as TextInputLayout).apply {
                    error = errorMessage
                    // The error row is enabled only for a non-blank message, so an empty string
                    // hides it instead of reserving space.
                    isErrorEnabled = !errorMessage.isNullOrBlank()
                }
            }
        }

        fun <ValueType> updateData(key: String, value: ValueType) {
            logd { "updateData() called with: key = $key, value = $value" }.d()
            mainVM.addFormData(
                Pair(
                    key,
                    value
                ), moduleId = moduleId
            )
            // Each stored change also refreshes the screen info.
            updateUI()
        }

        fun updateValue(v: ValueType) {
            logd { "updateValue() called with: v = [$v]" }.d()
            mainVM.addFormData(
                component.id to v,
                moduleId = moduleId
            )
            updateUI()
        }

        open fun updateBlocksView(reloadProps: ReloadProperties? = null) {
            mainVM.setScreenInfo(
                ScreenInfo(
                    HVModuleType.Generic
                )
            )

            (view as BlocksView).apply {
                // The preset key is the subtype without its "blocks-" prefix, so "blocks-x" looks
                // up "x". With no preset, the component name is used as the hint.
                props?.presetMap?.get(component.subType.replace("blocks-", ""))?.also {
                    setSplitBy(it.splitBy)
                    setAllowedCharacters(it.allowedCharacters)
                    setHint(it.label)
                } ?: setHint(component.name)

                setOnValueChanged { error, value ->
                    logd { "updateBlocksView() called with: error = $error, value = $value" }.d()

                    // A valid value is stored and the keyboard is dismissed. An invalid value is
                    // only reported and never written to the form data.
                    if (error == null) {
                        val valuePair = component.id to value

                        mainVM.addFormData(valuePair, moduleId = moduleId)
                        updateError()
                        clearFocus()
                    } else {
                        // An empty field clears the error, so the user does not see a message
                        // before typing anything.
                        if (view.text.isNullOrBlank()) {
                            component.errorMessage = null
                        } else {
                            component.errorMessage = error
                        }
                        updateError()
                    }
                }
            }

        }

        fun updateTIL(
            layout: TextInputLayout,
            subType: String? = null,
            reloadProps: ReloadProperties? = null
        ) {
            // The prefix comes from the reload text when one is given. Otherwise, for a
            // country-code field, it comes from the stored value. Any other field uses its stored
            // value or keeps its current prefix.
            reloadProps?.text?.stringInjectFromVariables()?.also {
                layout.prefixText = it
            } ?: kotlin.run {
                layout.prefixText = if (subType.isEqualTo(DynamicForm.SubTypes.COUNTRY_CODE)) {
                    // A country-code prefix is shown only when the value starts with "+" and its
                    // padded form matches a known country code. A value of "+44" with a matching
                    // entry becomes "<code> +44", and any other value clears the prefix.
                    componentValue?.toString()
                        ?.takeIf { it.startsWith("+") }
                        ?.takeIf { it.paddedPrefix in mainVM.initData.countryCodes.map { it.paddedPrefix } }
                        ?.let { "${mainVM.initData.countryCodes.find { cc -> cc.paddedPrefix == it.paddedPrefix }?.code} $it" }
                } else {
                    (componentValue?.toString() ?: layout.prefixText)
                }
            }

            reloadProps?.text?.stringInjectFromVariables(decodeHTML = true)?.also {
                layout.hint = it
            } ?: kotlin.run {
                layout.hint = component.text?.stringInject(
                    decodeHTML = true,
                )
            }

            reloadProps?.also {
                reloadProps.error?.also {
                    component.errorMessage = it
                    updateError()
                }

                // Hidden prop
                if (reloadProps.hidden == true) {
                    layout.isGone = true

                    // A hidden field stops here, so the error icon, required marker, value and
                    // enabled state below are not applied to it.
                    return// Don't continue updating view if it is hidden
                }

                // Error icon (ei) prop
                layout.isErrorIconVisible = asBoolean(reloadProps.errorIcon?.visible) ?: component.errorIconVisible

            }

            (component.required ?: subType.isEqualTo(DynamicForm.SubTypes.COUNTRY_CODE).otherwise { null })?.also {
                reloadProps?.required.also {
                    layout.hint = layout.hint?.appendRequired(asBoolean(it, component.required.take())!!)
                }
            }

            reloadProps?.value?.asString()?.takeIf { it.isNotBlank() }?.also {
                layout.editText?.setText(it)
            }

            // This runs after the reload value, so a value already stored in the form data
            // replaces the text set just above.
            componentValue?.toString()?.also {
                layout.editText?.text = it.toEditable()
            }

            // The field and its edit text are both disabled, so the layout and the input stay in
            // the same state.
            reloadProps?.disabled?.also {
                layout.editText?.isEnabled = it.not()
                layout.isEnabled = it.not()
            }
        }
    }

    inner class Text(
        override val parent: LinearLayout,
        override val component: WFComponent
    ) : CompView<View, String>(parent, component) {

        override fun inflate(): View? = null

        override fun updateError() {
            logd { "$compLogTag updateError() called with errorMessage = $errorMessage" }.d()

            if (component.subType == "blocks") {
                (view as BlocksView).setError(errorMessage)
            } else {
                (view as TextInputLayout).apply {
                    error = errorMessage
                    isErrorEnabled = !errorMessage.isNullOrBlank()
                }
            }
        }

        override fun updateView(reloadProps: ReloadProperties?) {
            if (component.subType == "blocks") {
                updateBlocksView(reloadProps)
            } else {
                updateTIL(view as TextInputLayout, component.subType, reloadProps)
            }
        }
    }

    inner class Dropdown(
        override val parent: LinearLayout,
        override val component: WFComponent
    ) : CompView<TextInputLayout, String>(parent, component) {

        override fun inflate(): TextInputLayout? {
            logd { "inflate() called" }.d()

            return layoutInflater.inflate(R.layout.selector_item, parent, false) as TextInputLayout
        }

        override fun updateView(reloadProps: ReloadProperties?) {
            logd { "updateView() called" }.d()

            component.run {
                with(view) {
                    val acTv by lazy { editText as AutoCompleteTextView }

                    // Applies the styling and the module's UI config to the dropdown
                    fun applyUIConfigs() {
                        updateStyling(this, acTv)
                        dynamicFormUtils.customiseDropdown(
                            this,
                            acTv,
                            mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, this@Dropdown.component.id)
                        )
                    }

                    var defaultValue: String? = null
                    hint = run {
                        when (subType) {
                            DynamicForm.SubTypes.PHONE -> {
                                stringInjectFromVariables(decodeHTML = true, showRequired = false)
                            }

                            else -> {
                                text?.stringInject(decodeHTML = true)
                            }
                        }
                    }?.apply {
                        (if (subType.isEqualTo(
                                DynamicForm.SubTypes.PHONE) && !required.take()) this else appendRequired(
                            asBoolean(required ?: false)!!
                        )).also {
                            endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU

                            // For a language field, the index is the current language's position
                            // in the supported list. If the current language is not found, the
                            // configured default language is used and the reload value is reset to
                            // it. -1 means nothing is preselected.
                            val initiallySelectedIndex = when (subType) {
                                "language" -> mainVM.run {
                                    wfProps?.build?.data
                                        ?.supportedLmedia
                                        ?.languages
                                        ?.indexOfFirst { c -> c.language == currentLang.lang }
                                        ?.takeIf { it >= 0 }
                                        ?.also {
                                            defaultValue = currentLang.lang
                                            reloadProps.resetValue(defaultValue = defaultValue.asRawJSON())
                                        }
                                        ?: run {
                                            val defLang = wfProps?.build?.data?.supportedLanguages?.default

                                            defaultValue = defLang
                                            reloadProps.resetValue(defaultValue = defLang.asRawJSON())
                                            wfProps?.build?.data?.supportedLanguages?.languages?.indexOfFirst { it.lang == defLang }
                                        }.otherwise { -1 }
                                }

                                "document-type" -> props?.presetMap?.get("document-type")?.countries?.indexOfFirst {
                                    it.iso2 == mainVM.getFormData<String>(
                                        id = "country-selector"
                                    )
                                }

                                DynamicForm.SubTypes.PHONE -> 0
                                else -> -1
                            }

                            editText!!.apply {
                                isFocusable = true
                                isFocusableInTouchMode = true
                                isClickable = true
                            }

                            (editText as AutoCompleteTextView).apply {
                                val ldropdownAdapter = getViewFor(component, reloadProps)
                                val componentIndex =
                                    if ((componentValue.isNullOrBlank().and(initiallySelectedIndex != -1))) {
                                        ldropdownAdapter?.getIndexByValue(component.value)
                                    } else initiallySelectedIndex
                                val selectedItem = ldropdownAdapter?.elementAtOrNull(componentIndex)
                                selectedItem?.value?.toString()?.also {
                                    // Passing false sets the text without filtering the dropdown
                                    // list. A null key listener keeps the field from accepting
                                    // typed text.
                                    setText(it, false)
                                    endIconDrawable = null
                                    this.keyListener = null

                                    setAdapter(ldropdownAdapter)

                                    logd { "updateView-between-readonly onDropdownItemSelected() $selectedItem" }.i()

                                    onDropdownItemSelected(ldropdownAdapter) { item ->
                                        editText?.endIconDrawable = contextTheme(R.attr.HV_ICON_arrowDown)
                                        editText?.imeOptions = EditorInfo.IME_ACTION_NEXT

                                        val obj = (item.value ?: item.key).otherwise { "" }
                                        // The selection is stored under a key built from the
                                        // preselected index. With an index of 0, the key is
                                        // "value-0".
                                        updateData("value-$initiallySelectedIndex", obj)
                                        // The component id is written only when no value is stored
                                        // for it yet, so an existing answer is not overwritten by
                                        // this selection.
                                        componentValue ?: run { updateData(key = component.id, value = obj) }
                                    }
                                }

                                setOnFocusChangeListener { _, hasFocus ->
                                    if (!hasFocus && this@Dropdown.errorMessage != null) {
                                        this@Dropdown.updateError()
                                    }
                                }
                            }
                        }

                        helperText = this@run.subtext?.stringInject(
                            hasHTML = true
                        )?.also {
                            when (subType) {
                                DynamicForm.SubTypes.PHONE ->
                                    findViewById<TextView>(R.id.helperTextView).apply {
                                        movementMethod = LinkMovementMethod.getInstance()
                                        typeface = descTextFont
                                    }

                                else ->
                                    findViewById<TextView>(R.id.helperTextView).apply {

                                        typeface = descTextFont
                                    }

                            }
                        }
                        setCounterTextColor(ResourcesCompat.getColorStateList(resources, primaryTextColor, context.theme))
                    }

                    if (defaultValue.isNotNullOrBlank()) {
                        (editText as AutoCompleteTextView).apply {
                            val selectedIndex = when (subType) {
                                "language" -> mainVM.run {
                                    wfProps?.build?.data
                                        ?.supportedMedia
                                        ?.languages?.indexOfFirst { c -> c.language == currentLang.lang }
                                }

                                DynamicForm.SubTypes.PHONE -> 0
                                else -> -1
                            }

                            getViewFor<ArrayAdapter<ContentPair>>(component, reloadProps, Spinner(context))?.elementAtOrNull(componentValue);(selectedIndex ?: -1).yes {
                            }.otherwise {
                                null
                            }
                        }
                    }

                    onDropdownItemSelected(ldropdown = (this.editText as AutoCompleteTextView), ldropdownAdapter = getViewFor<ArrayAdapter<ContentPair>>(component, reloadProps, Spinner(context))) { item ->
                        this.editText?.endIconDrawable = contextTheme(R.attr.HV_ICON_arrowDown)
                        this.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT

                        val obj = (item.value ?: item.key).otherwise { item }
                        // The key joins the current stored value and the default value. With no
                        // stored value and a default of "en", the key is "value-nullen".
                        updateData(key = "value-$componentValue$defaultValue", value = obj)
                        componentValue ?: run { updateData(key = component.id, value = obj) }
                    }

                    // UI config is applied before updateTIL, so updateTIL's hint, prefix and value
                    // handling runs last.
                    applyUIConfigs()
                    updateTIL(layout = this, subType = component.subType, reloadProps = reloadProps)
                }
            }
        }
    }

    inner class Checkbox(
        override val parent: LinearLayout,
        override val component: WFComponent
    ) : CompView<CheckBox, Boolean>(parent, component) {

        override fun inflate(): CheckBox {
            logd { "$compLogTag inflate() called" }.d()
            return CheckBox(requireContext())
        }

        override fun postInflate() {
            super.postInflate()
            // Every checkbox writes a value when it is inflated, so an untouched box still reports
            // false.
            updateData(key = "value", value = componentValue ?: false)
        }

        override fun updateView(reloadProps: ReloadProperties?) {
            with(view) {
                // Applies the module's UI config to the checkbox
                fun applyUIConfigs() {
                    dynamicFormUtils.customiseCheckBox(
                        view,
                        mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, this@Checkbox.component.id)
                    )
                }

                // The listener is attached before the reload values are applied, so a checked
                // state set by the reload is also stored through updateValue.
                setOnCheckedChangeListener(checkedChangeListener)
                reloadProps?.run {
                    text?.stringInjectFromVariables()?.also { text ->
                        this@with.text = HtmlCompat.fromHtml(
                            text.appendRequired((required ?: this@Checkbox.component.required).asBoolean(true) == true),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }

                    (value as? String).asBoolean(null)?.also {
                        isChecked = it
                    }

                    applyUIConfigs()

                    // A reload updates only the text, the checked state and the UI config, and
                    // skips the first-render styling below.
                    return
                }

                gravity = Gravity.FILL
                component.text?.stringInjectFromVariables()?.also { text ->
                    this@with.text = HtmlCompat.fromHtml(
                        text.appendRequired(component.required.asBoolean(true) == true),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                componentValue?.let { value ->
                    setCheckedSilently(value, checkedChangeListener) {
                        updateValue(value)
                    }
                }

                // Link movement lets links in the HTML label text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()

                typeface = descTextFont

                buttonTintList = primaryBtnBgColor.toColorStateList()

                applyUIConfigs()
            }
        }

        private val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                logd { "$compLogTag checkedChangeListener() called with: isChecked = [$isChecked]" }.d()

                updateValue(isChecked)
            }
    }
    // endregion

    companion object
}
