/*
 * Missing outside library of the cleaner screens (a second small RecyclerView adapter kit), written
 * from its callers: a row holder whose getView(id) finds a view in the row once and keeps it.
 */
package recycler.adapter.common.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id inside the row, or null when the row's layout has none. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
