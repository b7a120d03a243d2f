/*
 * Returns the dynamic list's view holder factory, which binds the supplied row view and ignores
 * the int argument. A 12 dp bottom margin spaces the generator and each sub component.
 */
package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.databinding.HkRvItemFormListBinding
import co.belrabex.hyperkyc.ui.form.FormFragment.DynamicListV2.ItemVH
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.dp
import co.belrabex.hyperkyc.utils.extensions.log

// Builds a row: the items generator component with its sub components rendered inside it
internal fun FormFragment.DynamicListV2.ItemViewHolderFactory(fragment: FormFragment): (View, Int) -> ItemVH = {
        itemView: View, _: Int ->
        this.log("loadData: vhBuilder called")
        val binding = HkRvItemFormListBinding.bind(itemView)
        val view = with(fragment) { binding.root.createComponent(component.itemsGenerator!!) }
        view.render(Margin(bottom = 12.dp))
        (view.view as LinearLayout).let {
            // Both itemsGenerator and its subComponents are force-unwrapped, so a list component
            // that lacks either throws when a row is created.
            val children = with(fragment) { it.createComponents(component.itemsGenerator!!.subComponents!!) }
            with(fragment) { children.renderAll(Margin(bottom = 12.dp)) }
            view.childCompViews = children
        }
        ItemVH(binding)
}
