package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.getDp
import co.belrabex.hyperkyc.utils.extensions.recursiveGet
import co.belrabex.hyperkyc.utils.extensions.w
import org.json.JSONArray
import org.json.JSONObject

class FormFragment : BaseFragment() {

    companion object

    inner class DynamicListV2(
        override val parent: LinearLayout,
        override val component: Component,
        val dataList: MutableList<Any>
    ) : CompView<RecyclerView, Any>() {

        private fun injectFromData(
            template: String?,
            data: Any,
        ): String? {
            // Matches "$item" optionally followed by dotted keys, e.g. "$item.address.city"; \w
            // stops at the first non-word character, so trailing punctuation stays in the
            // template.
            val itemRegex = """\${'$'}item(\.\w+)*""".toRegex()
            return template?.let {
                if (it.contains(itemRegex)) {
                    var result = template

                    val matches = itemRegex.findAll(it)
                    it.d("injectFromData: count: ${matches.count()}")

                    for (matchResult in matches) {
                        val key = matchResult.value

                        // A bare "$item" substitutes the whole element; any dotted form requires
                        // the element to be a JSONObject, otherwise the cast throws
                        // ClassCastException out of the binder.
                        val value: String = if (key == "\$item") {
                            data.toString()
                        } else {
                            data as JSONObject
                            val key = key.substringAfter("\$item.")
                            data.recursiveGet(key).toString()
                        }

                        // Replaces every occurrence of the matched text, so a repeated key is
                        // handled on its first match and later matches find nothing left to
                        // replace.
                        result = result?.replace(
                            oldValue = key,
                            newValue = value,
                        )
                    }

                    result
                } else {
                    it
                }
            }
        }

        private fun loadData(data: Any) {
            d("loadData() called with: data = [$data]")

            val jsonArray = when (data) {
                is ArrayList<*> -> {
                    JSONArray(data)
                }

                is String -> {
                    // A string that does not resolve to a JSONArray yields an empty list rather
                    // than failing.
                    data.anyInjectFromVariables() as? JSONArray ?: JSONArray()
                }

                else -> TODO("Unsupported type passed for data")
            }

            // Elements are appended to dataList, never cleared, so each reload adds to whatever
            // was loaded before.
            runCatching {
                for (index in 0 until jsonArray.length()) {
                    dataList.add(jsonArray[index])
                }
            }.onFailure {
                dataList.w("loadData: failed", it)
            }

            // Posted so the adapter is attached after the RecyclerView has been laid out in its
            // parent.
            view.post {
                view.adapter = SimpleRvAdapter(
                    { oldItem: Any, newItem: Any -> oldItem === newItem },
                    { itemView: View, item: Any ->
                        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
                        // The template is read back from the view's current text, so a recycled
                        // view carries the already-substituted text and placeholders are no longer
                        // present on rebind.
                        tvTitle.text = injectFromData(tvTitle.text?.toString(), item)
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
                ).apply {
                    // If any element is not a JSONObject, getJSONObject throws and the whole list
                    // is resubmitted as strings instead; a mixed array is never shown partly as
                    // objects.
                    runCatching {
                        submitList(
                            buildList {
                                for (index in 0 until jsonArray.length()) {
                                    add(jsonArray.getJSONObject(index))
                                }
                            }
                        )
                    }.onFailure {
                        // items are not JSON objects, show them as plain strings
                        submitList(
                            buildList {
                                for (index in 0 until jsonArray.length()) {
                                    add(jsonArray.getString(index))
                                }
                            }
                        )
                    }
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun updateView(reloadProps: ReloadProperties?) {

            val startTime = System.currentTimeMillis()

            if (reloadProps != null) {
                reloadProps.data?.let { dataList ->
                    loadData(dataList)
                }
            } else {

                // Padding is applied only on first setup; reloads keep the existing padding.
                view.setPadding(getDp(16), getDp(16), getDp(16), getDp(4))

                val data = component.data!!
                loadData(data)

                d("updateView: timeTaken: ${System.currentTimeMillis() - startTime}")
            }
        }
    }
}
