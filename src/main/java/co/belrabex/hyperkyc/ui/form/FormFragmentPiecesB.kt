// Second versions of members of FormFragment (FormFragment.kt), moved here verbatim; kept out of the
// build (build-excludes.txt), since building both would declare each twice. Not a compilable file.

    inner class DynamicList(
            override val id: String,
            override val parent: CompView<*, *>?,
            override val index: Int?,
            override val component: DynamicListComponent
    ) : CompView<DynamicListGridLayout, Any>() {
        private suspend fun CoroutineScope.reloadAllChildren() = onDefault {
            // zip stops at the shorter list, so components without a matching data entry, or data
            // without a component, are skipped.
            localCompList.zip(dataList).forEach {
                reloadComp(it.first, it.second)
            }
        }

        private suspend fun reloadCompView(
            compView: CompView<*, *>,
            reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
        ) =
            compView.updateComponent(reloadProps)

        private fun isItemsGenerator(compView: CompView<*, *>) =
            compView.component.id == component.itemsGenerator?.id

        private suspend fun CoroutineScope.fillCells(updatedDataList: List<*>) {
            repeat(updatedDataList.size) {
                val compNDataJob = launch(Dispatchers.Main) {
                    val cellWrapper = (view as DynamicListGridLayout).addCell(it)
                    val comp = createComponent(
                        cellWrapper,
                        component.itemsGenerator!!
                    )
                    // Each cell component goes into both localCompList and the fragment-wide
                    // compViews, so later lookups over either list see it.
                    localCompList.add(comp)
                    compViews.add(comp)
                    val cellData = updatedDataList[it]
                    // render generator in container
                    runCatching {
                        comp.render(Margin(0, 6.getDp(), 0, 6.getDp()))
                    }.onFailure {
                        comp.logWarn("fillCells: render failed", it)
                        return@launch
                    }

                    if (comp is Container) {
                        comp.component.subComponents?.let {
                            // This local compViews shadows the fragment's list; the children are
                            // stored only on the container.
                            val compViews = createComponents(
                                comp.view as LinearLayout,
                                it
                            )
                            compViews.renderAll(Margin(bottom = 12.getDp()))
                            comp.childCompViews = compViews
                        }
                    }
                    reloadComp(comp, cellData)
                    setItemGeneratorClickHandler(comp, cellData)
                }
                // large lists are filled one cell at a time
                if (updatedDataList.size > 6) {
                    // Waiting on each cell's job keeps only one cell's creation and render on the
                    // main thread at a time for lists longer than 6; for 6 or fewer, all cell jobs
                    // are launched together and are not awaited here.
                    compNDataJob.join()
                }
            }
        }

        // The throwable is ignored: dataList is replaced with the new list even when filling ended
        // with an error.
        private fun setDataCompletion(updatedDataList: List<*>) = { throwable: Throwable? ->
            dataList = updatedDataList
        }

        private fun clickHandler(cellData: Any?) = {
            updateComponentValue(cellData)
        }

        private var dataList: List<Any> = listOf()
        private var localCompList = mutableListOf<CompView<out View, *>>()
        private var loadJob: Job? = null
        private var reloadJob: Job? = null
        private var itemOnClickHandler: WorkflowModule.Properties.Section.Component.Handler? = null
        /**
         * Replaces every $item token in this string with a value from data; a null receiver gives
         * null, and a string with no token is returned as it was.
         */
        private fun String?.injectFromData(data: Any?): String? {
            val itemRegex = Regex("\\\$item(\\.\\w+)*")
            if (this == null) return null
            if (!itemRegex.containsMatchIn(this)) return this
            val matches = itemRegex.findAll(this)
            logd { "injectFromData: count: ${matches.count()}" }
            var outStr: String? = this
            matches.forEach {
                // It matches only if containing $item or $item.key(.key)*
                // So, if the value is $item, we replace it with data.toString(), else
                // we find recursively within the data.
                val value = if (it.value == "\$item") data.toString() else {
                    (data as JSONObject).recursiveGet(
                            it.value.substringAfter("\$item.")
                    ).toString()
                }
                logd { "injectFromData: replacing ${it.value} with $value for $outStr" }
                // Replacing by the matched text also swaps later copies of the same token, so
                // repeated matches find nothing more to change. A token followed by a further .key
                // is left for its own match.
                outStr = outStr?.replace(Regex(Regex.escape(it.value) + "(?!\\.\\w)")) { value }
            }
            return outStr
        }

        private fun reloadAllChildren() {
            // Cancelling the previous job first keeps two reload passes from applying properties
            // to the same children in an interleaved order; only the newest pass runs to
            // completion.
            reloadJob?.cancel()
            reloadJob = lifecycleScope.launch {
                localCompList.zip(dataList).forEach {
                    reloadComp(it.first, it.second)
                }
            }
        }

        private fun loadData(data: Any?) {
            logDebug("loadData() called with: data = [$data]")

            // Returns without touching data when the fragment is not attached, so no reload or
            // setData runs against a fragment that has left its host.
            if (isAdded.not() || isDetached) return

            val dataJSONArray: JSONArray =
                when (data) {
                    is ArrayList<*> -> JSONArray(data)
                    is String -> {
                        val injected = data.anyInjectFromVariables()
                        // A string that does not resolve to a JSONArray yields an empty array, so
                        // the list is cleared rather than left stale.
                        if (injected is JSONArray) injected else JSONArray()
                    }
                    else -> TODO("Unsupported type passed for data")
                }

            val dataList = mutableListOf<Any>()

            logDebug("loadData: dataJSONArray: $dataJSONArray")

            // If reading an element throws, the items copied so far are still passed to setData; a
            // failure partway through gives a shortened list rather than nothing.
            runCatching {
                val len = dataJSONArray.length()
                repeat(len) {
                    dataList.add(dataJSONArray.get(it))
                }
            }.onFailure {
                dataList.logWarn("loadData: failed", it)
            }

            setData(dataList)
        }

        private suspend fun reloadComp(compView: CompView<out View, out Any>, data: Any?) {
            with(compView.component) {
                val value = value

                // every property is resolved against the item data before being applied
                val injectedProperties =
                    WorkflowModule.Properties.Section.Component.Handler.ReloadProperties(
                        enabled = enabled.injectFromData(data),
                        visible = visible.injectFromData(data),
                        selected = selected.injectFromData(data),
                        value = value?.stringInjectFromVariablesForAny()
                            .injectFromData(data),
                        text = text.injectFromData(data)
                    )

                // Property application is switched to the UI thread, while the injection above it
                // runs on the launching coroutine.
                onUI { compView.process(injectedProperties) }

                when (compView) {
                    is Container -> {
                        // Containers recurse with the same item data, so every nested component
                        // resolves against one item.
                        compView.childCompViews?.let {
                            it.forEach { child ->
                                reloadComp(child, data)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        override val value: Any
            get() = dataList

        override fun postInflate() {
            super.postInflate()
            componentValue?.let { updateDefaultValue(it) }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun updateView(updatedValue: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) =
            view.run {
                val t1 = System.currentTimeMillis()
                // A reload with no data while the fragment is attached leaves the view unchanged;
                // it does not fall back to component.data.
                if (updatedValue != null && this@FormFragment.isAdded) {
                    updatedValue.data?.let { loadData(it) }
                    return@run
                }
                loadData(component.data!!)
                logD("updateView: timeTaken: ${System.currentTimeMillis() - t1}")
            }

        private fun setData(updatedDataList: List<Any>) {
            logD("setData called with newDataList: $updatedDataList")
            loadJob?.cancel()
            // When the new data matches the current list as strings, children are reloaded in
            // place instead of being rebuilt.
            if (!compareListsAsString(dataList, updatedDataList)) {
                // Drops the previously generated children from the fragment-wide list so stale
                // items are not read or validated after the view is cleared.
                this@FormFragment.compViews.removeAll { comp ->
                    localCompList.any { it === comp }
                }
                view.removeAllViews()
                localCompList.clear()
                // Items are built only while the fragment is resumed; a pending build is cancelled
                // by the next setData call before it can finish.
                loadJob = this@FormFragment.lifecycleScope.launchWhenResumed {
                    updatedDataList.forEach { dataItem ->
                        val item = readDataItem(dataItem)
                        logD("loadData: $item")
                        // Placeholder images apply only to plain string items, with the URL
                        // resolved from variables at load time.
                        if (dataItem is String)
                            this@DynamicList.component.uiComponent?.placeholderUrl?.stringInjectFromVariables()?.let {
                                item.setPlaceholderUrl(
                                    url = it,
                                    isLocal = true,
                                    context = this@FormFragment.requireContext()
                                )
                            }
                        item.source = view
                        item.compLoader {
                            this@FormFragment.compViews.add(item)
                            item.inflateComp(savedState = it)
                            localCompList.add(item)
                            setItemGeneratorClickHandler(item, dataItem)
                            view.addView(item.view)
                        }
                    }
                }.also {
                    // dataList is updated on completion; a cancelled load records an empty list,
                    // so a later identical call builds the items again.
                    it?.invokeOnCompletion { cause ->
                        enableView()
                        this.dataList = if (cause == null) updatedDataList else listOf()
                    }
                }
            } else reloadAllChildren()
        }

        fun setItemGeneratorClickHandler(compView: CompView<*, *>, cellData: Any) {
            fun updateComponentValue(list: DynamicList, multipleComponentValue: Any) {
                // Only single selection stores the tapped cell as the value; multiple selection
                // leaves the value untouched.
                when (list.component.selectionMode) {
                    "single" -> list.updateValue(multipleComponentValue)
                    "multiple" -> {}
                }
            }

            when (compView) {
                is Container ->
                    compView.setChildOnClickAction {
                        updateComponentValue(this, cellData)
                        // A container with no item click handler still updates the value but skips
                        // handler processing.
                        processHandler(itemOnClickHandler ?: return@setChildOnClickAction)
                    }
                else -> compView.view.setOnClickListener {
                    updateComponentValue(this, cellData)
                    processHandler(itemOnClickHandler ?: return@setOnClickListener)
                }
            }
        }

        // Accepts either a list or a single value; a single value becomes a one-element list, so
        // "a" loads the same as listOf("a").
        private fun setData(updatedDataList: Any) = when (updatedDataList) {
            // Wraps a single item into a list
            is List<*> -> updatedDataList as? List<Any>
            is Any -> listOf(updatedDataList)
            else -> null
        }?.let { setData(updatedDataList = it) } ?: throw RuntimeException(
            "Unknown type for data."
        )

        private fun loadData(updatedDataList: Any) {
            setData(updatedDataList = updatedDataList)
        }

        override fun inflate(): DynamicListGridLayout {
            logD("$compLogTag inflate() called")
            val view = layoutInflater.inflate(R.layout.hk_view_dynamic_list, null, false) as DynamicListGridLayout
            val gridSize = if (component.subType == "grid") {
                // A missing column count falls back to one column; a non-numeric value throws when
                // parsed.
                component.numberOfColumns?.stringInjectFromVariables()?.toInt() ?: 1
            } else 1
            view.setNumberOfColumns(gridSize)
            return view
        }

    }


        val dataList: MutableList<Any>

        private val pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>

                    { itemView: View, item: Any ->
                        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
                        // The template is read from the view's text on first bind and kept in a
                        // tag, so a recycled view still substitutes from the original placeholders.
                        val template = tvTitle.getTag(R.id.tv_title) as? String
                            ?: tvTitle.text?.toString()?.also { tvTitle.setTag(R.id.tv_title, it) }
                        tvTitle.text = injectFromData(template, item)
                    },
                    { list: List<*>? ->
                        if (!list.isNullOrEmpty()) {
                            // Items compare by identity, so a full rebind is forced whenever a
                            // non-empty list is committed.
                            view.post { view.adapter?.notifyDataSetChanged() }
                        }
                    },
                    { inflater: LayoutInflater, container: ViewGroup ->
                        inflater.inflate(R.layout.item_form_data_list, container, false)
                    }

        override fun updateView(reloadProps: ReloadProperties?) {
            logd { "updateView() called" }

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
                                        initiallySelectedIndex
                                    } else ldropdownAdapter?.getIndexByValue(componentValue)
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
                                        // The component id is written with each selection, so the
                                        // latest answer replaces any stored one.
                                        updateData(key = component.id, value = obj)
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
                        updateData(key = component.id, value = obj)
                    }

                    // UI config is applied before updateTIL, so updateTIL's hint, prefix and value
                    // handling runs last.
                    applyUIConfigs()
                    updateTIL(layout = this, subType = component.subType, reloadProps = reloadProps)
                }
            }
        }


import co.belrabex.hyperkyc.databinding.FileItemBinding
import co.belrabex.hyperkyc.databinding.FileUploadCompBinding
import co.belrabex.hyperkyc.databinding.FormFragmentBinding

            SimpleRvAdapter<PickedFile, ViewHolder>(
                viewBindingProvider = { parent, viewType ->
                    PickedFileRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                onBindViewHolder = { holder, pickedFile ->
                    (holder.binding as PickedFileRowBinding).apply {
                        resetAll()
                        root.layoutParams =
                            root.layoutParams.apply {
                                val extraSpacing =
                                    if (pickedFile.isSuccess) {
                                        root.context.dpToPx(6)
                                    } else {
                                        root.context.dpToPx(16)
                                    }
                                // Each cell takes an equal share of fullWidth minus a gap; e.g.
                                // with fullWidth 900 and 3 slots a success row gets 300 minus 6dp,
                                // and the add tile gets 300 minus 16dp.
                                width =
                                    fullWidth / getUploadSlots() -
                                        (extraSpacing)
                            }

                        llFileWrapper.background =
                            ContextCompat.getDrawable(
                                root.context,
                                if (pickedFile.isSuccess) R.drawable.bg_picked_file_image_view_mini else R.drawable.bg_picked_file_image_view,
                            )
                        llFileWrapper.layoutParams =
                            llFileWrapper.layoutParams.apply {
                                // Success rows fill their cell, while the add tile stays a fixed
                                // 70 square.
                                val size = if (pickedFile.isSuccess) ViewGroup.LayoutParams.MATCH_PARENT else 70.px
                                width = size
                                height = size
                            }
                        if (pickedFile.isSuccess) {
                            ivIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_document_color))
                            ivIcon.backgroundTintList =
                                ColorStateList.valueOf(
                                    Color.TRANSPARENT,
                                )
                            tvTitle.text = pickedFile.name
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (root.context.resources.getDimension(io.belrabex.R.dimen.hv_50)))
                            llFileWrapper.elevation = 1F
                            tvTitle.maxLines = 4
                            ivRemove.run {
                                visibleGone = true
                                setOnClickListener {
                                    logHV("addPickedFiles: currentList - ${getAdapterCurrentList().count { it.isSuccess }}")
                                    // Removing is done by filtering on uri, so every row sharing
                                    // that uri goes at once, including duplicates; a row with no
                                    // uri is removed on its own.
                                    pickedFilesRvAdapter.submitList(
                                        getAdapterCurrentList().filterNot { if (pickedFile.uri == null) it === pickedFile else it.uri == pickedFile.uri },
                                    ) {
                                        // The refresh waits for the diff to be applied and then
                                        // for the next frame, so the widths recomputed from the
                                        // new count see the final list.
                                        binding.rvFiles.post {
                                            refreshRV(this@FileUpload)
                                        }
                                    }
                                }
                            }
                            // A success row with no uri is still in flight: a mask shows only when
                            // a local file exists, and the loader shows only when no loading prop
                            // is set.
                            if (pickedFile.uri == null) {
                                llMask.visibleGone =
                                    pickedFile.localFile != null
                                llMask.setBackgroundDrawableWrapped(component.style.getBackground(this@FormFragment.requireContext()))
                                ivIcon.visibleGone = false
                                tvTitle.visibleGone = false
                                pbLoader.visibleGone = component.loadingProp == null
                            }
                            (ivRemove.parent as View).run {
                                defaultClickAnimation()
                                setOnClickListener {
                                    ivRemove.performClick()
                                }
                            }
                        } else {
                            ivIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_file_plus))
                            ivIcon.backgroundTintList =
                                ColorStateList.valueOf(
                                    this@FormFragment.themeObj?.getFormComponentStyle(component.style, false)?.formBorder?.secondary?.let { Color.parseColor(it) }
                                        ?: ContextCompat.getColor(
                                            root.context,
                                            R.color.grey_forms_upload_icon,
                                        ),
                                )
                            tvTitle.text = pickedFile.name
                            llFileWrapper.elevation = 0F
                            tvTitle.maxLines = 1
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (root.context.resources.getDimension(io.belrabex.R.dimen.hv_62)))
                            llFileWrapper.setOnClickListener {
                                pickFiles(
                                    FormFilePickUIEvent(
                                        component.supportedFile,
                                        isMultiplePicker = true,
                                        isCamera = false,
                                    ),
                                )
                            }
                        }
                    }
                },
                areItemsTheSame = { oldItem, newItem -> oldItem.uri == newItem.uri && oldItem.localFile == newItem.localFile },
                areContentsTheSame = { oldItem, newItem -> oldItem.isSuccess == newItem.isSuccess },

            lifecycleScope.launch {
                formVM.formUiStateFlow.collectLatest { uiState ->
                    logHV("$compLogTag initEventObservers : uiState: $uiState")

                    // The grid is set up only after loading ends, because the slot count and style
                    // it depends on come from the loaded state.
                    if (uiState !is FormUIState.Loading) {
                        binding.rvFiles.run {
                            layoutManager =
                                GridLayoutManager(requireContext(), getUploadSlots()).apply {
                                    spanSizeLookup =
                                        object : GridLayoutManager.SpanSizeLookup() {
                                            override fun getSpanSize(position: Int) = 1
                                        }
                                }
                            adapter = pickedFilesRvAdapter
                            // The decoration is added once; this collector runs on every state
                            // change and would otherwise stack spacing.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    ColumnItemDecoration(
                                        C10,
                                        getUploadSlots(),
                                        isVertical = true,
                                        equalSeparation = true,
                                    ),
                                )
                            }
                            refreshRV(this@FileUpload)
                        }
                    }
                }
            }

