// Second versions of members of FormFragment (FormFragment.kt), moved here verbatim; kept out of the
// build (build-excludes.txt), since building both would declare each twice. Not a compilable file.

        protected abstract fun getId(): String

        /**
         * Callers go through this entry point; the check for whether a new value should be passed
         * on is done in _valNew.
         */
        fun valNew(value: ValueType) {
            _valNew(value)
        }

        /**
         * This flag is true until the first _valNew call, so the first value is always passed on,
         * even when it equals the current value.
         */
        private var isFirstCall = true

        fun _valNew(value: ValueType) {
            hyperLogI("${getCompLogTag()} valueNew() called with: value = [$value]")
            // A value is passed on only when it differs from this.value or when this is the first
            // call. For example, calling with "A" twice stores and pushes "A" once, and the second
            // call does nothing.
            if (value != this.value || isFirstCall) {
                isFirstCall = false
                // recompose compose-functions without view and view-functions without view
                this.value = value
                // call viewFunctions without view
                updateData("value", value)
                // The value is pushed under the key "value" before the default value is updated. A
                // skipped call runs neither step.
                updateDefaultValue(value)
            }
        }

        abstract fun updateView(reloadProps: ReloadProperties? = null)

        private fun updateCommonProperties(reloadProps: ReloadProperties?) {
            hyperLogI("${getCompLogTag()} updateCommonProperties() called with: reloadProps = [$reloadProps]")
            // The block is skipped only when ui.backpress is false and ui.load is a list without
            // component.id. A null reloadProps, a null backpress or a null load all let it run.
            component.p(s).takeIf { (reloadProps?.ui?.backpress ?: true) || reloadProps?.ui?.load?.contains(
                    component.id
                ) ?: true }?.let {

                // The header, tip and validation views are found by the tags "header_", "tip_" and
                // "validation_msg_" followed by the component id. A tag with no matching view is
                // skipped.
                view.findViewWithTag<TextView>("header_${component.id}")?.apply {
                    this.visibility = if (it.header.visible) View.VISIBLE else View.GONE
                    this.text = it.header.text
                }
                view.findViewWithTag<TextView>("tip_${component.id}")?.apply {
                    this.visibility = if (it.tip.visible) View.VISIBLE else View.GONE
                    this.text = it.tip.text
                }
                val hasError = component.p(s) { null }.error != null

                // The validation message is shown only when its visible flag is set and an error
                // exists. When the error clears, the view is hidden but keeps its old text.
                view.findViewWithTag<TextView>("validation_msg_${component.id}")?.apply {
                    this.visibility =
                        if (it.validationMessage.visible && hasError) View.VISIBLE else View.GONE
                }
                    ?.apply {
                        if (hasError) {
                            this.text = component.p(s) { null }.error!!.text
                        }
                    }

            }
        }


        /**
         * The preset is looked up by subType with "blocks-" removed, so "blocks-x" uses the preset
         * "x". The hint falls back to component.name only when no preset is found.
         */
        open fun updateBlocksView(reloadProps: ReloadProperties? = null) {
            mainVM.setScreenInfo(
                ScreenInfo(
                    HVModuleType.Generic
                )
            )

            (view as BlocksView).apply {
                props?.presetMap?.get(component.subType.replace("blocks-", ""))?.also {
                    setSplitBy(it.splitBy)
                    setAllowedCharacters(it.allowedCharacters)
                    setHint(it.label)
                } ?: setHint(component.name)

                setOnValueChanged { error, value ->
                    logd { "updateBlocksView() called with: error = $error, value = $value" }.d()

                    if (error == null) {
                        val valuePair = component.id to value

                        mainVM.addFormData(valuePair, moduleId = moduleId)
                        component.errorMessage = null
                        updateError()
                        clearFocus()
                    } else {
                        // When the input is blank, the error is cleared instead of stored, so an
                        // emptied field shows no error.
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

        /**
         * The prefix text comes from reloadProps.text when it is present. Otherwise, for
         * COUNTRY_CODE it is built only from a value that starts with "+" and matches a known
         * country code's paddedPrefix, giving "<code> <value>"; in every other case it is null.
         * For other subtypes the prefix is the component value, or the existing prefix when there
         * is no value.
         */
        fun updateTIL(
            layout: TextInputLayout,
            subType: String? = null,
            reloadProps: ReloadProperties? = null
        ) {
            reloadProps?.text?.stringInjectFromVariables()?.also {
                layout.prefixText = it
            } ?: kotlin.run {
                layout.prefixText = if (subType.isEqualTo(DynamicForm.SubTypes.COUNTRY_CODE)) {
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

                    // Returning here skips the required marker, the value and the disabled state
                    // for a hidden layout.
                    return// Don't continue updating view if it is hidden
                }

                // Error icon (ei) prop
                layout.isErrorIconVisible = asBoolean(reloadProps.errorIcon?.visible) ?: component.errorIconVisible

            }

            (component.required ?: subType.isEqualTo(DynamicForm.SubTypes.COUNTRY_CODE).otherwise { null })?.also {
                // The required marker is added when component.required is set, or for
                // COUNTRY_CODE. reloadProps.required is passed to asBoolean together with
                // component.required.take().
                reloadProps?.required.also {
                    layout.hint = layout.hint?.appendRequired(asBoolean(it, component.required.take())!!)
                }
            }

            reloadProps?.value?.asString()?.takeIf { it.isNotBlank() }?.also {
                layout.editText?.setText(it)
            }

            // This runs after the reloadProps value, so a non-null componentValue replaces it.
            componentValue?.toString()?.also {
                layout.editText?.text = it.toEditable()
            }

            // A null disabled flag leaves both the edit text and the layout as they were.
            reloadProps?.disabled?.also {
                layout.editText?.isEnabled = it.not()
                layout.isEnabled = it.not()
            }
        }


        /**
         * This body is empty, so a subclass that does not override it ignores reloads through this
         * overload.
         */
        open fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
        }


        fun newInstance(
            sessionLiveData: LiveData<Session?>,
            flow: HyperverifyFlowItem.FormItem,
            bindingHook: ((ViewBinding) -> Unit)?,
            transactionId: String,
            isFaceAuth: Boolean,
        ): FormFragment =
            FormFragment().apply {
                // Only flow, txnId and isFaceAuth go into the arguments Bundle. sessionLiveData
                // and the binding hook are plain fields, so they are not restored when the system
                // recreates the fragment from its arguments.
                this.arguments =
                    Bundle().apply {
                        putParcelable("flow", flow)
                        putString("txnId", transactionId)
                        putBoolean("isFaceAuth", isFaceAuth)
                    }
                this.sessionLiveData = sessionLiveData
                this.webViewBindingHook = bindingHook
            }

        // CompView base: every component shown as a TextInputLayout (or blocks)
        open fun updateError() {
            logd { "updateError() called with errorMessage = $errorMessage" }

            // Subtypes "blocks" and "blocks-*" show the error on the BlocksView. Every other
            // subtype uses the TextInputLayout, where a null or blank message disables the error
            // area.
            if (component.subType == "blocks" || component.subType?.startsWith("blocks-") == true) {
                (view as BlocksView).setError(errorMessage)
            } else {
                (view as TextInputLayout).apply {
                    error = errorMessage
                    isErrorEnabled = !errorMessage.isNullOrBlank()
                }
            }
        }
