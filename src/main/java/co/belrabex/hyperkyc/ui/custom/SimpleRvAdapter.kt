package co.belrabex.hyperkyc.ui.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter made of callbacks: which items are the same and unchanged, the view type of
 * each position, the row layout of each view type, the holder of a row and how an item binds to it.
 */
class SimpleRvAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    areItemsSame: (T, T) -> Boolean,
    areContentsSame: (T, T) -> Boolean = { old, new -> old == new },
    private val layoutResolver: (viewType: Int) -> Int,
    private val viewTypeResolver: (position: Int) -> Int = { 0 },
    private val viewHolderFactory: (itemView: View, viewType: Int) -> VH,
    private val binder: (holder: VH, item: T) -> Unit,
) : ListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemsSame(oldItem, newItem)

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = areContentsSame(oldItem, newItem)
}) {
    override fun getItemViewType(position: Int): Int = viewTypeResolver(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        viewHolderFactory(LayoutInflater.from(parent.context).inflate(layoutResolver(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = binder(holder, getItem(position))

    fun updateItems(items: List<T>, callback: () -> Unit = {}) = submitList(items.toList(), callback)

    fun removeItem(predicate: (T) -> Boolean, callback: () -> Unit = {}) = submitList(currentList.filterNot(predicate), callback)
}
