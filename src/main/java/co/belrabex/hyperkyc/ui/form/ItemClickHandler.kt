/*
 * Builds a row click handler that stores the clicked item as the list's value according to the
 * selection mode, then runs any configured click handler.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.FormFragment.DynamicListV2.ItemVH

internal fun FormFragment.DynamicListV2.ItemClickHandler(holder: ItemVH): (Any) -> Unit = handler@{ it: Any ->
            val pos = holder.adapterPosition
            // A negative position means the holder is not bound to a row, so the click is ignored.
            if (pos < 0) return@handler
            when (component.selectionMode) {
                "single" -> {
                    updateValue(dataList[pos])
                }
                "multiple" -> {
                    val curr =
                        (value as? MutableList<Any?> ?: mutableListOf())
                    curr.add(dataList[pos])
                    updateValue(curr)
                }
                else -> Unit
            }
            itemOnClickHandler?.let { processHandler(it, true) }
}
