package co.belrabex.hyperkyc.ui.form

import android.view.View
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.logDebug
import co.belrabex.hyperkyc.utils.extensions.logWarn
import co.belrabex.hyperkyc.utils.extensions.onUI
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray

class FormFragment : BaseFragment() {

    companion object

    inner class DynamicList(
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<DynamicListGridLayout, Any>(component) {

        private var reloadJob: Job? = null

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
    }
}
