/*
 * Binds a row holder to its item, with a click handler tied to that holder.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.FormFragment.DynamicListV2.ItemVH

internal val FormFragment.DynamicListV2.ItemBinder: (ItemVH, Any) -> Unit
    get() = { h: ItemVH, item: Any ->
            h.bind(item, ItemClickHandler(h))
    }
