/*
 * Missing outside library of the cleaner screens (a small RecyclerView adapter kit), written from
 * its callers: the same list adapter as base.recycler.ItemAdapter under the names its wrapper
 * variant uses (getItemType, getItemLayout, bind).
 */
package common.list.adapter.base.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.list.adapter.base.ViewHolder;

import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public final Context context;
    public final List<T> items;

    public ItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getItemType(int position);

    /** Layout resource of rows of this view type. */
    public abstract int getItemLayout(int viewType);

    public abstract void bind(int position, ViewHolder holder, T item);

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(getItemLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(position, holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
