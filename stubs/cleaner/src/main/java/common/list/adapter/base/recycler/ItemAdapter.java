/*
 * Missing outside library of the cleaner screens (a small RecyclerView adapter kit), written from
 * its callers: an adapter over a list whose subclass names each row's view type, layout and
 * binding. The list is used as given, so changes to it show after notifyDataSetChanged().
 */
package common.list.adapter.base.recycler;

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

    public abstract void bindItem(int position, ViewHolder holder, T item);

    /** Layout resource of rows of this view type. */
    public abstract int layoutRes(int viewType);

    public abstract int viewType(int position);

    @Override
    public int getItemViewType(int position) {
        return viewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(position, holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
