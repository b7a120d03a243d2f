/*
 * Missing outside library of the cleaner screens (a second small RecyclerView adapter kit), written
 * from its callers: an adapter over a list whose subclass names each row's layout, view type and
 * binding.
 */
package recycler.adapter.common.base.simple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.adapter.common.base.ItemViewHolder;

import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final List<T> items;

    public ItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** Layout resource of rows of this view type. */
    public abstract int getItemLayoutId(int viewType);

    public abstract void onBind(int position, ItemViewHolder holder, T item);

    public abstract int getViewType(int position);

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        onBind(position, holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
