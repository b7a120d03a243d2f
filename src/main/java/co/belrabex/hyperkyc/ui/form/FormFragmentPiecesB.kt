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
                // repeated matches find nothing more to change. A bare $item is also the start of
                // $item.key tokens, so it is replaced inside them.
                outStr = outStr?.replace(it.value, value)
            }
            return outStr
        }

        private fun reloadAllChildren() {
            // Cancelling the previous job first keeps two reload passes from applying properties
            // to the same children in an interleaved order; only the newest pass runs to
            // completion.
            reloadJob?.cancel()
            reloadJob = lifecycleScope.launch {
                childCompViews?.forEach {
                    reloadComp(it, value)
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
                this@FormFragment.compViews.removeAll {
                    it.findDirectChildrenIfAny()?.contains(this@DynamicList) == true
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
                    // dataList is updated on completion, including cancellation, so a cancelled
                    // load still records the new list and a later identical call takes the reload
                    // path.
                    it?.invokeOnCompletion {
                        enableView()
                        this.dataList = updatedDataList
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
                    processHandler(itemOnClickHandler!!)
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

