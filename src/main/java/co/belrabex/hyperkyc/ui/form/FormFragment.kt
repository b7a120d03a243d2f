package co.belrabex.hyperkyc.ui.form

import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.getDp
import co.belrabex.hyperkyc.utils.extensions.onDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormFragment {
    private lateinit var compViews: MutableList<CompView<*, *>>

    inner class DynamicList {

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
    }

    inner class DynamicListV2 {
        private val layoutProvider = { position: Int ->
            R.layout.hk_rv_item_form_list
        }
    }
}
