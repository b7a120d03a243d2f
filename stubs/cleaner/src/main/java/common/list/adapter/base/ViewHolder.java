/*
 * Missing outside library of the cleaner screens (a small RecyclerView adapter kit), written from
 * its callers: the row holder of common.list.adapter's ItemAdapters. It looks views up once and
 * keeps them.
 */
package common.list.adapter.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id inside the row, or null when the row's layout has none. */
    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getView(int id) {
        return findView(id);
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView view = (TextView) findView(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView view = (ImageView) findView(id);
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        return this;
    }
}
