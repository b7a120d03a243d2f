package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.compareListsAsString
import co.belrabex.hyperkyc.utils.extensions.logD
import kotlinx.coroutines.Job

class FormFragment : BaseFragment() {
    companion object {}

    lateinit var compViews: MutableList<CompView<*, *>>

    /**
     * Grid/list component whose children are generated from a data list; its value is the last
     * list fully loaded by setData.
     */
    inner class DynamicList(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ) : CompView<DynamicListGridLayout, Any>() {

        override val value: Any
            get() = dataList

        var dataList: List<Any> = emptyList()
            private set
        var localCompList: MutableList<CompView<*, *>> = mutableListOf()
        private var itemOnClickHandler: WorkflowModule.Properties.Section.Component.Handler? = null
        private var loadJob: Job? = null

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

}
